/*
 * Acts only on window-state changes, and reads the on/off switch and three "~"-separated package
 * lists from the default preferences on every event. If a listed app is not the last verified one,
 * it starts the PIN screen in a new task and passes that app's package. Going to an unlisted app
 * clears the record, so the next return asks again. The wake lock and the saved rotation setting
 * live in two fields, so each toggle acts only when its state actually changes.
 */
package com.draritro.bhanuapplocker;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import com.draritro.bhanuapplocker.passcode.PasscodeUnlockActivity;

/**
 * Watches which app comes to the front and applies its locks: the PIN screen for SELECTEDAPPS,
 * the screen kept on for SELECTEDAPPS_SCREEN, auto-rotate off for SELECTEDAPPS_ROTATION.
 */
public class WindowChangeDetectingService extends AccessibilityService {

	/**
	 * Non-null exactly while the screen is held on; keepScreenOn uses null to mean "not held".
	 */
	PowerManager.WakeLock screenLock;
	/** The auto-rotate setting before rotation lock turned it off; -1 while not locked. */
	int savedRotation = -1;

	/** True when packageName is one entry of the "~"-separated list. */
	public static boolean isAppSelected(String selectedApps, String packageName) {
		// Blank pieces are skipped, and matching ignores case and surrounding spaces. For example,
		// "a~~ B ~" matches "a" and "b", but never an empty name.
		for (String app : selectedApps.split("~")) {
			if (app.trim().length() > 0 && app.trim().equalsIgnoreCase(packageName))
				return true;
		}
		return false;
	}

	/** True when the accessibility service id is among the enabled ones. */
	public static boolean isServiceEnabled(Context context, String id) {
		// This may be null when no service is enabled, which is why null is tested below.
		String enabled = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
		// Comparing parsed ComponentNames rather than strings makes the short form "pkg/.Cls"
		// equal the full form "pkg/pkg.Cls".
		ComponentName service = ComponentName.unflattenFromString(id);
		if (enabled == null || service == null)
			return false;
		for (String enabledId : enabled.split(":")) {
			if (service.equals(ComponentName.unflattenFromString(enabledId)))
				return true;
		}
		return false;
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		// Other event types, and events without a package, are ignored.
		if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED || event.getPackageName() == null)
			return;
		String packageName = event.getPackageName().toString();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// With the switch off, any held wake lock and any rotation lock are undone, and nothing
		// else is applied.
		if (!prefs.getBoolean("SERVICEON", false)) {
			keepScreenOn(false);
			lockRotation(false);
			return;
		}
		// The app's own windows, such as the PIN screen, change nothing, so the verified record
		// and the current locks survive them.
		if (packageName.equals(getPackageName()))
			return;
		if (!isAppSelected(prefs.getString("SELECTEDAPPS", ""), packageName)) {
			// Example: Mail was verified, then Notes comes to the front. The record is cleared
			// here, so returning to Mail asks for the PIN again.
			prefs.edit().remove("lastVerifiedPackageName").commit();
		} else if (!packageName.equals(prefs.getString("lastVerifiedPackageName", ""))) {
			Intent unlock = new Intent(this, PasscodeUnlockActivity.class);
			unlock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			unlock.putExtra("lastVerifiedPackageName", packageName);
			startActivity(unlock);
		}
		// Both checks run on every event, so switching to an app that isn't listed releases these
		// locks.
		keepScreenOn(isAppSelected(prefs.getString("SELECTEDAPPS_SCREEN", ""), packageName));
		lockRotation(isAppSelected(prefs.getString("SELECTEDAPPS_ROTATION", ""), packageName));
	}

	@SuppressWarnings("deprecation")
	void keepScreenOn(boolean on) {
		// The null test keeps at most one lock; a second "on" event does not acquire again.
		if (on && screenLock == null) {
			PowerManager power = (PowerManager) getSystemService(Context.POWER_SERVICE);
			screenLock = power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bhanuapplocker:screen");
			screenLock.acquire();
		} else if (!on && screenLock != null) {
			screenLock.release();
			screenLock = null;
		}
	}

	void lockRotation(boolean on) {
		ContentResolver resolver = getContentResolver();
		// The user's setting is saved only on the first lock, so later events can't overwrite it
		// with the 0 just written. Example: a setting of 1 is saved as 1 and set to 0; leaving
		// restores 1. An absent setting reads as 0.
		if (on && savedRotation < 0) {
			savedRotation = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
			Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
		} else if (!on && savedRotation >= 0) {
			Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, savedRotation);
			savedRotation = -1;
		}
	}

	@Override
	public void onInterrupt() {
	}
}
