package com.ixberix.ads.base;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.a_2;

final class BannerAdListener extends a_2 {
	private final LinearLayout adContainer;

	BannerAdListener(AdBaseActivity adBaseActivity,
			LinearLayout adLayout) {
		this.adContainer = adLayout;
	}

	@Override
	public final void a() {
		// Reveals the holder that AdBaseActivity.onCreate hid.
		adContainer.setVisibility(View.VISIBLE);
		super.a();
	}

}
