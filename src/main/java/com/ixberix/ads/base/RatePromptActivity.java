/*
 * Ad base activity that counts how often the user leaves with Back and, on even counts from 2,
 * offers a rating dialog shortly after creation. loadLaunchCount reads the count from the
 * subclass's preferences before the ad code uses it, and onBackPressed stores it plus one.
 * RatePromptThread waits, then has the UI thread call showRateDialog. The dialog is skipped once
 * the never-ask flag is set.
 */
package com.ixberix.ads.base;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.ixberix.apps.islamic.allah.names.R;

public abstract class RatePromptActivity extends AdBaseActivity {

	/**
	 * Override to return the 'prefs' name.
	 */
	protected abstract String getPrefsName();

	/**
	 * Override to return the 'Never ask again' key to be used.
	 */
	protected abstract String getNeverAskKey();

	@Override
	protected final void loadLaunchCount() {
		SharedPreferences settings = getSharedPreferences(getPrefsName(), MODE_PRIVATE);
		// A missing key gives 0, so ads load and no prompt appears on first use.
		launchCount = settings.getInt("L_COUNT", 0);
	}

	@Override
	public void onBackPressed() {
		SharedPreferences settings = getSharedPreferences(getPrefsName(), MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Writes the value read at creation plus one; for example, read 3 and store 4.
		editor.putInt("L_COUNT", launchCount + 1);
		editor.commit();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Counts 2, 4, 6 and so on trigger the prompt; 0, 1 and 3 do not.
		if(launchCount>=2 && launchCount%2==0){
			new RatePromptThread(this).start();
		}
	}
	
	protected final void showRateDialog(boolean saveChoice) {
		SharedPreferences settings = getSharedPreferences(getPrefsName(), MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// The default of false means the dialog shows unless never ask was saved as checked.
		boolean askAgain = !settings.getBoolean(getNeverAskKey(), false);
		if (askAgain) {
			AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
			LayoutInflater inflater = LayoutInflater.from(this);
			View dialogView = inflater
					.inflate(R.layout.never_ask_checkbox, null);
			CheckBox skip = (CheckBox) dialogView.findViewById(R.id.skip);
			skip.setVisibility(View.VISIBLE);
			alert_box.setView(dialogView);

			alert_box.setTitle("Please Rate us 5*s :)");
			alert_box
					.setMessage(Html
							.fromHtml("If you like our app, support us by rating us five stars :)."));
			alert_box.setPositiveButton("Rate Later",
					new RateLaterListener(this, saveChoice, editor, skip));
			alert_box.setNegativeButton("Rate Now", new RateNowListener(this,
					editor));
			alert_box.show();
		}
	}
}
