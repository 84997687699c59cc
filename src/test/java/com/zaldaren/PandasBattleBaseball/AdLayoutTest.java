package com.zaldaren.PandasBattleBaseball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zaldaren.ad.AdLayout;
import com.zaldaren.ad.AdListener;
import com.zaldaren.adserver.AdServer;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The maker's ad view placed in an activity, against the stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdLayoutTest {

	private AdServer server;
	private AdLayout ad;
	/** What the listener heard ("received", "failed") and when (ms). */
	private final List<String> heard = new ArrayList<String>();
	private final List<Long> heardAt = new ArrayList<Long>();

	@Before
	public void startServer() throws Exception {
		server = new AdServer(0, 0, 0).start();
		Player.proxyTo(server.getPort());
	}

	@After
	public void stopAll() throws Exception {
		scheduler().shutdownNow();
		ad.setAllowLocation(false);
		server.stop();
		Player.proxyTo(Player.NO_SERVER_PORT);
	}

	/** Places an AdLayout (age 25, gender "m") at the bottom of an activity, with a listener. */
	private void place(final boolean allowLocation) {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final RelativeLayout root = new RelativeLayout(activity);
		activity.setContentView(root);
		ad = new AdLayout(activity, "app-1", "user-1", 320, 50, Color.BLACK, Color.WHITE, 1, 25, "m",
				allowLocation, true);
		ad.setAdListener(new AdListener() {
			public void onReceivedAd(final AdLayout adLayout) {
				hear("received");
			}

			public void onFailedToReceiveAd(final AdLayout adLayout) {
				hear("failed");
			}
		});
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(320, 50);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		root.addView(ad, params);
	}

	/** Places the layout with ads served and no refresh, and waits for its first load. */
	private void placeAndLoadOnce(final boolean allowLocation) throws InterruptedException {
		server.serveAds(true, 0);
		place(allowLocation);
		ad.setAutoRefresh(false);
		awaitHeard(1);
	}

	private void hear(final String what) {
		heard.add(what);
		heardAt.add(System.currentTimeMillis());
	}

	/** Runs the main thread until the listener has heard that many loads (the loads run on the layout's thread). */
	private void awaitHeard(final int count) throws InterruptedException {
		final long end = System.currentTimeMillis() + 10000;
		while (heard.size() < count && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(count, heard.size());
	}

	/** The last ad request's query. */
	private String lastQuery() {
		final List<URI> requests = server.getRequests();
		final URI last = requests.get(requests.size() - 1);
		assertEquals("http://ad.adserver.example/ad3/api/ad/get/html", last.toString().replaceFirst("\\?.*", ""));
		return last.getQuery();
	}

	private ScheduledThreadPoolExecutor scheduler() throws Exception {
		final Field field = AdLayout.class.getDeclaredField("scheduler");
		field.setAccessible(true);
		return (ScheduledThreadPoolExecutor) field.get(ad);
	}

	/** A served page is shown in the layout's WebView and heard as received; an empty answer as failed. */
	@Test
	public void placedAdLayoutShowsTheServedPageOrHearsThatNoneCame() throws Exception {
		placeAndLoadOnce(false);
		assertEquals("received", heard.get(0));
		final WebView view = (WebView) ad.getChildAt(0);
		assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains(AdServer.MARKET_PAGE));
		assertTrue(lastQuery().startsWith("uid=user-1&appid=app-1&version=1.0&order=1&test=1&fc=ffffff&bg=000000"));

		server.serveAds(false, 0);
		ad.loadAd();
		awaitHeard(2);
		assertEquals("failed", heard.get(1));
	}

	/** The next load comes after the server's Refresh seconds, and 30 s after an answer without it. */
	@Test
	public void nextLoadComesAfterTheManagersCycle() throws Exception {
		server.serveAds(true, 1);
		place(false);
		awaitHeard(2);
		assertTrue(heardAt.get(1) - heardAt.get(0) >= 1000);

		server.serveAds(true, 0);
		awaitHeard(3);
		final ScheduledFuture<?> next = (ScheduledFuture<?>) scheduler().getQueue().peek();
		assertEquals(30, next.getDelay(TimeUnit.MILLISECONDS) / 1000.0, 1);
	}

	/** A delayed load asked for before the manager exists waits the 30 s fallback. */
	@Test
	public void aDelayedLoadBeforeTheManagerExistsWaits30Seconds() throws Exception {
		place(false);
		final Field manager = AdLayout.class.getDeclaredField("adManager");
		manager.setAccessible(true);
		manager.set(ad, null);
		ad.loadAdDelayed();
		long longest = 0;
		for (final Runnable task : scheduler().getQueue()) {
			longest = Math.max(longest, ((ScheduledFuture<?>) task).getDelay(TimeUnit.SECONDS));
		}
		assertEquals(30, longest, 1);
	}

	/** With location allowed, the location manager's last known fix goes into the request. */
	@Test
	public void allowedLocationGoesIntoTheRequest() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		final Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(52.5);
		fix.setLongitude(13.25);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		placeAndLoadOnce(true);
		assertTrue(lastQuery().endsWith("&lat=52.5&lon=13.25"));
	}

	/** setAge keeps only 1 to 99; setGender keeps the lowercased first letter of a non-empty value. */
	@Test
	public void setAgeAndSetGenderKeepOnlyWhatTheirCommentsAllow() throws Exception {
		placeAndLoadOnce(false);
		assertTrue(lastQuery().endsWith("&age=25&gender=m"));

		loadWith(0, "", "&age=25&gender=m");
		loadWith(100, null, "&age=25&gender=m");
		loadWith(99, "Female", "&age=99&gender=f");
	}

	/** Sets age and gender, loads an ad and checks how its request ends. */
	private void loadWith(final int age, final String gender, final String requestEnd) throws InterruptedException {
		ad.setAge(age);
		ad.setGender(gender);
		ad.loadAd();
		awaitHeard(heard.size() + 1);
		assertTrue(lastQuery().endsWith(requestEnd));
	}
}
