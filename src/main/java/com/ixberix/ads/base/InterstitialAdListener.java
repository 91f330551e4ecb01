/*
 * When the interstitial closes, requests a replacement ad and then opens the screen that was
 * waiting behind it.
 */
package com.ixberix.ads.base;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
	private AdBaseActivity activity;

	InterstitialAdListener(AdBaseActivity adBaseActivity) {
		this.activity = adBaseActivity;
	}

	@Override
	public final void onAdClosed() {
		super.onAdClosed();
		// A reload is needed here because showInterstitial set interstitial to null.
		activity.loadInterstitial();
		if (activity.pendingIntent != null) {
			activity.launchPendingIntent();
		}
	}
}
