// Stand-in for the ad service's banner view (the ad service is not rebuilt here): a plain bar
// with the word "Ad". Loading reports "loaded" to the listener later, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class e extends TextView {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private a_2 listener;

	public e(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFE0E0E0);
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	/** Sets the ad size. */
	public void a(d size) {
		setHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads an ad; the listener hears that it loaded once the main thread gets to it. */
	public void a(b_2 request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.a();
				}
			}
		});
	}

	/** Destroys the banner: a load still on its way is dropped. */
	public void a() {
		handler.removeCallbacksAndMessages(null);
		listener = null;
	}

	/** Pauses the banner; this stand-in has nothing to refresh. */
	public void b() {
	}

	/** Resumes the banner; this stand-in has nothing to refresh. */
	public void c() {
	}
}
