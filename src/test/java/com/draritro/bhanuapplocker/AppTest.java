/*
 * A shared Robolectric base for the app tests, holding no state of its own. Its static helpers
 * start MainActivity through its whole lifecycle and read the default preferences. They also
 * advance the main looper by 100 ms after clicks, and pop or clear the queue of started
 * activities. Every helper works on the current Robolectric application.
 */
package com.draritro.bhanuapplocker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.draritro.bhanuapplocker.material.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as its launcher does and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static MainActivity start() {
        // setup() runs create, start, resume and visible, so onCreate's intents and prompts have
        // already been issued when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        // Moves the paused looper's clock ahead, so tasks posted with delays of up to 100 ms also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick calls the listener directly; idle() then runs whatever it posted.
        view.performClick();
        idle();
    }

    /** The next activity the app started, skipping none. */
    static Intent nextStarted() {
        // Pops one intent from the queue, or returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens the activity for intent as Android would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
