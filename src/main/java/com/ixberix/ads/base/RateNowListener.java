/*
 * A button listener for RatePromptActivity's rating dialog, which writes through the preferences
 * editor it was given and starts the store page from that activity.
 */
package com.ixberix.ads.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class RateNowListener implements DialogInterface.OnClickListener {
	private RatePromptActivity activity;
	private final SharedPreferences.Editor editor;

	RateNowListener(RatePromptActivity ratePromptActivity, SharedPreferences.Editor editor) {
		activity = ratePromptActivity;
		this.editor = editor;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Rating ends future prompts, then the app's store page opens.
		editor.putBoolean(activity.getNeverAskKey(), true);
		// commit writes synchronously, so the flag is stored before the store activity starts.
		editor.commit();
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}

}
