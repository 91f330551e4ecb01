/*
 * Robolectric tests of the rating prompt that the list screen shows. The launch count sits in the
 * sherlist preferences under L_COUNT, and the never-ask flag sits under shownever. The prompt is
 * decided on another thread, so awaitPrompt joins every thread whose class is named
 * RatePromptThread and then idles the main looper so that the dialog it posted is shown.
 * ShadowAlertDialog keeps the latest dialog across launches, which is why it is reset after each
 * read.
 */
package com.ixberix.apps.islamic.allah.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
	private SharedPreferences prefs;

	@Before
	public void newProcess() throws Exception {
		Host.newProcess();
		// Mode 0 is MODE_PRIVATE; the list screen keeps its count in this store.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sherlist", 0);
	}

	/** Starts the list with this stored count and returns the rate dialog that its prompt thread shows, or null. */
	private AlertDialog startWithCount(int count) throws Exception {
		// commit finishes before launch, so the list reads this count.
		prefs.edit().putInt("L_COUNT", count).commit();
		Host.launch();
		return awaitPrompt();
	}

	private static AlertDialog awaitPrompt() throws Exception {
		// Only live threads are listed, and join returns at once for a thread that has just ended.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getSimpleName().equals("RatePromptThread")) {
				thread.join();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Clearing it keeps a dialog from an earlier launch from being taken for this one.
		ShadowAlertDialog.reset();
		// A dialog that was created but is no longer showing counts as none.
		return dialog == null || !dialog.isShowing() ? null : dialog;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs what the click posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dialogShowsAtEvenCountsFromTwoOnly() throws Exception {
		// Counts 0, 1 and 3 give no dialog, and count 2 does.
		for (int count : new int[] { 0, 1, 3 }) {
			assertNull("count " + count, startWithCount(count));
		}
		AlertDialog dialog = startWithCount(2);
		assertEquals("Please Rate us 5*s :)", shadowOf(dialog).getTitle().toString());
		assertEquals("Never ask again", ((CheckBox) dialog.findViewById(R.id.skip)).getText().toString());
	}

	@Test
	public void backWithinTheSecondShowsNoDialog() throws Exception {
		prefs.edit().putInt("L_COUNT", 2).commit();
		Activity list = Host.launch().get();
		// Back right after launch finishes the list before the prompt shows, so no showing dialog
		// is found.
		list.onBackPressed();
		assertTrue(list.isFinishing());
		assertNull(awaitPrompt());
	}

	@Test
	public void rateLaterWithTheBoxTickedEndsThePrompts() throws Exception {
		AlertDialog dialog = startWithCount(2);
		((CheckBox) dialog.findViewById(R.id.skip)).setChecked(true);
		// The positive button is rate later, and with the box ticked it stores shownever.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(prefs.getBoolean("shownever", false));
		// Count 4 is even and at least 2, so only the stored flag can keep the dialog away.
		assertNull(startWithCount(4));
	}

	@Test
	public void rateNowStoresNeverAskAndOpensTheStorePage() throws Exception {
		// The negative button is rate now, which RateNowListener handles.
		click(startWithCount(2), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(prefs.getBoolean("shownever", false));
		Intent store = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store link carries the app's package name.
		assertEquals("market://details?id=com.ixberix.apps.islamic.allah.names", store.getDataString());
	}

	@Test
	public void backStoresTheLaunchCountPlusOne() throws Exception {
		prefs.edit().putInt("L_COUNT", 3).commit();
		Activity list = Host.launch().get();
		list.onBackPressed();
		// Back stores the launch count 3 plus 1.
		assertEquals(4, prefs.getInt("L_COUNT", 0));
	}
}
