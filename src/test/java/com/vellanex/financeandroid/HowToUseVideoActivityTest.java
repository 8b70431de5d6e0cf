/*
 * Robolectric tests of the launcher activity's first-run flow. Each test clears the static Global
 * fields, and most start a local HTTP server over the stubs folder and point the JVM's HTTP proxy
 * at it. Each then launches whatever activity the package's launch intent names and waits for its
 * background catalogue download. Assertions cover the catalogue parsed into Global.rootarray, the
 * files and secure preferences written, and the next activity started by video completion,
 * callintent or guestlogin. startCdnStandIn and launch are static so StartApp can reuse them.
 */
package com.vellanex.financeandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.VideoView;

import org.robolectric.RuntimeEnvironment;

import com.securepreferences.SecurePreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cdn.CdnServer;

@RunWith(RobolectricTestRunner.class)
public class HowToUseVideoActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Set only by startCdn, so it stays null in tests that never start a server; hence the null
	 * check on teardown.
	 */
	private HttpServer cdn;

	@Before
	public void resetState() {
		// The activity writes these static fields, so they are reset before each test; otherwise
		// an earlier download could leave more than the single root the first test counts.
		Global.rootarray = new ArrayList<>();
		Global.channelxml = 0;
		Global.videologin = false;
	}

	@After
	public void stopCdn() {
		if (cdn != null) {
			// A delay of 0 stops the server without waiting for open exchanges to finish.
			cdn.stop(0);
		}
		// Proxy properties are JVM-wide, so they are cleared after every test, including the
		// offline test, which points them at a closed port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	static void proxyTo(int port) {
		// HttpURLConnection reads these properties for http URLs, so the app's own catalogue URL
		// is sent to the local port unchanged, and the server resolves its path inside the served
		// folder.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Starts the CDN stand-in on stubs/ and makes it the JVM's HTTP proxy. */
	static HttpServer startCdnStandIn() throws Exception {
		// Port 0 lets the system choose a free port; the chosen port is read back for the proxy
		// settings.
		HttpServer server = CdnServer.start(new File("stubs"), 0);
		proxyTo(server.getAddress().getPort());
		return server;
	}

	private void startCdn() throws Exception {
		cdn = startCdnStandIn();
	}

	/** Starts the launcher activity from the launcher intent and waits for the catalogue download. */
	static HowToUseVideoActivity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the manifest's launcher is not a
		// HowToUseVideoActivity, so the later use as that type is checked here.
		Class<? extends HowToUseVideoActivity> launcherClass = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(HowToUseVideoActivity.class);
		// setup() runs the lifecycle through resume, so any AsyncTask the activity started in
		// those callbacks is already queued when this returns.
		HowToUseVideoActivity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
		CountDownLatch downloaded = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in submission order, so this countdown runs
		// only after the queued download has finished, whether it succeeded or failed.
		AsyncTask.SERIAL_EXECUTOR.execute(downloaded::countDown);
		// Fails after 20 seconds instead of hanging if the queue never drains.
		assertTrue(downloaded.await(20, TimeUnit.SECONDS));
		// AsyncTask posts onPostExecute to the main looper; idling it runs that step, so its
		// writes to Global are visible to the assertions.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private SharedPreferences securePreferences() {
		// Tests seed DontShowAgainHTU and read back user_key and GuestLoginonetime through a file
		// of this name, which must match the one the activity uses.
		return new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
	}

	@Test
	public void launcherDownloadsCatalogueAndVideoCompletionOpensLibrary() throws Exception {
		startCdn();
		HowToUseVideoActivity activity = launch();

		assertTrue(new File(Environment.getExternalStorageDirectory(), "comvellanexfinanceandroid/library_org_1.xml").isFile());
		assertEquals(1, Global.rootarray.size());
		ArrayList<RootchannelBean> channels = Global.rootarray.get(0).getRootchannelBeans();
		assertEquals(2, channels.size());
		assertEquals("Banking", channels.get(0).getChannelTitle());
		assertEquals(3, channels.get(0).getSubjectlist().size());
		assertEquals("Treasury", channels.get(0).getSubjectlist().get(2).getSubjectname());
		assertEquals("Investments", channels.get(1).getChannelTitle());
		assertEquals("Fixed Income", channels.get(1).getSubjectlist().get(1).getSubjectname());
		assertEquals(1, Global.channelxml);
		assertTrue(Global.videologin);
		// After launch, the application's density field is expected to equal the screen's
		// densityDpi.
		assertEquals(context.getResources().getDisplayMetrics().densityDpi, ((GlobalApplicationClass) context).density);

		VideoView video = activity.findViewById(R.id.howtouse_videoviewid);
		ShadowVideoView shadowVideo = shadowOf(video);
		assertEquals("android.resource://com.vellanex.financeandroid/" + R.raw.howtouse_video, shadowVideo.getVideoURIString());
		assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());
		// Fires completion directly with a null MediaPlayer, because the shadow never plays the
		// video to its end.
		shadowVideo.getOnCompletionListener().onCompletion(null);
		assertEquals("com.vellanex.financeandroid.libraryactivity", shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutServerTheScreenStartsAndCatalogueStaysEmpty() throws Exception {
		// Binding port 0 and closing the socket leaves a port that is very likely unused, so
		// proxied requests are refused and the download fails; the wait in launch still returns
		// because the failed task completes.
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		proxyTo(closedPort);
		HowToUseVideoActivity activity = launch();

		assertTrue(Global.rootarray.isEmpty());
		assertEquals(0, Global.channelxml);
		// After a failed download the activity stays open instead of moving on.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void callintentWithDontShowAgainOpensModuleOnPhone() throws Exception {
		// commit() writes synchronously, so the flag is stored before the activity is created.
		securePreferences().edit().putBoolean("DontShowAgainHTU", true).commit();
		startCdn();
		HowToUseVideoActivity activity = launch();

		activity.callintent();
		assertEquals("com.vellanex.financeandroid.module_slab", shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
		// A successful launch sets videologin true, as the first test checks; this callintent path
		// leaves it false.
		assertFalse(Global.videologin);
	}

	@Test
	public void callintentAfterCatalogueOpensWelcomeOnPhone() throws Exception {
		startCdn();
		HowToUseVideoActivity activity = launch();

		activity.callintent();
		// Without DontShowAgainHTU, callintent after a successful download opens the welcome
		// screen instead of the module screen.
		assertEquals("com.vellanex.financeandroid.Welcome_activity_slab", shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void guestloginSavesGuestAccountAndOpensHowToUse() throws Exception {
		startCdn();
		HowToUseVideoActivity activity = launch();

		activity.guestlogin();
		assertEquals("guest@gmail.com", securePreferences().getString("user_key", ""));
		assertTrue(securePreferences().getBoolean("GuestLoginonetime", false));
		assertEquals("com.vellanex.financeandroid.howToUseActivity_slab", shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}
}
