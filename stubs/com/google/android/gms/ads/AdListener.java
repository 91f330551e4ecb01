// Stand-in for the ad service's listener (the ad service is not rebuilt here): onAdLoaded()
// reports that an ad loaded, onAdClosed() that an ad closed. The app's listeners extend it and
// call super.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
