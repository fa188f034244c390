/*
 * Sends users to the Play Store, either to this app's page, to a given package, or to one of nine
 * promoted apps kept in parallel arrays. Counters in myApplication.prefs space out a promotion
 * dialog and the invite screen, so each call to a show method counts toward the next prompt. All
 * methods read myApplication's static fields and need prefs and appContext set; the store-page
 * methods also need mainActivity.
 */
package com.draritro.bhanuapplocker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.Random;

public class MarketPromotions {
    /**
     * The same index gives one app's package, title and description, and showAdPrompt draws
     * indices 0 to 8, so all three arrays must keep nine entries in matching order.
     */
    static String[] packageNames=new String[]{"com.example.abcdforkids","com.example.recentapps","com.example.screenoff","com.example.appsinnotification","com.example.notificationreminders","com.example.childlocklauncher","com.example.quoteoftheday","com.example.anytextwidget","com.example.volumebutton"};
    static String[] appNames=new String[]{"Learn By Fun - Education App","DIESEL - The most used apps","Screen Off Pro","TUFFS Notification Shortcuts","Notification Reminders","Child Lock","Quote of the day","Simple Text Widget","Volume Button",};
    static String[] appDescriptions=new String[]{"Give young learners a head start in school","Quicky access most recent apps from notification","Power key is hard to press? Use Screen off Pro to turn off the screen. Lock with Style","Easy and fast access to your favourite apps from notification panel","Quick reminders on the go in 3 seconds","Secure mobile from kids, Give access to only selected apps.","Daily inspirational quotes with customizable widgets.","Stylist text on home screen, use it as page headers, notes, App Icons.","Avoid physical volume keys, Use Floating volume panel."};

    public static void openOwnMarketPage() {
        // Launches from mainActivity and shows a toast when no app can handle the market: link.
        Uri uri = Uri.parse("market://details?id="+myApplication.appContext.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            myApplication.mainActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(myApplication.mainActivity,myApplication.mainActivity.getString(R.string.txt_PlaystoreNull),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The counter runs from 0 to 16. Calls that read 0 to 14 only increment it, the call that
     * reads 15 stores 16 and shows the dialog, and the next call reads 16 and resets it to 0. The
     * prompt therefore appears on the 16th call, then on the 33rd, and every 17 calls after that.
     */
    public static void showAdPrompt(Activity activity) {
        int showFrequency=16;
        int showCount=myApplication.prefs.getInt("countofadprompt",0);

        if(showCount>=showFrequency)
            myApplication.prefs.edit().putInt("countofadprompt",0).commit();
        else
        {
            myApplication.prefs.edit().putInt("countofadprompt",showCount+1).commit();
            if(showCount==(showFrequency-1))
            {
                // nextInt(9) returns a value from 0 to 8, which is a valid index into each
                // promotion array.
                int random=new Random().nextInt(9);

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Install " + appNames[random]);
                builder.setMessage(appDescriptions[random]);
                builder.setPositiveButton("Install", new AdPromptInstallListener(random,activity)).setNegativeButton(activity.getString(R.string.txt_RemindMe), new AdPromptDismissListener());
                builder.show();
            }
        }
    }

    public static void openMarketPage(String packageName)
    {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
           myApplication.mainActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(myApplication.mainActivity, myApplication.mainActivity.getString(R.string.txt_MarketNA), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the same cycle as showAdPrompt with 21, so the invite screen opens on the 21st call,
     * then the 43rd, and every 22 calls after that.
     */
    public static void showInvitePrompt(Activity activity) {
        int showFrequency=21;
        int showCount=myApplication.prefs.getInt("countofinviteask",0);

        if(showCount>=showFrequency)
            myApplication.prefs.edit().putInt("countofinviteask",0).commit();
        else
        {
            myApplication.prefs.edit().putInt("countofinviteask",showCount+1).commit();
            if(showCount==(showFrequency-1))
            {
                activity.startActivity(new Intent(activity,InviteFriendsActivity.class));
            }
        }
    }

    /**
     * Counts calls until the fifth one, which reads a stored 4, opens the invite screen and sets
     * firsttimeasked; after that the method does nothing, because nothing here clears the flag.
     */
    public static void showFirstTimeInvitePrompt(Activity activity) {
        int showFrequency=5;
        if(!myApplication.prefs.getBoolean("firsttimeasked",false))
        {
            int showCount=myApplication.prefs.getInt("countofinviteaskfirsttime",0);
            myApplication.prefs.edit().putInt("countofinviteaskfirsttime",showCount+1).commit();

            if(showCount==(showFrequency-1))
            {
               activity.startActivity(new Intent(activity,InviteFriendsActivity.class));
               myApplication.prefs.edit().putBoolean("firsttimeasked",true).commit();
            }

        }
    }
}
