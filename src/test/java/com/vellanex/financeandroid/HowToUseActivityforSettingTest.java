/*
 * Checks the four-slide guide screen by feeding touch events straight to onTouchEvent and reading
 * which drawable each ImageView was made from. A swipe is a down event followed by an up event on
 * the same horizontal line. The slide image and the lit dot must move together and stop at both
 * ends.
 */
package com.vellanex.financeandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HowToUseActivityforSettingTest {
	/**
	 * Dot views in slide order, so index i is lit for slide i + 1.
	 */
	private static final int[] DOTS = {R.id.leftPointImage, R.id.centerPointImage, R.id.rightPointImage, R.id.lastPointImage};

	private static void swipe(HowToUseActivityforSetting activity, float from, float to) {
		// Down at x from and up at x to, 10 ms apart, both at y 300, so only the horizontal
		// distance varies between swipes.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 300, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, to, 300, 0));
	}

	private static int shown(HowToUseActivityforSetting activity, int id) {
		// Robolectric records the resource id each drawable was created from, which identifies the
		// image shown.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Asserts the slide image and that only the dot of that slide (1 to 4) is lit. */
	private static void assertSlide(HowToUseActivityforSetting activity, int image, int slide) {
		assertEquals(image, shown(activity, R.id.ImageView01));
		for (int i = 0; i < DOTS.length; i++) {
			assertEquals(i == slide - 1 ? R.drawable.point_enable : R.drawable.point_desable, shown(activity, DOTS[i]));
		}
	}

	@Test
	public void phoneSwipesStepThroughFourSlidesAndNextOpensSignIn() {
		HowToUseActivityforSetting activity = Robolectric.buildActivity(HowToUseActivityforSetting.class).setup().get();
		assertSlide(activity, R.drawable.splash_landscape_1_slab, 1);

		// A 100 pixel swipe stays on slide 1 while a 200 pixel swipe advances it, so the screen's
		// minimum swipe distance lies between the two.
		swipe(activity, 500, 400);
		assertSlide(activity, R.drawable.splash_landscape_1_slab, 1);
		swipe(activity, 500, 300);
		assertSlide(activity, R.drawable.splash_landscape_2_slab, 2);
		swipe(activity, 500, 300);
		assertSlide(activity, R.drawable.splash_landscape_3_slab, 3);
		swipe(activity, 500, 300);
		assertSlide(activity, R.drawable.splash_landscape_4_slab, 4);
		// A further left swipe on slide 4 stays on 4, and a right swipe then steps back to 3.
		swipe(activity, 500, 300);
		assertSlide(activity, R.drawable.splash_landscape_4_slab, 4);
		swipe(activity, 300, 500);
		assertSlide(activity, R.drawable.splash_landscape_3_slab, 3);

		activity.findViewById(R.id.next_imageView).performClick();
		assertEquals("com.vellanex.financeandroid.createAccountAndSignInActivity_slab",
				shadowOf(activity).getNextStartedActivity().getAction());
		// Next opens sign-in and also finishes the guide, so back from sign-in does not return to
		// it.
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletShowsTabletSlidesAndOpensTabletSignIn() {
		// On an xlarge screen the slides and the sign-in action drop the _slab suffix.
		HowToUseActivityforSetting activity = Robolectric.buildActivity(HowToUseActivityforSetting.class).setup().get();
		assertSlide(activity, R.drawable.splash_landscape_1, 1);
		swipe(activity, 500, 300);
		assertSlide(activity, R.drawable.splash_landscape_2, 2);
		swipe(activity, 300, 500);
		assertSlide(activity, R.drawable.splash_landscape_1, 1);

		activity.findViewById(R.id.next_imageView).performClick();
		assertEquals("com.vellanex.financeandroid.createAccountAndSignInActivity",
				shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void backClosesTheScreen() {
		HowToUseActivityforSetting activity = Robolectric.buildActivity(HowToUseActivityforSetting.class).setup().get();
		assertFalse(activity.isFinishing());
		// Back only finishes this screen; no other screen is started.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
