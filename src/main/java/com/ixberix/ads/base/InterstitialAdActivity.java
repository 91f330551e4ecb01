package com.ixberix.ads.base;

import android.os.Build;
import android.util.Log;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;

/**
 * Builds a new interstitial every time, with no null check and no request counting. Shows share
 * the static five-show cap but leave interstitialRequests unchanged.
 */
public abstract class InterstitialAdActivity extends AdBaseActivity {

	@Override
	protected final void loadInterstitial() {
		if(Build.VERSION.SDK_INT > 8) {
			interstitial = new com.google.android.gms.ads.f(this);
			interstitial.a(getInterstitialAdUnitId());
			b_2 adRequestBuilder = new c_2().b(b_2.a).a();
			interstitial.a(adRequestBuilder);
			interstitial.a(interstitialListener);
		}
	}
	
	@Override
	protected final void showInterstitial() {
		if (interstitialShown < 5) {
			interstitialShown++;
			interstitial.b();
			interstitial = null;
		} else {
			Log.d(this.getPackageName(),
					"Screen1 Skipping Interstitial Display as already displayed max times");
			launchPendingIntent();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
