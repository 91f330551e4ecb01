package com.ixberix.ads.base;

import com.google.android.gms.ads.a_2;

final class InterstitialAdListener extends a_2 {
	private AdBaseActivity activity;

	InterstitialAdListener(AdBaseActivity adBaseActivity) {
		this.activity = adBaseActivity;
	}

	@Override
	public final void b() {
		super.b();
		// Reloads first so a later tap can show an ad, then opens the waiting screen.
		activity.loadInterstitial();
		if (activity.pendingIntent != null) {
			activity.launchPendingIntent();
		}
	}
}
