/*
 * Sets up what a device would give the app. newProcess clears the cached NameRepository and the
 * interstitial counters, and then install signs the package with src/main/cert.der and sets media
 * info for every source. The signature matters because the names assets are encrypted under that
 * certificate's hash. launch starts whichever activity the package's launch intent names, as a
 * home screen does.
 */
package com.ixberix.apps.islamic.allah.names;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;

import com.ixberix.ads.base.AdBaseActivity;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Does the device's part for the app under Robolectric. */
final class Host {
	/** Signs the installed package with the app's certificate, and gives media info as a device's decoder does. */
	static void install() throws Exception {
		sign(Files.readAllBytes(Paths.get("src/main/cert.der")));
		// Every data source reports 500 ms of audio and no preparation delay, so a player prepares
		// at once.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/** Gives the installed package this signing certificate, as a device does for a signed APK. */
	static void sign(byte[] certificate) {
		Context context = RuntimeEnvironment.getApplication();
		// Changing the installed package info in place makes the app's later signature queries see
		// this certificate.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
				new Signature[] { new Signature(certificate) };
	}

	/** For tests: static state as in a new process, then the host's part. */
	static void newProcess() throws Exception {
		// The repository caches what it read, so it must be cleared for a new signature to take
		// effect.
		setStatic(NameRepository.class, "instance", null);
		// Set by reflection because the field cannot be reached from here; the counts in AdsTest
		// for taps 3 and 7 start from this value.
		setStatic(AdBaseActivity.class, "interstitialRequests", 1);
		AdBaseActivity.interstitialShown = 0;
		install();
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		// A null target sets the static field.
		field.set(null, value);
	}

	/** Starts the activity that the package's launch intent names. */
	static ActivityController<? extends Activity> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start and resume and makes the window visible.
		return Robolectric.buildActivity(type, intent).setup();
	}
}
