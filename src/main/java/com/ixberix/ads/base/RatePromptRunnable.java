package com.ixberix.ads.base;

final class RatePromptRunnable implements Runnable {
	private RatePromptThread thread;
	RatePromptRunnable(RatePromptThread promptThread) {
		this.thread = promptThread;
	}
	@Override
	public final void run() {
		// Runs on the UI thread. Passing false makes Rate Later store the checkbox state.
		// A finishing activity has no window left to show the dialog on.
		if (!thread.activity.isFinishing()) {
			thread.activity.showRateDialog(false);
		}
	}
}
