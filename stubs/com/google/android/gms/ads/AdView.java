// Stand-in for the ad service's banner view (the ad service is not rebuilt here): a plain bar
// with the word "Ad". Loading reports "loaded" to the listener later, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends TextView {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFE0E0E0);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize size) {
		setHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Loads an ad; the listener hears that it loaded once the main thread gets to it. */
	public void loadAd(AdRequest request) {
		// Always reports success on a later main-thread turn, whereas the library fetches over the
		// network and can report a failure instead.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	/** Destroys the banner: a load still on its way is dropped. */
	public void destroy() {
		handler.removeCallbacksAndMessages(null);
		listener = null;
	}

	/** Pauses the banner; this stand-in has nothing to refresh. */
	public void pause() {
	}

	/** Resumes the banner; this stand-in has nothing to refresh. */
	public void resume() {
	}
}
