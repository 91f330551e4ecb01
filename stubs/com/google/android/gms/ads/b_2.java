// Stand-in for the ad service's ad request (the ad service is not rebuilt here), built by c_2.
package com.google.android.gms.ads;

import java.util.List;

public final class b_2 {
	/** The id that marks the emulator as a test device. */
	public static final String a = "TEST_EMULATOR";

	final List<String> testDevices;

	b_2(List<String> testDevices) {
		this.testDevices = testDevices;
	}
}
