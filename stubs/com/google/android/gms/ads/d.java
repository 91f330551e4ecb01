// Stand-in for the ad service's ad size (the ad service is not rebuilt here).
package com.google.android.gms.ads;

public final class d {
	/** The standard banner, 50 dp high. */
	public static final d g = new d(50);

	final int heightDp;

	private d(int heightDp) {
		this.heightDp = heightDp;
	}
}
