package com.quadavex.cityrider;

/**
 * What the game asks of the platform it runs on: ads, analytics, sharing, feedback and score
 * services. ActionResolverAndroid implements it on Android; screens call it through
 * Resolver.myActionResolver and skip the calls when none is set.
 */
public interface ActionResolver {
	void flurry(String msg);

	void adjustBannerPos(boolean positionTop);

	void showBannerAds(boolean flag);

	void RemoveAd();

	void googlePlusRating(boolean value);

	void openUri();

	void openWhatsAppSharing();

	void share(String msg);

	void facebook(int level);

	void sendFeedBack();

	void showToastMessage(String msg);

	void submitScoreGooglePlay(int score);

	void submitAchievmentGooglePlay(int score);

	void showScoreGooglePlay();

	void showAchievmentGooglePlay();

	void loginGooglePlay();

	void logoutGooglePlay();

	void showLeaderBoardGooglePlay();

	void openUriRate();

	void showAdmobInterestialOnExit(boolean flag);
}
