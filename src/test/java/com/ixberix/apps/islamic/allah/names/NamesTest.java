/*
 * Robolectric tests of the names data as the screens show it. Each test starts from fresh static
 * state and the launcher list, reads rows from the list view, and opens the detail screen by hand
 * from the intent a tap queued. The expected texts come from the encrypted assets, so they follow
 * the names file that EncodeAssets encoded. One test re-signs the package and expects no names.
 */
package com.ixberix.apps.islamic.allah.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class NamesTest {
	private ListView list;

	@Before
	public void startList() throws Exception {
		Host.newProcess();
		list = Host.launch().get().findViewById(R.id.allahnameslist);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps a row and starts the detail screen that the tap asked for. */
	private AllahNameInfoDisplayActivity tap(int position) {
		// The third argument is the row id, passed as the position.
		list.performItemClick(list.getChildAt(position), position, position);
		// The tap only queued the intent; the detail screen exists once buildActivity runs it.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(AllahNameInfoDisplayActivity.class, intent).setup().get();
	}

	@Test
	public void listShowsEveryEntryOfTheEncryptedData() {
		// Ten rows, one per entry the repository decrypted.
		assertEquals(10, list.getAdapter().getCount());
		View first = list.getChildAt(0);
		assertEquals("Ar-Rahman", ((TextView) first.findViewById(R.id.englishname)).getText().toString());
		assertEquals("The Most Gracious", ((TextView) first.findViewById(R.id.meaning)).getText().toString());
		assertNotNull(((ImageView) first.findViewById(R.id.allahimage)).getDrawable());
		// Row 0's fill is this opaque color; row 1 is only checked to differ, so its own color is
		// not fixed by these tests.
		assertEquals(0xFF547C46, ((ColorDrawable) first.getBackground()).getColor());
		assertEquals("Al-Malik", ((TextView) list.getChildAt(2).findViewById(R.id.englishname)).getText().toString());
		assertTrue(((ColorDrawable) list.getChildAt(1).getBackground()).getColor() != 0xFF547C46);
	}

	@Test
	public void packageSignedWithAnotherCertificateGetsNoNames() throws Exception {
		// The launch in @Before already cached a repository, and clearing it again makes
		// getInstance read the assets under the new signature.
		Host.newProcess();
		Host.sign("another certificate".getBytes());
		List names = null;
		// names stays null whether getInstance or getNames throws or the list comes back null, and
		// all of these pass.
		try {
			names = NameRepository.getInstance(RuntimeEnvironment.getApplication()).getNames();
		} catch (RuntimeException expected) {
		}
		assertNull(names);
	}

	@Test
	public void tapOpensTheTappedEntryAndNoExtraOpensTheFirst() {
		// Row 2 is chosen so that showing row 0's data would fail.
		AllahNameInfoDisplayActivity detail = tap(2);
		assertEquals("Al-Malik", text(detail, R.id.englishname));
		assertEquals("(The King)", text(detail, R.id.translation));
		assertEquals("The One who owns and rules over everything.", text(detail, R.id.meaning));
		assertTrue(text(detail, R.id.benefits).startsWith("Reflecting on this name"));
		assertNotNull(((ImageView) detail.findViewById(R.id.urduimage)).getDrawable());

		// Built with no intent, so the screen gets no index extra and falls back to the first
		// entry.
		Activity first = Robolectric.buildActivity(AllahNameInfoDisplayActivity.class).setup().get();
		assertEquals("Ar-Rahman", text(first, R.id.englishname));
	}

	@Test
	public void playButtonPlaysTheEntrysAudioAsset() throws Exception {
		// Keys data sources by offset only, so the expected source built from a second descriptor
		// of tone.wav equals the player's, whose descriptor is another object.
		DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
		AllahNameInfoDisplayActivity detail = tap(0);
		detail.findViewById(R.id.playbutton).performClick();
		// Playing at once relies on the zero preparation delay that Host.install set.
		assertTrue(detail.mediaPlayer.isPlaying());
		AssetFileDescriptor tone = detail.getAssets().openFd("tone.wav");
		assertEquals(DataSource.toDataSource(tone.getFileDescriptor(), tone.getStartOffset(), tone.getLength()),
				((ShadowMediaPlayer) shadowOf(detail.mediaPlayer)).getDataSource());
	}

	@Test
	public void blankAudioHidesThePlayButton() {
		// Entry 1 has an empty audio field in the names data.
		assertEquals(View.GONE, tap(1).findViewById(R.id.playbutton).getVisibility());
	}
}
