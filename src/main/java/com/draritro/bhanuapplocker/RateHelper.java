/*
 * Decides when to ask the user to rate the app, counting launches in the default shared
 * preferences. checkRatePrompt bumps launch_count, records the first-launch time on its first run,
 * and once both the launch and day thresholds are met calls showRateDialog with the same editor.
 * showRateDialog shows the dialog unless isRateclicked is already set. The counter writes are
 * committed together at the end.
 */
package com.draritro.bhanuapplocker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class RateHelper {

    public static void checkRatePrompt(Context context) {
        final int DAYS_UNTIL_PROMPT = 0;//Min number of days
        final int LAUNCHES_UNTIL_PROMPT = 5;//Min number of launches

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Once dontshowagain is true, nothing is counted or written.
        if (prefs.getBoolean("dontshowagain", false))
            return;
        SharedPreferences.Editor editor = prefs.edit();
        // Example: a stored count of 4 becomes 5 here, which meets LAUNCHES_UNTIL_PROMPT.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first launch has been recorded yet.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // With DAYS_UNTIL_PROMPT at 0, the added span is 0 ms, so this check passes on any
            // launch and only the launch count gates the prompt.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(context,editor);
            }
        }
        // This commit runs right after the dialog is shown, before any button is tapped. The
        // buttons write through their own editors afterwards.
        editor.commit();
    }

    public static void showRateDialog(final Context context,final SharedPreferences.Editor editor) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if(!prefs.getBoolean("isRateclicked",false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.app_name));
            builder.setIcon(R.drawable.ic_launcher);
            builder.setMessage(context.getString(R.string.txt_ReviewDesc));
            builder.setPositiveButton(context.getString(R.string.txt_Review), new RateClickListener(context, prefs));
            builder.setNegativeButton(context.getString(R.string.txt_RemindMe), new RemindLaterListener(prefs));
            builder.create().show();
        }
    }
}
