/*
 * Handles the remind-later button by committing launch_count as 0, so checkRatePrompt reaches the
 * threshold of 5 again only after five more launches.
 */
package com.draritro.bhanuapplocker;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RemindLaterListener implements DialogInterface.OnClickListener {

    private final SharedPreferences preferences;

    RemindLaterListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        preferences.edit().putLong("launch_count", 0).commit();
    }
}
