/*
 * Main list screen. It shows every name from NameRepository with thin green dividers and, on a
 * tap, opens the detail screen for that entry's index, possibly behind an interstitial. It
 * supplies the preferences name, the never-ask key and the ad unit ids that the base classes read.
 */
package com.ixberix.apps.islamic.allah.names;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixberix.ads.base.RatePromptActivity;

import java.util.List;

public class AllahNameCustomListActivity extends RatePromptActivity implements AdapterView.OnItemClickListener {
	private ListView listView;
	private ArrayAdapter listAdapter;

	@Override
	protected final String getPrefsName() {
		return "sherlist";
	}

	@Override
	protected final String getNeverAskKey() {
		return "shownever";
	}

	@Override
	protected final String getBannerAdUnitId() {
		return "YOUR_BANNER_AD_UNIT_ID";
	}

	@Override
	protected final String getInterstitialAdUnitId() {
		return "YOUR_INTERSTITIAL_AD_UNIT_ID";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout must be set before super.onCreate, which looks up adholder in it.
		setContentView(R.layout.allah_names_list);
		listView = (ListView) findViewById(R.id.allahnameslist);
		NameRepository repository = NameRepository.getInstance(this);
		List names = repository.getNames();
		// NameListAdapter ignores the resource argument and inflates its own row layout.
		listAdapter = new NameListAdapter(this, R.id.englishname, names);
		listView.setAdapter(listAdapter);
		int colorBg = 0xFF036706;
		listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
				new int[] { colorBg, colorBg, colorBg }));
		listView.setDividerHeight(1);
		listView.setOnItemClickListener(this);
		listView.requestFocusFromTouch();
		// Called last, after the layout and list are ready.
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(AllahNameCustomListActivity.this,
				AllahNameInfoDisplayActivity.class);
		// Passes the entry's stored index rather than the list position, and the detail screen
		// looks up that same index.
		intent.putExtra("index", ((NameEntry)listAdapter.getItem(position)).getIndex());
		// Stored rather than started; showInterstitialOrContinue, or the ad's close, starts it.
		pendingIntent = intent;
		showInterstitialOrContinue();
	}
}
