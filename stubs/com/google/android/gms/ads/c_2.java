// Stand-in for the ad service's request builder (the ad service is not rebuilt here).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
	private final List<String> testDevices = new ArrayList<String>();

	/** Adds a test device. */
	public c_2 b(String deviceId) {
		testDevices.add(deviceId);
		return this;
	}

	/** Builds the request. */
	public b_2 a() {
		return new b_2(new ArrayList<String>(testDevices));
	}
}
