/*
 * Reveals the banner's container only once the banner ad has loaded, so no empty strip shows
 * before that.
 */
package com.ixberix.ads.base;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener extends AdListener {
	private final LinearLayout adContainer;

	BannerAdListener(AdBaseActivity adBaseActivity,
			LinearLayout adLayout) {
		this.adContainer = adLayout;
	}

	@Override
	public final void onAdLoaded() {
		adContainer.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}

}
