/*
 * Ad activity variant for detail screens. Its loadInterstitial builds and loads a new ad on every
 * call, replacing any existing one, and does not count requests. Its showInterstitial does not
 * reset interstitialRequests. The threshold in showInterstitialOrContinue and the shared five-show
 * cap still apply.
 */
package com.ixberix.ads.base;

import android.os.Build;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public abstract class InterstitialAdActivity extends AdBaseActivity {

	@Override
	protected final void loadInterstitial() {
		if(Build.VERSION.SDK_INT > 8) {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getInterstitialAdUnitId());
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(interstitialListener);
		}
	}
	
	@Override
	protected final void showInterstitial() {
		if (interstitialShown < 5) {
			interstitialShown++;
			interstitial.show();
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
