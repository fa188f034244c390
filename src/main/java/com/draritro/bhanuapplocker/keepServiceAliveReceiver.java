/*
 * While SERVICEON is true, each broadcast schedules this receiver to fire again about four seconds
 * later and, unless stopbyself is set, starts WindowChangeDetectingService, so the service keeps
 * being restarted in a loop.
 */
package com.draritro.bhanuapplocker;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class keepServiceAliveReceiver extends BroadcastReceiver {

    AlarmManager alarmManager;
    SharedPreferences prefs;
    Intent serviceIntent;
    Intent receiverIntent;
    @Override
    public void onReceive(Context context, Intent intent) {
        prefs=PreferenceManager.getDefaultSharedPreferences(context);
        if(prefs.getBoolean("SERVICEON", false))
        {
            alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            receiverIntent = new Intent(context, keepServiceAliveReceiver.class);
            // The same request code and explicit intent yield a matching PendingIntent, so cancel
            // removes any earlier alarm before the new one is set, leaving only one pending.
            PendingIntent pending = PendingIntent.getBroadcast(context, 0,receiverIntent , PendingIntent.FLAG_ONE_SHOT);

            alarmManager.cancel(pending);
            // An RTC alarm uses wall-clock time and does not wake a sleeping device, so the loop
            // waits until the device is awake again.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis()+4000L, pending);

            if(!prefs.getBoolean("stopbyself", false))
            {
                serviceIntent = new Intent(context, WindowChangeDetectingService.class);
                serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startService(serviceIntent);
            }
        }
    }
}
