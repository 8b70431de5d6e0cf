/*
 * Drives HalfCircleOuterActivity under Robolectric and taps grid cells to check where each one
 * leads. Free items open a screen by action, locked items start the purchase screen for a result,
 * guests get a dialog and offline taps a toast. The @Before method fills application state,
 * Global.winobj and the user key. Each case then starts a new activity, so any state set before
 * start() decides what the grid does.
 */
package com.vellanex.financeandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.securepreferences.SecurePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import appstore.AppStore;

@RunWith(RobolectricTestRunner.class)
public class CustomGridAdapterTest {
	/**
	 * Counts set-ups across cases so that each case gets a new subject key (subject1, subject2 and
	 * so on). A subject marked paid in one case is then never the one asked about in a later case.
	 */
	private static int subjects;
	private final GlobalApplicationClass gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();

	@Before
	public void moduleScreenState() {
		// Labels and image names sit at matching indexes. The tests rely on item 0 opening a
		// video, item 1 a quiz and item 2 a tutorial.
		gas.setInnerTextArrayforOuterHalfCircle(new ArrayList<>(Arrays.asList("Video", "Quiz", "Tutorial")));
		gas.setImagename(new ArrayList<>(Arrays.asList("video", "quiz", "tutorial")));
		gas.setTagIdModule(0);
		// With value 1, signed-in taps open content. Cases that need a locked or guest-limited
		// item set 2 or 3 before starting.
		gas.setClickSubInnerCircleTagId(1);
		gas.setSubjectkey("subject" + ++subjects);
		Global.winobj = new WindowObj();
		Global.winobj.appobj.add(new AppBean("Module 1", "m1"));
		Global.winobj.appobj.add(new AppBean("Module 2", "m2"));
		Global.market = "google";
		// Becomes the suffix of the done keys that HalfCircleOuterActivity reads.
		secure().edit().putString("user_key", "ann@example.com").commit();
	}

