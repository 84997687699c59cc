// Stand-in for the maker's ad service (the hosts opt.crbanner.example and ad.adserver.example that
// com.zaldaren.cr and com.zaldaren.ad request): a small local HTTP server. Clients reach it as their
// HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=its port), so no request leaves this machine.
package com.zaldaren.adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers the cross-promotion banner's options request with the delay and period it was started
 * with, the banner request with a page linking to a market page and to closeBanner, and the ad
 * view's request with an ad page (and the seconds until the next one) or, when ads are off, with
 * nothing. It keeps the URIs it was asked for.
 */
public class AdServer {

	/** The app the banner and the ads promote. */
	public static final String MARKET_PAGE = "market://details?id=com.example.promoted";

	private final HttpServer server;
	private final int delay;
	private final int period;
	private volatile boolean adsOn;
	private volatile int refreshSeconds;
	private final List<URI> requests = Collections.synchronizedList(new ArrayList<URI>());

	/** A server on 127.0.0.1 (port 0: any free port); ads are off until serveAds. */
	public AdServer(final int port, final int delay, final int period) throws IOException {
		this.delay = delay;
		this.period = period;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(final HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
	}

	public AdServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** Ads on: an ad page with a Refresh header of refreshSeconds (none when 0). Ads off: nothing. */
	public void serveAds(final boolean on, final int refreshSeconds) {
		this.refreshSeconds = refreshSeconds;
		adsOn = on;
	}

	/** The request URIs so far, oldest first (through a proxy they name the host). */
	public List<URI> getRequests() {
		synchronized (requests) {
			return new ArrayList<URI>(requests);
		}
	}

	private void answer(final HttpExchange exchange) throws IOException {
		final URI uri = exchange.getRequestURI();
		requests.add(uri);
		final String path = uri.getPath();
		if (path.equals("/ad3/api/application/options")) {
			send(exchange, 200, "application/json", "{\"delay\":" + delay + ",\"period\":" + period + "}");
		} else if (path.equals("/ad3/api/banner/get/html")) {
			send(exchange, 200, "text/html", "<html><body style=\"margin:0\"><div style=\"width:"
					+ param(uri, "width") + "px;height:" + param(uri, "height") + "px\">"
					+ "<a href=\"" + MARKET_PAGE + "\">Another game</a> <a href=\"closeBanner\">Close</a>"
					+ "</div></body></html>");
		} else if (path.equals("/ad3/api/ad/get/html")) {
			if (!adsOn) {
				send(exchange, 204, null, null);
				return;
			}
			if (refreshSeconds > 0) {
				exchange.getResponseHeaders().set("Refresh", Integer.toString(refreshSeconds));
			}
			send(exchange, 200, "text/html", "<html><body style=\"margin:0;background:#" + param(uri, "bg")
					+ "\"><a style=\"color:#" + param(uri, "fc") + "\" href=\"" + MARKET_PAGE
					+ "\">Another game</a></body></html>");
		} else {
			send(exchange, 404, null, null);
		}
	}

	/** A query parameter's hex digits (the page uses only sizes and colours), empty when absent. */
	private static String param(final URI uri, final String name) {
		final String query = uri.getRawQuery();
		if (query != null) {
			for (final String pair : query.split("&")) {
				if (pair.startsWith(name + "=")) {
					return pair.substring(name.length() + 1).replaceAll("[^0-9a-fA-F]", "");
				}
			}
		}
		return "";
	}

	private static void send(final HttpExchange exchange, final int status, final String type, final String body)
			throws IOException {
		if (body == null) {
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
			return;
		}
		final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		final OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** Usage: AdServer port delay period [refreshSeconds | noads]; serves until stopped (Ctrl-C). */
	public static void main(final String[] args) throws IOException {
		final AdServer server = new AdServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]),
				Integer.parseInt(args[2]));
		final boolean ads = args.length < 4 || !args[3].equals("noads");
		server.serveAds(ads, ads && args.length >= 4 ? Integer.parseInt(args[3]) : 0);
		server.start();
		System.out.println("Stand-in ad server on 127.0.0.1:" + server.getPort() + " (delay " + args[1] + ", period "
				+ args[2] + (ads ? ", ads on" : ", no ads") + ")");
	}
}
