/*
 * Runs the app in Robolectric as a device would. It installs the signature and media info,
 * launches the list, prints each laid-out row as its number, English name and meaning, and then
 * draws the window into a PNG under target. It calls install and not newProcess, so static state
 * is whatever the JVM already holds. Native graphics mode is needed for real drawing, and the
 * qualifiers fix the screen at 360 by 640 dp.
 */
package com.ixberix.apps.islamic.allah.names;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: runs it with Robolectric as its host, prints the rows and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
	@Test
	public void start() throws Exception {
		Host.install();
		Activity activity = Host.launch().get();
		ListView list = activity.findViewById(R.id.allahnameslist);
		// getChildCount counts only the rows laid out in the window, not every adapter entry.
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			System.out.println((i + 1) + ". " + ((TextView) row.findViewById(R.id.englishname)).getText()
					+ " - " + ((TextView) row.findViewById(R.id.meaning)).getText());
		}
		View screen = activity.getWindow().getDecorView();
		// A zero width or height here would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// FileOutputStream does not create folders, so target must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screenshot.png");
	}
}
