// Stand-in for the ad service's listener (the ad service is not rebuilt here): a() reports that
// an ad loaded, b() that an ad closed. The app's listeners extend it and call super.
package com.google.android.gms.ads;

public class a_2 {
	public void a() {
	}

	public void b() {
	}
}
