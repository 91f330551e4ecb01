package com.ixberix.apps.islamic.allah.names;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

final class PlayButtonListener implements View.OnClickListener {
	private AllahNameInfoDisplayActivity activity;

	PlayButtonListener(AllahNameInfoDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			// openFd works only on assets stored uncompressed. The offset and length select the
			// file's bytes within the descriptor. On failure the exception is printed and nothing
			// plays.
			// A player from an earlier tap is released first.
			AssetFileDescriptor fd = activity.getAssets()
					.openFd(activity.audioFile);
			if (activity.mediaPlayer != null) {
				activity.mediaPlayer.release();
			}
			activity.mediaPlayer = new MediaPlayer();
			activity.mediaPlayer.setDataSource(fd.getFileDescriptor(),
					fd.getStartOffset(), fd.getLength());
			fd.close();
			activity.mediaPlayer.prepare();
			activity.mediaPlayer.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
