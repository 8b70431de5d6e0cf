/*
 * Robolectric tests of the inner-item list that HalfCircleOuterActivity shows through
 * ScrollAdapter. The setup and module() seed the application object with item labels and
 * index-aligned lower-case image names, choose module tag 0, set Global.appid and type, and store
 * a user key in secure preferences. start() then builds the activity. Its innerItems ListView rows
 * are MyView views with an ImageView at child 0 and a label TextView at child 1. Tests tap rows
 * and read the next started intent, or sample the ring colour drawn around each icon. Subscription
 * comes from plain preferences, completion from per-item secure flags, and tablet qualifiers
 * change the actions opened.
 */
package com.vellanex.financeandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.securepreferences.SecurePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScrollAdapterTest {
	/**
	 * The adapter reads these values when the activity is built, so setters on this object must
	 * run before start().
	 */
	private final GlobalApplicationClass gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();

	@Before
	public void moduleScreenState() {
		// Three rows at positions 0 to 2; the tests address rows by these positions.
		module("Video", "Quiz", "Tutorial");
		gas.setTagIdModule(0);
		Global.appid = "7";
		Global.type = "";
		// The user key forms the last part of every completion flag key.
		secure().edit().putString("user_key", "ann@example.com").commit();
	}

	/** Sets the inner items as the module screen would: labels, with image names in lower case. */
	private void module(String... labels) {
		gas.setInnerTextArrayforOuterHalfCircle(new ArrayList<>(Arrays.asList(labels)));
		ArrayList<String> images = new ArrayList<>();
		for (String label : labels) {
			// For example, label "Quiz" gets image name "quiz" at the same index.
			images.add(label.toLowerCase());
		}
		gas.setImagename(images);
	}

	private SecurePreferences secure() {
		return new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName());
	}

	private HalfCircleOuterActivity start() {
		// setup() lays out the list, so its few rows exist as children when getChildAt runs; with
		// more rows than fit on screen, child index and position could differ.
		return Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
	}

	private static MyView item(HalfCircleOuterActivity activity, int position) {
		return (MyView) ((ListView) activity.findViewById(R.id.innerItems)).getChildAt(position);
	}

	private static String tap(HalfCircleOuterActivity activity, int position) {
		item(activity, position).performClick();
		// getNextStartedActivity removes the intent it returns, so each tap sees only its own
		// intent, and null means the tap opened nothing.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getAction();
	}

	private static int ringColour(HalfCircleOuterActivity activity, int position) {
		Bitmap ringed = ((BitmapDrawable) ((ImageView) item(activity, position).getChildAt(0)).getDrawable()).getBitmap();
		// Samples five pixels in from the right edge at mid-height, a point the tests expect to
		// carry the ring colour rather than the icon.
		return ringed.getPixel(ringed.getWidth() - 5, ringed.getHeight() / 2);
	}

	@Test
	public void itemsShowTheirLabelsWithPositionsAsIds() {
		HalfCircleOuterActivity activity = start();
		// The activity stores itself in the static field activity when it is created.
		assertEquals(activity, HalfCircleOuterActivity.activity);
		for (int i = 0; i < 3; i++) {
			// Row ids equal their positions, and child 1 holds the label for that position.
			assertEquals(i, item(activity, i).getId());
			assertEquals(gas.getInnerTextArrayforOuterHalfCircle().get(i), ((TextView) item(activity, i).getChildAt(1)).getText().toString());
		}
	}

	@Test
	public void firstItemOfFirstModuleOpensWithoutSubscription() {
		HalfCircleOuterActivity activity = start();
		// Position 0 of module tag 0 opens the video screen without a subscription and finishes
		// this screen.
		assertEquals("com.vellanex.financeandroid.videoViewActivity_slab", tap(activity, 0));
		assertTrue(activity.isFinishing());

		// With Tutorial listed first, the same free position opens the tutorial and sets
		// Global.type, so the screen opened follows the row's label, not its position.
		module("Tutorial", "Quiz");
		assertEquals("com.vellanex.financeandroid.tutorialActivity_slab", tap(start(), 0));
		assertEquals("tutorial", Global.type);
	}

	@Test
	public void otherItemWithoutSubscriptionOpensPurchase() {
		HalfCircleOuterActivity activity = start();
		item(activity, 1).performClick();
		// Without a subscription, a paid row starts the purchase screen by explicit class, not by
		// action, and records this screen in fromWhereSubscriptionCall.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MasterInAppClass.class.getName(), next.getComponent().getClassName());
		assertEquals("HalfCircleOuterActivity", gas.fromWhereSubscriptionCall);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void subscriptionOpensEachItemByItsKind() {
		// The subscription flag is read from the plain preferences file named subscription, not
		// from secure preferences.
		gas.getSharedPreferences("subscription", Context.MODE_PRIVATE).edit().putBoolean("goslaes_subcription", true).commit();
		HalfCircleOuterActivity activity = start();
		// Both taps go to the same activity; the second still starts its screen after the first
		// has called finish.
		assertEquals("com.vellanex.financeandroid.newQuiz_slab", tap(activity, 1));
		assertEquals("com.vellanex.financeandroid.tutorialActivity_slab", tap(activity, 2));
		assertEquals("tutorial", Global.type);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void offlineTapShowsNetworkErrorAndOpensNothing() {
		ConnectivityManager cm = (ConnectivityManager) gas.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network counts as offline: the tap shows the network_error toast and starts
		// nothing.
		shadowOf(cm).setActiveNetworkInfo(null);
		HalfCircleOuterActivity activity = start();
		assertNull(tap(activity, 0));
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletOpensThePlainActions() {
		// The xlarge-land qualifiers select the tablet layout, whose actions lack the _slab suffix
		// used on phones.
		assertEquals("com.vellanex.financeandroid.videoViewActivity", tap(start(), 0));
		gas.getSharedPreferences("subscription", Context.MODE_PRIVATE).edit().putBoolean("goslaes_subcription", true).commit();
		assertEquals("com.vellanex.financeandroid.newQuiz", tap(start(), 1));
	}

	/**
	 * Native graphics mode makes Robolectric draw real pixels, which getPixel needs for the ring
	 * checks.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void doneItemsGetAGreenRingAndOthersAGreyOne() {
		// Key for tag 0 and position 2, the Tutorial row: appid 7, then 1 and 3, then the user;
		// only that row turns green.
		secure().edit().putBoolean("InnerCircleKnowtoStandardsDoneOrNot_7_1_3_ann@example.com", true).commit();
		HalfCircleOuterActivity activity = start();
		// Grey #787374 marks rows not done, and green #008000 marks done rows.
		assertEquals(Color.parseColor("#787374"), ringColour(activity, 0));
		assertEquals(Color.parseColor("#787374"), ringColour(activity, 1));
		assertEquals(Color.parseColor("#008000"), ringColour(activity, 2));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tabletSingleItemIsGreenWhenVideoAndQuizAreDone() {
		module("Video");
		// On a tablet the single Video row needs both its video and quiz flags; the video flag
		// alone leaves it grey.
		secure().edit().putBoolean("InnerCircleVideoDoneOrNot_7_1_1_ann@example.com", true).commit();
		assertEquals(Color.parseColor("#787374"), ringColour(start(), 0));
		secure().edit().putBoolean("InnerCircleQuizDoneOrNot_7_1_1_ann@example.com", true).commit();
		HalfCircleOuterActivity activity = start();
		assertEquals(Color.parseColor("#008000"), ringColour(activity, 0));
		// The label is expected to be the strVideo string resource.
		assertEquals(gas.getString(R.string.strVideo), ((TextView) item(activity, 0).getChildAt(1)).getText().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void roundedBitmapIsClippedToACircleWithARing() {
		Bitmap icon = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		icon.eraseColor(Color.BLUE);
		Bitmap ringed = ScrollAdapter.getRoundedCornerBitmap(icon, Color.RED);
		// A 40x30 icon becomes 48x38, so 4 pixels are added on each side for the ring.
		assertEquals(48, ringed.getWidth());
		assertEquals(38, ringed.getHeight());
		// The centre (24, 19) keeps the icon's blue; 15 pixels lower, at y 34, lies in the red
		// ring; the corner (1, 1) falls outside the circle and is transparent.
		assertEquals(Color.BLUE, ringed.getPixel(24, 19));
		assertEquals(Color.RED, ringed.getPixel(24, 19 + 15));
		assertEquals(Color.TRANSPARENT, ringed.getPixel(1, 1));
	}
}
