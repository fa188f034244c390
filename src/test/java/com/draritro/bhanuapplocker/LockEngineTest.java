/*
 * Tests the lock engine. Events go to a fresh WindowChangeDetectingService in each test, and the
 * outcome is read from started activities, the shadow wake lock and the system and secure
 * settings. Further tests cover the keep-alive receiver's alarms and service start. They also
 * cover MainActivity's service button and the intro screen, and the PIN screen opened at start,
 * whose back press closes the app.
 */
package com.draritro.bhanuapplocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.draritro.bhanuapplocker.demo.appIntroActivity;
import com.draritro.bhanuapplocker.material.MainActivity;
import com.draritro.bhanuapplocker.passcode.PasscodeUnlockActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

public class LockEngineTest extends AppTest {
    /**
     * The short "package/.Class" form; one test checks that it matches the full form in the
     * enabled list.
     */
    static final String SERVICE_ID = "com.draritro.bhanuapplocker/.WindowChangeDetectingService";

    /**
     * A field initializer, so JUnit's new instance per test gives each test its own service, with
     * fresh wake-lock and rotation state.
     */
    private final WindowChangeDetectingService service = Robolectric.setupService(WindowChangeDetectingService.class);

    /**
     * Builds the only event type the service acts on.
     */
    private void comesToFront(String packageName) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        service.onAccessibilityEvent(event);
    }

    @Test
    public void lockedAppAsksForThePinUntilVerifiedAndAgainAfterLeaving() {
        AppListTest.installLauncherApp("com.example.mail", "Mail");
        prefs().edit().putBoolean("SERVICEON", true).putString("SELECTEDAPPS", "com.example.mail~").commit();
        comesToFront("com.example.mail");
        // The first activity started must be the PIN screen, carrying Mail's package.
        Intent unlock = nextStarted();
        assertEquals(PasscodeUnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("com.example.mail", unlock.getStringExtra("lastVerifiedPackageName"));

        PasscodeUnlockActivity screen = open(PasscodeUnlockActivity.class, unlock);
        assertEquals("Mail", ((TextView) screen.findViewById(R.id.txtAppNamePasscode)).getText().toString());
        // After the PIN is entered, the next Mail event must start nothing.
        PasscodeTest.enter(screen, "1234");
        comesToFront("com.example.mail");
        assertNull(nextStarted());

        // Notes clears the verified record, while the app's own window is ignored, so Mail asks
        // again.
        comesToFront("com.example.notes");
        comesToFront(RuntimeEnvironment.getApplication().getPackageName());
        comesToFront("com.example.mail");
        assertEquals("com.example.mail", nextStarted().getStringExtra("lastVerifiedPackageName"));
    }

    @Test
    public void nothingIsLockedWithTheServiceOff() {
        // SERVICEON is unset and reads as false, so neither the PIN screen nor a wake lock
        // appears, though Mail is in both lists.
        prefs().edit().putString("SELECTEDAPPS", "com.example.mail~").putString("SELECTEDAPPS_SCREEN", "com.example.mail~").commit();
        comesToFront("com.example.mail");
        assertNull(nextStarted());
        assertNull(ShadowPowerManager.getLatestWakeLock());
    }

    @Test
    public void screenLockKeepsTheScreenOnWhileItsAppIsInFront() {
        // The leading "~" checks that empty entries are skipped.
        prefs().edit().putBoolean("SERVICEON", true).putString("SELECTEDAPPS_SCREEN", "~com.example.video~").commit();
        comesToFront("com.example.video");
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        comesToFront("com.example.notes");
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        comesToFront("com.example.video");
        // With the switch off, the next event releases the held lock, even for the listed app.
        prefs().edit().putBoolean("SERVICEON", false).commit();
        comesToFront("com.example.video");
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void rotationLockTurnsAutoRotateOffAndBack() {
        Context context = RuntimeEnvironment.getApplication();
        // Auto-rotate starts at 1 so that a restore can be told apart from the default 0.
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        prefs().edit().putBoolean("SERVICEON", true).putString("SELECTEDAPPS_ROTATION", "com.example.reader~").commit();
        comesToFront("com.example.reader");
        assertEquals(0, Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
        comesToFront("com.example.notes");
        assertEquals(1, Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
    }

    @Test
    public void appSelectionMatchesWholeEntriesOnly() {
        // Pins the matching rules: blank entries are skipped, spaces trimmed and case ignored; no
        // prefix matches, and an empty name never matches.
        assertTrue(WindowChangeDetectingService.isAppSelected("a.b~~ C.D ~", "c.d"));
        assertFalse(WindowChangeDetectingService.isAppSelected("a.bc~", "a.b"));
        assertFalse(WindowChangeDetectingService.isAppSelected("~~", ""));
        assertFalse(WindowChangeDetectingService.isAppSelected("", "a.b"));
    }

    @Test
    public void serviceCountsAsEnabledInShortOrFullForm() {
        Context context = RuntimeEnvironment.getApplication();
        // With no enabled list yet, the answer is false.
        assertFalse(WindowChangeDetectingService.isServiceEnabled(context, SERVICE_ID));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.other/.Reader:com.draritro.bhanuapplocker/com.draritro.bhanuapplocker.WindowChangeDetectingService");
        assertTrue(WindowChangeDetectingService.isServiceEnabled(context, SERVICE_ID));
        // A longer class name with the same prefix does not count.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.draritro.bhanuapplocker/.WindowChangeDetectingServiceOld");
        assertFalse(WindowChangeDetectingService.isServiceEnabled(context, SERVICE_ID));
    }

    @Test
    public void keepAliveReceiverRearmsAndStartsTheService() {
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        keepServiceAliveReceiver receiver = new keepServiceAliveReceiver();
        // With SERVICEON false, the receiver schedules no alarm and starts no service.
        receiver.onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        prefs().edit().putBoolean("SERVICEON", true).putBoolean("stopbyself", true).commit();
        // With stopbyself set, the receiver schedules an alarm more than 3 s ahead but doesn't
        // start the service.
        receiver.onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(shadowOf(alarms).getNextScheduledAlarm().triggerAtTime > System.currentTimeMillis() + 3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        prefs().edit().putBoolean("stopbyself", false).commit();
        // With stopbyself cleared, the service is started and exactly one alarm stays scheduled.
        receiver.onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(new ComponentName(context, WindowChangeDetectingService.class),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent());
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void serviceButtonFlipsTheLockAndOpensTheIntroWhenNotEnabled() {
        MainActivity activity = start();
        TextView button = activity.findViewById(R.id.txtServiceStatus);
        // Drops the intents start() issued, so the first one read comes from the button.
        clearStarted();
        // While the service isn't enabled, the tap turns SERVICEON on and opens the intro screen,
        // whose button leads to Accessibility settings.
        click(activity, R.id.txtServiceStatus);
        assertTrue(prefs().getBoolean("SERVICEON", false));
        Intent intro = nextStarted();
        assertEquals(appIntroActivity.class.getName(), intro.getComponent().getClassName());
        click(open(appIntroActivity.class, intro), R.id.btnOpenAccessibility);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().getAction());

        // A second tap turns it off. With the service then listed as enabled, a tap turns it on
        // and shows the stop text.
        click(activity, R.id.txtServiceStatus);
        assertFalse(prefs().getBoolean("SERVICEON", true));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, SERVICE_ID);
        click(activity, R.id.txtServiceStatus);
        assertTrue(prefs().getBoolean("SERVICEON", false));
        assertEquals(activity.getString(R.string.txt_StopService), button.getText().toString());
        // Turning off starts nothing, and with the service enabled no intro opened either.
        click(activity, R.id.txtServiceStatus);
        assertEquals(activity.getString(R.string.txt_StartService), button.getText().toString());
        assertNull(nextStarted());
    }

    @Test
    public void startAsksForThePinAndBackClosesTheApp() {
        MainActivity activity = start();
        Intent protect = nextStarted();
        // start() can queue other activity intents first, so this skips ahead to the self_protect
        // one.
        while (!"self_protect".equals(protect.getAction()))
            protect = nextStarted();
        PasscodeUnlockActivity screen = open(PasscodeUnlockActivity.class, protect);
        // A full back press, down then up. The PIN screen then sends the user home and finishes
        // both itself and MainActivity.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(screen.isFinishing());
        assertTrue(activity.isFinishing());
    }
}
