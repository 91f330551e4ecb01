// Stand-in for the ad service's ad size (the ad service is not rebuilt here).
package com.google.android.gms.ads;

public final class AdSize {
	/** The standard banner, 50 dp high. */
	public static final AdSize BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
