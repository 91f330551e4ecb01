/*
 * Rate Later handler for the rating dialog. When saveChoice is false, it stores the checkbox state
 * under the activity's never-ask key, so a checked box stops later prompts.
 */
package com.ixberix.ads.base;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

final class RateLaterListener implements DialogInterface.OnClickListener {
	private RatePromptActivity activity;
	private final boolean saveChoice;
	private final CheckBox skip;
	private final SharedPreferences.Editor editor;

	RateLaterListener(RatePromptActivity ratePromptActivity,
			boolean saveChoice, SharedPreferences.Editor editor, CheckBox skip) {
		activity = ratePromptActivity;
		this.saveChoice = saveChoice;
		this.editor = editor;
		this.skip = skip;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (saveChoice == false) {
			editor.putBoolean(activity.getNeverAskKey(), skip.isChecked());
			// commit writes synchronously, so the flag is saved before the dialog goes away.
			editor.commit();
		}
	}

}
