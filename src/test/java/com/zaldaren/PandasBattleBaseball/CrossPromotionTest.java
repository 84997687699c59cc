package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zaldaren.PandasBattleBaseball.Adv.AdBanner;
import com.zaldaren.adserver.AdServer;
import com.zaldaren.cr.AdBannerActivity;
import com.zaldaren.cr.ZaldarenCRBanner;
import com.zaldaren.cr.obj.ConfigParams;
import com.zaldaren.cr.utils.ConfigPreferencesHelper;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cross-promotion banner against the stand-in ad server, from the game's start. */
@RunWith(RobolectricTestRunner.class)
public class CrossPromotionTest {

	private AdServer server;

	/** Starts the stand-in ad server with that config; the ad code's requests go to it. */
	private void serve(final int delay, final int period) throws Exception {
		server = new AdServer(0, delay, period).start();
		Player.proxyTo(server.getPort());
		AdBanner.showInterstitialOnStartup = true;
	}

	@After
	public void stopServer() {
		server.stop();
		Player.proxyTo(Player.NO_SERVER_PORT);
		AdBanner.showInterstitialOnStartup = false;
	}

	/** Starts the game, lets the options request answer, leaves; the banner's intent if it was started. */
	private static Intent startAndLeave() throws Exception {
		final Player player = new Player();
		final FutureTask<Void> afterTasks = new FutureTask<Void>(new Runnable() {
			public void run() {}
		}, null);
		AsyncTask.SERIAL_EXECUTOR.execute(afterTasks);
		afterTasks.get(20, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		player.controller.pause().stop().destroy();
		Intent started;
		while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (AdBannerActivity.class.getName().equals(started.getComponent().getClassName())) {
				return started;
			}
		}
		return null;
	}

	private static void assertStoredConfig(final int delay, final int period) {
		final ConfigParams stored = new ConfigPreferencesHelper(RuntimeEnvironment.getApplication()).getConfig();
		final ConfigParams used = ZaldarenCRBanner.getInstance().getConfigParams();
		assertEquals(Arrays.asList(delay, period), Arrays.asList(stored.getDelay(), stored.getPeriod()));
		assertEquals(Arrays.asList(delay, period), Arrays.asList(used.getDelay(), used.getPeriod()));
	}

	/**
	 * Delay 2, period 3: the first start counts under the stored 0/0 and fetches 2/3; the banner
	 * then shows on the 3rd and 6th start, the others count.
	 */
	@Test
	public void startsStoreTheServersConfigAndShowTheBannerOnTheRuleStarts() throws Exception {
		serve(2, 3);
		final List<Integer> shown = new ArrayList<Integer>();
		for (int start = 1; start <= 7; start++) {
			if (startAndLeave() != null) {
				shown.add(start);
			}
		}
		assertEquals(Arrays.asList(3, 6), shown);
		assertStoredConfig(2, 3);
		assertEquals(4, new ConfigPreferencesHelper(RuntimeEnvironment.getApplication()).getCounter());
		assertTrue(server.getRequests().get(0).toString().startsWith(
				"http://opt.crbanner.example/ad3/api/application/options?platform=android&appid=com.zaldaren.PandasBattleBaseball&"));
	}

	/** The banner loads its page; the page's market link opens the market and closes it, closeBanner only closes. */
	@Test
	public void bannerLoadsItsPageAndItsLinksOpenTheMarketOrJustClose() throws Exception {
		serve(1, 5);
		assertNull(startAndLeave());
		final Intent intent = startAndLeave();

		AdBannerActivity banner = Robolectric.buildActivity(AdBannerActivity.class, intent).setup().get();
		WebView view = webView(banner);
		final String url = shadowOf(view).getLastLoadedUrl();
		assertEquals("https://opt.crbanner.example/ad3/api/banner/get/html?platform=android"
				+ "&appid=com.zaldaren.PandasBattleBaseball&width=800&height=480&version=1.0", url);

		// The page the web view would get (the stand-in serves it over plain HTTP), and its two
		// links as a tap resolves them.
		final InputStream in = new URL(url.replaceFirst("^https", "http")).openStream();
		final Matcher links = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		in.close();
		assertTrue(links.find());
		final String market = URI.create(url).resolve(links.group(1)).toString();
		assertTrue(links.find());
		final String close = URI.create(url).resolve(links.group(1)).toString();

		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, market));
		assertTrue(banner.isFinishing());
		final Intent opened = shadowOf(banner).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse(AdServer.MARKET_PAGE), opened.getData());

		banner = Robolectric.buildActivity(AdBannerActivity.class, intent).setup().get();
		view = webView(banner);
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, close);
		assertTrue(banner.isFinishing());
		assertNull(shadowOf(banner).getNextStartedActivity());
	}

	private static WebView webView(final AdBannerActivity banner) {
		final ViewGroup content = banner.findViewById(android.R.id.content);
		return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** Delay 1, period 0, fetched at the first start; with the server down it still shows the banner once. */
	@Test
	public void withTheServerDownTheStoredConfigStaysInForce() throws Exception {
		serve(1, 0);
		assertNull(startAndLeave());
		server.stop();
		assertNotNull(startAndLeave());
		assertNull(startAndLeave());
		assertStoredConfig(1, 0);
	}
}
