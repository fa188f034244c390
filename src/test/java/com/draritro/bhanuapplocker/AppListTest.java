/*
 * Drives MainActivity's app-list page through a full start. Setup installs three launcher apps
 * into the shadow package manager, marks Notes as app-locked and opens the list from the Settings
 * page. It also runs AsyncTasks inline, so the list loads without waiting. Tests read each row
 * back as its label plus "*" when its box is checked. They then check the order, the
 * pull-to-refresh, the ad banner, each lock mode's separate store and the exact "~"-separated
 * strings the list writes.
 */
package com.draritro.bhanuapplocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.draritro.bhanuapplocker.material.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppListTest extends AppTest {

    /**
     * The app needs both a package and an activity with a MAIN/LAUNCHER filter. The filter is
     * added to an activity already registered, which is why the calls come in this order.
     */
    static void installLauncherApp(String packageName, String label) {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.nonLocalizedLabel = label;
        shadowOf(packages).installPackage(app);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(packages).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packages).addIntentFilterForActivity(main, launcher);
    }

    MainActivity activity;
    ListView list;

    @Before
    public void openAppList() {
        // Makes AsyncTask work run on the calling thread, so the list's load finishes inside
        // click() and idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        installLauncherApp("com.example.notes", "Notes");
        installLauncherApp("com.example.camera", "Camera");
        installLauncherApp("com.example.bank", "Bank");
        // The trailing "~" follows the stored format that the list itself writes, as the last test
        // shows.
        prefs().edit().putString("SELECTEDAPPS", "com.example.notes~").commit();
        activity = start();
        click(activity, R.id.viewAppConfig);
        list = activity.findViewById(R.id.list);
    }

    /**
     * Idles first so pending loads and redraws are done. With Notes selected, this gives
     * ["Notes*", "Bank", "Camera"].
     */
    private List<String> rows() {
        idle();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            labels.add(((TextView) row.findViewById(R.id.txtAppName)).getText()
                    + (((CheckBox) row.findViewById(R.id.chkAppSelected)).isChecked() ? "*" : ""));
        }
        return labels;
    }

    /**
     * Fails the test, naming the missing label, rather than returning null.
     */
    private View row(String label) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.txtAppName)).getText().toString().equals(label))
                return list.getChildAt(i);
        throw new AssertionError(label);
    }

    @Test
    public void listsLauncherAppsSelectedFirstWithoutThisApp() {
        // The selected Notes comes first, then the unselected apps with Bank before Camera; the
        // refresh spinner must have stopped.
        assertEquals(Arrays.asList("Notes*", "Bank", "Camera"), rows());
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipe_container)).isRefreshing());
        // Compares constant states because two getDrawable calls give two distinct objects.
        assertEquals(activity.getResources().getDrawable(R.drawable.lock_closed).getConstantState(),
                row("Notes").findViewById(R.id.imgLockUnlock).getBackground().getConstantState());
    }

    @Test
    public void tapsSelectAndUnselectInEachModesOwnStore() {
        int[] modeButtons = { R.id.buttonAppLock, R.id.buttonScreenLock, R.id.buttonRotationLock };
        String[] keys = { "SELECTEDAPPS", "SELECTEDAPPS_SCREEN", "SELECTEDAPPS_ROTATION" };
        int[] helpTexts = { R.string.txt_HelpTextAppLock, R.string.txt_HelpTextScreenLock, R.string.txt_HelpTextRotationLock };
        // Goes from rotation lock back to app lock, so the app-lock button is tapped last instead
        // of only being the starting mode. Each tap must show that mode's help text and tint its
        // button primary_new.
        for (int mode = 2; mode >= 0; mode--) {
            click(activity, modeButtons[mode]);
            assertEquals(activity.getString(helpTexts[mode]), ((TextView) activity.findViewById(R.id.txtHelpText)).getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.viewHelpText).getVisibility());
            assertEquals(activity.getColor(R.color.primary_new), ((android.graphics.drawable.GradientDrawable)
                    activity.findViewById(modeButtons[mode]).getBackground()).getColor().getDefaultColor());
            String before = prefs().getString(keys[mode], "");
            // A row tap toggles the app only in the current mode's key.
            row("Bank").performClick();
            assertTrue(WindowChangeDetectingService.isAppSelected(prefs().getString(keys[mode], ""), "com.example.bank"));
            ((CheckBox) row("Camera").findViewById(R.id.chkAppSelected)).performClick();
            // Tapping the checkbox and then the lock icon toggles Camera twice, so it ends
            // unselected.
            row("Camera").findViewById(R.id.imgLockUnlock).performClick();
            assertFalse(WindowChangeDetectingService.isAppSelected(prefs().getString(keys[mode], ""), "com.example.camera"));
            assertTrue(rows().contains("Bank*"));
            row("Bank").performClick();
            assertFalse(WindowChangeDetectingService.isAppSelected(prefs().getString(keys[mode], ""), "com.example.bank"));
            // Compared with separators removed, since adding and removing can leave extra "~"; the
            // package names must end as they began.
            assertEquals(before.replace("~", ""), prefs().getString(keys[mode], "").replace("~", ""));
        }
        // Tapping the help panel hides it.
        click(activity, R.id.viewHelpText);
        assertEquals(View.GONE, activity.findViewById(R.id.viewHelpText).getVisibility());
    }

    @Test
    public void pullingTheListDownReloadsIt() {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        // Changing the stored selection before the pull shows that the reload reads preferences
        // again: Camera now comes first.
        prefs().edit().putString("SELECTEDAPPS", "com.example.camera~").commit();
        long now = SystemClock.uptimeMillis();
        // A down at y=10 and a move to y=300 make a pull long enough to start refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        assertTrue(swipe.isRefreshing());
        // rows() idles, which lets the inline reload finish and clears the refreshing state.
        assertEquals(Arrays.asList("Camera*", "Bank", "Notes"), rows());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void unlockedUsersSeeNoBanner() {
        // The banner shows by default. Once isappunlocked is set, reselecting the list and then
        // Settings keeps it hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewAppBrainAdBanner1).getVisibility());
        prefs().edit().putBoolean("isappunlocked", true).commit();
        MainActivity.selectPage(1);
        assertEquals(View.GONE, activity.findViewById(R.id.viewAppBrainAdBanner1).getVisibility());
        MainActivity.selectPage(0);
        assertEquals(View.GONE, activity.findViewById(R.id.viewAppBrainAdBanner1).getVisibility());
    }

    @Test
    public void checkListenerAddsToAnEmptyListToOthersAndRemoves() {
        // An empty store gets "name~", and a non-empty one has "~name~" appended. Removing drops
        // "name~", so "com.example.bank~~com.example.camera~" turns into "~com.example.camera~".
        prefs().edit().putString("SELECTEDAPPS", "").commit();
        row("Bank").performClick();
        assertEquals("com.example.bank~", prefs().getString("SELECTEDAPPS", null));
        row("Camera").performClick();
        assertEquals("com.example.bank~~com.example.camera~", prefs().getString("SELECTEDAPPS", null));
        row("Bank").performClick();
        assertEquals("~com.example.camera~", prefs().getString("SELECTEDAPPS", null));
    }
}
