package com.quadavex.cityrider;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * The Android start: runs the game through libGDX and answers the handlers that
 * ActionResolverAndroid posts to. The ad network is not part of this build: the banner and the
 * interstitial are plain placeholders that stand in for it.
 */
public class CarRaceMainActivity extends AndroidApplication {

	TextView bannerView;
	Dialog interstitialDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ApplicationConstant.setActivity(this);
		Handler toastHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1)
					Toast.makeText(CarRaceMainActivity.this, ActionResolverAndroid.toastMsg, Toast.LENGTH_LONG).show();
			}
		};
		Handler bannerHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				bannerView.setVisibility(msg.what == 1 ? View.VISIBLE : View.GONE);
			}
		};
		Handler interstitialOnExitHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				interstitialDialog.show();
			}
		};
		ActionResolverAndroid actionResolver = new ActionResolverAndroid(this, new Handler(Looper.getMainLooper()),
				bannerHandler, new Handler(Looper.getMainLooper()), new Handler(Looper.getMainLooper()),
				interstitialOnExitHandler, toastHandler, new Handler(Looper.getMainLooper()),
				new Handler(Looper.getMainLooper()));

		initialize(new Resolver(actionResolver), new AndroidApplicationConfiguration());

		// Ad banner placeholder: stands in for the ad network's banner, over the top of the game.
		bannerView = new TextView(this);
		bannerView.setText("AD BANNER (placeholder for the ad network)");
		bannerView.setTextColor(Color.BLACK);
		bannerView.setBackgroundColor(Color.rgb(255, 213, 79));
		bannerView.setGravity(Gravity.CENTER);
		bannerView.setVisibility(View.GONE);
		addContentView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120, Gravity.TOP));

		// Interstitial placeholder: stands in for the ad network's full-screen ad; a tap closes it.
		interstitialDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView interstitialView = new TextView(this);
		interstitialView.setText("AD (placeholder for the ad network)\n\nTap to close");
		interstitialView.setTextColor(Color.WHITE);
		interstitialView.setBackgroundColor(Color.rgb(69, 39, 160));
		interstitialView.setGravity(Gravity.CENTER);
		interstitialView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interstitialDialog.dismiss();
			}
		});
		interstitialDialog.setContentView(interstitialView);
	}
}
