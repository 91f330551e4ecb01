// Stand-in for the ad service's interstitial (the ad service is not rebuilt here): shows nothing,
// and reports "closed" to the listener later, on the main thread, as when a user closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class f {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private a_2 listener;
	private boolean loaded;

	public f(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	/** Loads an ad. */
	public void a(b_2 request) {
		loaded = true;
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the ad; the listener hears that it closed once the main thread gets to it. */
	public void b() {
		loaded = false;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.b();
			}
		});
	}
}
