/*
 * Keeps app-wide state in static fields: onCreate stores the instance, the application context and
 * the default shared preferences and initialises the Facebook SDK. The static helpers read those
 * fields, so they work only after onCreate has run.
 */
package com.draritro.bhanuapplocker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;

import com.draritro.bhanuapplocker.material.MainActivity;
import com.facebook.FacebookSdk;

public class myApplication extends Application {
	private static myApplication instance;
    public static SharedPreferences prefs;

    public static boolean isAppUnlocked(){
        return prefs.getBoolean("isappunlocked",false);
    }

    public static int getCurrentTheme() {
        // Falls back to the primary_color resource when no theme colour has been saved.
        return prefs.getInt("currenttheme",appContext.getResources().getColor(R.color.primary_color));
    }

    private int currentTheme;

    /**
     * Requires mainActivity to be assigned and to have an action bar; onCreate does not assign it.
     */
    public static void applyThemeToActionBar(){
        mainActivity.getActionBar().setBackgroundDrawable(new ColorDrawable(getCurrentTheme()));
    }

    public static String getCurrentThemeAlpha() {
        return prefs.getString("currentthemealpha", "#40c51162");
    }

    public static MainActivity mainActivity;
    public static Context appContext;
	@Override
	public void onCreate() {
		super.onCreate();
        instance=this;
		appContext = getApplicationContext();
        prefs=PreferenceManager.getDefaultSharedPreferences(appContext);
        currentTheme=prefs.getInt("currenttheme",appContext.getResources().getColor(R.color.primary_color));
        FacebookSdk.sdkInitialize(getApplicationContext());
	}


}
