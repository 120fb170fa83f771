/*
 * Starts the Android activity under Robolectric, then checks each platform action through
 * Resolver.myActionResolver: the toast, the mail chooser, the banner view and the full-screen
 * dialog. Toast, banner and dialog are posted to main-looper handlers, so those tests idle the
 * looper before asserting.
 */
package com.quadavex.cityrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.utils.GdxNativesLoader;

@RunWith(RobolectricTestRunner.class)
public class CarRaceMainActivityTest {

	CarRaceMainActivity activity;

	@Before
	public void startActivity() {
		// Turning off native loading lets the libGDX backend start inside Robolectric's JVM.
		GdxNativesLoader.disableNativesLoading = true;
		activity = Robolectric.buildActivity(CarRaceMainActivity.class).setup().get();
		// onCreate registers the activity with ApplicationConstant before anything else runs.
		assertSame(activity, ApplicationConstant.getActivity());
	}

	@Test
	public void showToastMessageShowsTheTextAsAToast() {
		Resolver.myActionResolver.showToastMessage("You need 300 coins to buy this car OR unlock 3rd Level");
		// The toast is made by a handler on the main looper, so the queued message must run first.
		ShadowLooper.idleMainLooper();
		assertEquals("You need 300 coins to buy this car OR unlock 3rd Level", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendFeedBackStartsAMailChooser() {
		Resolver.myActionResolver.sendFeedBack();
		// No idle is needed here, because the intent is started directly and shows up at once in
		// the shadow.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("feedback@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(ApplicationConstant.FeedBackSubject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void showBannerAdsShowsAndHidesTheBannerPlaceholder() {
		Resolver.myActionResolver.showBannerAds(true);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.bannerView.getVisibility());
		// The view is attached because onCreate added it with addContentView.
		assertTrue(activity.bannerView.isAttachedToWindow());
		Resolver.myActionResolver.showBannerAds(false);
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, activity.bannerView.getVisibility());
	}

	@Test
	public void showAdmobInterestialOnExitShowsTheInterstitialPlaceholderThatATapCloses() {
		Resolver.myActionResolver.showAdmobInterestialOnExit(false);
		ShadowLooper.idleMainLooper();
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing());
		((ViewGroup) interstitial.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertFalse(interstitial.isShowing());
	}
}
