/*
 * Runs the app once so its flow can be watched. It starts the local HTTP server and launches the
 * launcher activity through HowToUseVideoActivityTest's static helpers. It prints each channel and
 * its subjects from Global.rootarray, fires the intro video's completion listener, and prints the
 * next screen's action. The server is stopped in finally, so a failed launch still frees its port.
 */
package com.vellanex.financeandroid;

import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric: the launcher activity from the launcher intent, with
 * the CDN stand-in of stubs/ serving the catalogue; then plays the intro video to its end.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		HttpServer cdn = HowToUseVideoActivityTest.startCdnStandIn();
		try {
			HowToUseVideoActivity activity = HowToUseVideoActivityTest.launch();
			System.out.println("Started " + activity.getComponentName().getClassName());
			for (RootBean root : Global.rootarray) {
				for (RootchannelBean channel : root.getRootchannelBeans()) {
					System.out.print("Channel " + channel.getChannelTitle() + ":");
					for (SubjectBean subject : channel.getSubjectlist()) {
						System.out.print(" [" + subject.getSubjectname() + "]");
					}
					System.out.println();
				}
			}
			// Passes a null MediaPlayer, as the activity test does, to reach the end of playback.
			shadowOf((VideoView) activity.findViewById(R.id.howtouse_videoviewid)).getOnCompletionListener().onCompletion(null);
			System.out.println("Video completed; next screen: " + shadowOf(activity).getNextStartedActivity().getAction()
					+ (activity.isFinishing() ? "; intro closed" : ""));
		} finally {
			cdn.stop(0);
		}
	}
}
