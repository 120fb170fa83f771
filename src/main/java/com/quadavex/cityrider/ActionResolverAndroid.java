/*
 * Forwards the game's platform requests to the Android activity, mostly by posting empty messages
 * to Handlers that the activity passes in, so the actual work runs on whatever thread those
 * handlers are bound to. Banner ads, the exit interstitial and toasts each use their own handler,
 * with a what code of 1 or 0. Toast text travels separately through the static toastMsg field, so
 * it has to be written before the message is sent. Feedback opens an email chooser directly from
 * the stored activity. The remaining interface methods have empty bodies and do nothing on this
 * platform.
 */
package com.quadavex.cityrider;

import android.content.Intent;
import android.os.Handler;

public class ActionResolverAndroid implements ActionResolver {
	public static boolean enableGooglePlus = true;
	public static boolean mainMenuExitBool = false;
	/**
	 * Static and overwritten by every constructor call, so sendFeedBack starts its chooser from
	 * the most recently constructed resolver's activity.
	 */
	static CarRaceMainActivity context;
	/**
	 * These are the what codes of the messages, so the receiving handler has to read 1 as show and
	 * 0 as hide.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	Handler toastHandler;
	Handler bannerHandler;
	Handler handler;
	Handler googlePlusHandler;
	Handler removeAddHandler;
	Handler interstitialOnExitHandler;
	Handler handlerBannerAddRight;
	Handler globalScoreHandler;
	public static int totalScore = 0;
	public static int levelNo = 0;
	public static int achievementScore = 0;
	public static String ScoreFb;
	public static int fbLevelNo = 0;
	public static String adComingPos;
	public static int buyStatus = 0;
	public static String toastMsg;
	/**
	 * Nothing shown changes this, so showToastMessage posts what code 1.
	 */
	Boolean Show = true;

	public ActionResolverAndroid(CarRaceMainActivity carRaceMain,
			Handler handler, Handler bannerhandler,
			Handler handlerBannerAddRight, Handler globalScoreHandler,
			Handler interstitialOnExitHandler, Handler toastHandler,
			Handler removeAddHandler, Handler googlePlusHandler) {
		context = carRaceMain;
		this.handler = handler;
		bannerHandler = bannerhandler;
		this.handlerBannerAddRight = handlerBannerAddRight;
		this.globalScoreHandler = globalScoreHandler;
		this.toastHandler = toastHandler;
		this.removeAddHandler = removeAddHandler;
		this.googlePlusHandler = googlePlusHandler;
		this.interstitialOnExitHandler = interstitialOnExitHandler;
	}

	@Override
	public void flurry(String msg) {
	}

	@Override
	public void adjustBannerPos(boolean positionTop) {
	}

	@Override
	public void showBannerAds(boolean flag) {
		if (flag) {
			bannerHandler.sendEmptyMessage(SHOW_ADS);
		} else {
			bannerHandler.sendEmptyMessage(HIDE_ADS);
		}
	}

	@Override
	public void RemoveAd() {
	}

	@Override
	public void googlePlusRating(boolean value) {
	}

	@Override
	public void openUri() {
	}

	@Override
	public void openWhatsAppSharing() {
	}

	@Override
	public void share(String msg) {
	}

	@Override
	public void facebook(int level) {
	}

	@Override
	public void sendFeedBack() {
		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("plain/text");
		email.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "feedback@studio.example" });
		email.putExtra(Intent.EXTRA_SUBJECT,
				ApplicationConstant.FeedBackSubject);
		email.putExtra(Intent.EXTRA_TEXT, "Insert your feedback");
		context.startActivity(Intent.createChooser(email, "Send mail..."));
	}

	@Override
	public void showToastMessage(String msg) {
		// This is set before posting because the handler reads it later, when the message is
		// processed. A second call made before then replaces the text.
		toastMsg = msg;
		toastHandler.sendEmptyMessage(Show ? 1 : 0);
	}

	@Override
	public void submitScoreGooglePlay(int score) {
	}

	@Override
	public void submitAchievmentGooglePlay(int score) {
	}

	@Override
	public void showScoreGooglePlay() {
	}

	@Override
	public void showAchievmentGooglePlay() {
	}

	@Override
	public void loginGooglePlay() {
	}

	@Override
	public void logoutGooglePlay() {
	}

	@Override
	public void showLeaderBoardGooglePlay() {
	}

	@Override
	public void openUriRate() {
	}

	@Override
	public void showAdmobInterestialOnExit(boolean flag) {
		// The message always carries SHOW_ADS, whatever the flag holds.
		interstitialOnExitHandler.sendEmptyMessage(SHOW_ADS);
	}
}
