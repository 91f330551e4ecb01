/*
 * Background thread that waits one second and then posts RatePromptRunnable to the activity's UI
 * thread to show the rating dialog.
 */
package com.ixberix.ads.base;

final class RatePromptThread extends Thread {
	RatePromptActivity activity;

	RatePromptThread(RatePromptActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.runOnUiThread(new RatePromptRunnable(this));
	}

}
