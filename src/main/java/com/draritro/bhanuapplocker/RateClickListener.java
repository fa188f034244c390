/*
 * Handles the rating prompt's positive button by opening this app's store page through a market:
 * URI. isRateclicked is committed before the launch, so showRateDialog stops showing the prompt
 * even when no store app can handle the intent; in that case a toast is shown instead.
 */
package com.draritro.bhanuapplocker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

class RateClickListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final SharedPreferences preferences;

    RateClickListener(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        preferences.edit().putBoolean("isRateclicked", true).commit();
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.txt_MarketNA), Toast.LENGTH_LONG).show();
        }
    }
}
