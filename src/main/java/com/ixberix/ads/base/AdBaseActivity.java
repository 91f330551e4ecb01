/*
 * Base activity that puts a banner ad into the layout's adholder container and keeps one
 * interstitial ad that may show between screens. A subclass sets its layout and then calls
 * super.onCreate, which loads both ads. Later the subclass stores the next screen in pendingIntent
 * and calls showInterstitialOrContinue, which either shows the interstitial or starts that intent
 * at once. When a shown interstitial closes, InterstitialAdListener reloads it and starts the
 * pending intent. The static counters are shared by every instance in the process, so the request
 * count and the five-show cap span all screens.
 */
package com.ixberix.ads.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.ixberix.apps.islamic.allah.names.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public abstract class AdBaseActivity extends Activity {

	/**
	 * Counts loads and skipped chances since the last show. It is static, so it carries across
	 * activities, and showInterstitial resets it to 0.
	 */
	private static int interstitialRequests=1;
	/**
	 * Number of interstitials shown in this process; showInterstitial stops at 5.
	 */
	public static int interstitialShown = 0;
	/**
	 * Filled by loadLaunchCount before any ad code runs. onCreate builds ads only when it is 0 or
	 * more, and the base hook leaves it at 0.
	 */
	protected static int launchCount = 0;

	/**
	 * Screen to open once the interstitial decision is made.
	 */
	protected Intent pendingIntent = null;
	protected boolean adsPending = false;
	private AdView bannerView;
	protected InterstitialAd interstitial;
	/**
	 * Built in onCreate before loadInterstitial, because loadInterstitial attaches it to each new
	 * ad.
	 */
	protected InterstitialAdListener interstitialListener;

	protected abstract String getBannerAdUnitId();
	protected abstract String getInterstitialAdUnitId();

	/**
	 * Hook run first in onCreate to fill launchCount; empty here.
	 */
	protected void loadLaunchCount() {
	}

	/**
	 * Takes and clears pendingIntent before starting it, so a second call does nothing. For
	 * example, the close listener finds it already null after a direct launch.
	 */
	protected final void launchPendingIntent() {
		Intent intent = pendingIntent;
		pendingIntent = null;
		if (intent != null) {
			startActivity(intent);
		}
	}

	/**
	 * Shows an ad only when isLoaded() reports true and interstitialRequests exceeds 3. Otherwise
	 * pendingIntent starts at once. Starting from 1, onCreate's load makes 2 and the first two
	 * taps make 4, so the third tap with a loaded ad shows it.
	 */
	protected final void showInterstitialOrContinue() {
		if (interstitial != null) {
			if (interstitial.isLoaded()) {
				if(interstitialRequests>3){
					showInterstitial();
				} else {
					// A skipped chance still counts, so repeated taps on a loaded ad eventually
					// reach the threshold.
					interstitialRequests++;
					Log.d(this.getPackageName(), "Screen1 Interestiral Loaded But Skipping as count is not 5 : actual count " + interstitialRequests);
					launchPendingIntent();
				}

			} else {
				// An ad that is not loaded yet still counts as a request, and navigation goes
				// ahead without waiting.
				interstitialRequests++;
				Log.d(this.getPackageName(), "Screen1 Interestiral not displaying as its either not loaded or count<5 : actual count" + interstitialRequests);
				launchPendingIntent();
			}
		} else {
			// No ad object exists, either on SDK 8 and below or after a show with no reload yet,
			// so the tap goes straight through.
			interstitialRequests++;
			Log.d(this.getPackageName(), "Screen1 Interestiral not displaying as its either not loaded or count<5 : actual count" + interstitialRequests);
			launchPendingIntent();
		}
	}

	/**
	 * Counts the request, then builds and loads a new ad only when none exists; an existing ad,
	 * loaded or not, is kept. On SDK 8 and below nothing is built, so interstitial stays null.
	 */
	protected void loadInterstitial() {
		interstitialRequests++;
		if (interstitial == null) {
			if(Build.VERSION.SDK_INT > 8) {
				interstitial = new InterstitialAd(this);
				interstitial.setAdUnitId(getInterstitialAdUnitId());
				// Emulator requests receive test ads.
				AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
				interstitial.loadAd(adRequest);
				interstitial.setAdListener(interstitialListener);
			}
			Log.d(this.getPackageName(), "Screen1 loading interstitial ad " + interstitialRequests);
		} else {
			Log.d(this.getPackageName(), "Screen1 Interstitial not loading (already created) " + interstitialRequests);
		}
	}

	protected void showInterstitial(){
		// At most five shows per process. This branch does not start the intent;
		// InterstitialAdListener.onAdClosed() reloads and starts it. Nulling interstitial lets
		// loadInterstitial build a fresh one.
		if(interstitialShown < 5){
			interstitialShown++;
			// After a close, the reload makes this 1 and three skipped taps make 4, so the fourth
			// tap after a close shows the next ad.
			interstitialRequests = 0;
			interstitial.show();
			interstitial = null;
		} else {
			Log.d(this.getPackageName(), "Screen1 Skipping Interstitial Display as already displayed max times");
			launchPendingIntent();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run first, because both ad blocks below depend on launchCount.
		loadLaunchCount();
		if (launchCount >= 0) {
			interstitialListener = new InterstitialAdListener(this);
			loadInterstitial();
			System.out.println("Loaded Interstitial "+launchCount);
		} else {
			System.out.println("Skipped Interstitial: "+launchCount);
		}
		if (launchCount >= 0) {
			System.out.println("Loaded Banner: "+launchCount);
			// The subclass must call setContentView before super.onCreate, or adholder is not
			// found. The holder stays hidden until BannerAdListener.onAdLoaded() shows it.
			LinearLayout adLayout = (LinearLayout) findViewById(R.id.adholder);
			adLayout.setVisibility(View.GONE);
			bannerView = new AdView(this);
			bannerView.setAdUnitId(getBannerAdUnitId());
			bannerView.setAdSize(AdSize.BANNER);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			bannerView.setAdListener(new BannerAdListener(this,adLayout));
			bannerView.loadAd(adRequest);
			adLayout.addView(bannerView);
		} else {
			System.out.println("Skipped Banner: "+launchCount);
		}
		
		// Called only after the ad views exist, matching subclasses that call super.onCreate at
		// the end of their own onCreate.
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// bannerView stays null when launchCount was negative, hence the null checks here and in
		// onPause and onResume.
		if (bannerView != null) {
			bannerView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (bannerView != null) {
			bannerView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (bannerView != null) {
			bannerView.resume();
		}
	}

}