	/**
	 * Opens the secure store under the same name that HalfCircleOuterActivity and MasterInAppClass
	 * use, so values written here are seen there.
	 */
	private SecurePreferences secure() {
		return new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName());
	}

	private static HalfCircleOuterActivity start() {
		return Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
	}

	private static View cell(Activity activity, int position) {
		return ((GridView) activity.findViewById(R.id.gridView)).getChildAt(position);
	}

	/**
	 * Clicks a cell and returns the action of the activity it started, or null when it started
	 * none, as when a dialog or toast is shown instead.
	 */
	private static String tap(Activity activity, int position) {
		cell(activity, position).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getAction();
	}

	/**
	 * Taps cell 0 and asserts the tap used startActivityForResult with request code 1. The
	 * returned intent is what the purchase screen is later built from.
	 */
	private static Intent purchaseRequested(Activity activity) {
		cell(activity, 0).performClick();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, request.requestCode);
		return request.intent;
	}

	/**
	 * A guest on a locked item: sub inner circle 3 plus GuestLogin makes the tap show a dialog
	 * rather than the purchase screen.
	 */
	private AlertDialog signInDialog() {
		gas.setClickSubInnerCircleTagId(3);
		secure().edit().putBoolean("GuestLogin", true).commit();
		HalfCircleOuterActivity activity = start();
		cell(activity, 0).performClick();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void signedInUsersFreeItemOpensItsKind() {
		HalfCircleOuterActivity activity = start();
		assertEquals("Quiz", ((TextView) cell(activity, 1).findViewById(R.id.grid_textId)).getText().toString());
		assertEquals("com.vellanex.financeandroid.newQuiz_slab", tap(activity, 1));
		// An opening tap also finishes the grid screen; the purchase tap below leaves it open.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recycledCellOpensItsNewPosition() {
		HalfCircleOuterActivity activity = start();
		GridView grid = activity.findViewById(R.id.gridView);
		// Asks the adapter for position 2 while handing it cell 0 to reuse. The click must open
		// position 2's tutorial, so a listener still bound to the cell's first position would fail
		// this case.
		grid.getAdapter().getView(2, cell(activity, 0), grid).performClick();
		assertEquals("com.vellanex.financeandroid.tutorialActivity_slab", shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void pastFreeItemsUnpurchasedStartsThePurchaseScreenOfTheMarket() {
		gas.setClickSubInnerCircleTagId(3);
		HalfCircleOuterActivity activity = start();
		Intent purchase = purchaseRequested(activity);
		assertEquals("com.vellanex.financeandroid.MasterInAppClass", purchase.getAction());
		// Resolving the action through the package manager shows that the manifest maps it to
		// MasterInAppClass.
		assertEquals(MasterInAppClass.class.getName(), gas.getPackageManager().resolveActivity(purchase, 0).activityInfo.name);
		assertFalse(activity.isFinishing());

		// With the other market value, the intent names InAppActivity by component instead of by
		// action.
		Global.market = "kindle";
		assertEquals(InAppActivity.class.getName(), purchaseRequested(start()).getComponent().getClassName());
	}

	@Test
	public void paidPurchaseUnlocksTheNextTap() {
		gas.setClickSubInnerCircleTagId(3);
		HalfCircleOuterActivity activity = start();
		Intent purchase = purchaseRequested(activity);

		// The subject is marked paid before the store screen is built from the very intent the
		// grid sent, so isPurchased is true for this subject key.
		AppStore.markPaid(gas.getSubjectkey());
		MasterInAppClass store = Robolectric.buildActivity(MasterInAppClass.class, purchase).setup().get();
		assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
		assertTrue(store.isFinishing());
		assertTrue(secure().getBoolean("InappDoneornot", false));
		assertTrue(gas.getSharedPreferences("subscription", Context.MODE_PRIVATE).getBoolean("goslaes_subcription", false));

		// The same activity instance, tapped again, now opens content, so the unlock is checked at
		// tap time and not only when the screen starts.
		assertEquals("com.vellanex.financeandroid.videoViewActivity_slab", tap(activity, 0));
	}

	@Test
	public void unpaidPurchaseLeavesTheItemLocked() {
		gas.setClickSubInnerCircleTagId(3);
		HalfCircleOuterActivity activity = start();
		MasterInAppClass store = Robolectric.buildActivity(MasterInAppClass.class, purchaseRequested(activity)).setup().get();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(store).getResultCode());
		assertTrue(store.isFinishing());
		assertFalse(secure().getBoolean("InappDoneornot", false));
		assertFalse(gas.getSharedPreferences("subscription", Context.MODE_PRIVATE).getBoolean("goslaes_subcription", false));

		assertEquals("com.vellanex.financeandroid.MasterInAppClass", purchaseRequested(activity).getAction());
	}

	@Test
	public void guestSignInClearsGuestAndOpensSignIn() {
		AlertDialog dialog = signInDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Dialog button handlers run through the main looper; idling it runs them before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(secure().getBoolean("GuestLogin", true));
		// Sign-in writes an empty user key rather than removing it; a removed key would return the
		// null default here.
		assertEquals("", secure().getString("user_key", null));
		assertEquals("com.vellanex.financeandroid.createAccountAndSignInActivity_slab",
				shadowOf(HalfCircleOuterActivity.activity).getNextStartedActivity().getAction());
		assertTrue(HalfCircleOuterActivity.activity.isFinishing());
	}

	@Test
	public void guestCancelOnlyClosesTheDialog() {
		AlertDialog dialog = signInDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(secure().getBoolean("GuestLogin", false));
		assertNull(shadowOf(HalfCircleOuterActivity.activity).getNextStartedActivity());
		assertFalse(HalfCircleOuterActivity.activity.isFinishing());
	}

	@Test
	public void offlineTapShowsNetworkError() {
		// With no active network the tap starts nothing, and the latest toast is the network_error
		// string.
		shadowOf((ConnectivityManager) gas.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		HalfCircleOuterActivity activity = start();
		assertNull(tap(activity, 0));
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void singleModuleGuestGetsOnlyTheFirstItem() {
		// With one module left, a guest under sub inner circle 1 may still open item 0's video.
		// Under 2 the same tap opens nothing and shows a dialog.
		Global.winobj.appobj.remove(1);
		secure().edit().putBoolean("GuestLogin", true).commit();
		assertEquals("com.vellanex.financeandroid.videoViewActivity_slab", tap(start(), 0));

		gas.setClickSubInnerCircleTagId(2);
		assertNull(tap(start(), 0));
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
	}

	@Test
	public void greenTickShowsForDoneItemsOnly() {
		// The key is built the way HalfCircleOuterActivity builds it: module 1, item 0, then the
		// user key set in @Before.
		secure().edit().putBoolean("ModuleDone_1_0_ann@example.com", true).commit();
		HalfCircleOuterActivity activity = start();
		assertEquals(View.VISIBLE, cell(activity, 0).findViewById(R.id.green_tick_image).getVisibility());
		assertEquals(View.INVISIBLE, cell(activity, 1).findViewById(R.id.green_tick_image).getVisibility());
	}
}
