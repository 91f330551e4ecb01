/*
 * Detail screen for one name. It reads the index extra, fills the texts from fields 0, 2, 3 and 4
 * of that entry, and shows the matching decrypted image. A play button appears only when field 5
 * names an audio asset. audioFile and mediaPlayer are package-visible so PlayButtonListener can
 * use them.
 */
package com.ixberix.apps.islamic.allah.names;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberix.ads.base.InterstitialAdActivity;

public class AllahNameInfoDisplayActivity extends InterstitialAdActivity {

	String audioFile = null;
	MediaPlayer mediaPlayer;

	private NameRepository repository;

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
		setContentView(R.layout.allah_name_display_layout);

		repository = NameRepository.getInstance(this);

		Intent intent = getIntent();
		// A missing extra gives index 0, the first entry.
		int index = intent.getIntExtra("index", 0);
		NameEntry entry = (NameEntry) NameRepository.getInstance(this).getNames()
				.get(index);
		// Image names are one-based: index 0 asks loadImage for image1.png.
		String[] values = entry.getValues();
		((TextView) findViewById(R.id.englishname)).setText(values[0].trim());
		((TextView) findViewById(R.id.translation)).setText("("
				+ values[2].trim() + ")");
		((TextView) findViewById(R.id.meaning)).setText(values[3].trim());
		((TextView) findViewById(R.id.benefits)).setText(values[4].trim());
		((ImageView) findViewById(R.id.urduimage)).setImageBitmap(repository
				.loadImage("image" + (index + 1) + ".png"));
		ImageView view = (ImageView) findViewById(R.id.playbutton);
		// A blank field 5 hides the button, and audioFile then stays null.
		if (values[5] == null || values[5].trim().length() <= 0) {
			view.setVisibility(View.GONE);
		} else {
			audioFile = values[5];
			view.setOnClickListener(new PlayButtonListener(this));
		}

		// Called last so the ad code finds adholder in this layout.
		super.onCreate(savedInstanceState);
	}

}
