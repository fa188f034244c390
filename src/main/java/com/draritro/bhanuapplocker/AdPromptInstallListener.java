/*
 * Positive-button handler for the promotion dialog; it opens the store page of the promoted app
 * chosen when the dialog was built.
 */
package com.draritro.bhanuapplocker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class AdPromptInstallListener implements DialogInterface.OnClickListener {
    /**
     * Index into MarketPromotions.packageNames that was drawn at random, so it has to stay within
     * that array's bounds.
     */
    private final int adIndex;
    private final Activity activity;

    AdPromptInstallListener(int randomIndex,Activity activity) {
        adIndex=randomIndex;
        this.activity=activity;

    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        Uri uri = Uri.parse("market://details?id=" + MarketPromotions.packageNames[adIndex]);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // If no store app can handle the market: URI, a long toast reports that the market is
        // unavailable and the app does not crash.
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.txt_MarketNA), Toast.LENGTH_LONG).show();
        }
    }
}
