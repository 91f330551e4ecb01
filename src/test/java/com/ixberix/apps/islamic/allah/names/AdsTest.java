/*
 * Checks ad timing from the list screen under Robolectric, and Host.newProcess resets the ad
 * counters and the repository before each test. The stub ads report load and close by posting to
 * the main thread, so each step that needs them idles the main looper. A tap that shows the
 * interstitial starts nothing at once, and the detail screen opens only after the ad's close has
 * run.
 */
package com.ixberix.apps.islamic.allah.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixberix.ads.base.AdBaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Before
	public void newProcess() throws Exception {
		Host.newProcess();
	}

	@Test
	public void bannerHolderStaysHiddenUntilTheBannerLoads() {
		View holder = Robolectric.buildActivity(AllahNameCustomListActivity.class).create().get()
				.findViewById(R.id.adholder);
		assertEquals(View.GONE, holder.getVisibility());
		// Idling runs the stub banner's posted onAdLoaded, and only then is the holder visible.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, holder.getVisibility());
	}

	/** Taps the first row and returns the detail screen it opened at once, or null. */
	private static Intent tap(ListView list) {
		list.performItemClick(list.getChildAt(0), 0, 0);
		// getNextStartedActivity takes the intent out of the queue, so an earlier tap's intent is
		// never seen twice.
		return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void thirdTapThenEveryFourthShowsTheInterstitialAtMostFiveTimes() throws Exception {
		ListView list = Host.launch().get().findViewById(R.id.allahnameslist);
		for (int tap = 1; tap <= 7; tap++) {
			Intent opened = tap(list);
			if (tap == 3 || tap == 7) {
				assertNull("tap " + tap, opened);
				shadowOf(Looper.getMainLooper()).idle();
				// The close runs here and opens the screen for row 0, whose index extra is 0.
				assertEquals(0, shadowOf((Application) RuntimeEnvironment.getApplication())
						.getNextStartedActivity().getIntExtra("index", -1));
			} else {
				assertNotNull("tap " + tap, opened);
			}
		}
		// At the cap of 5, tap 11, which the every-fourth rhythm after taps 3 and 7 would give an
		// ad, must open directly.
		AdBaseActivity.interstitialShown = 5;
		for (int tap = 8; tap <= 11; tap++) {
			assertNotNull("tap " + tap, tap(list));
		}
	}
}
