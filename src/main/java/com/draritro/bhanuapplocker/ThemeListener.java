/*
 * Handles a colour picked in the settings colour picker. It stores the colour as the current
 * theme, recolours the action bar, tab indicator and settings buttons, and saves a translucent
 * variant of the theme string. The variant is found by locating the picked colour's index in
 * SettingsFragment.themeColors and reading the matching theme resource, so that array must stay in
 * theme_1 to theme_12 order. On Lollipop and later, the status and navigation bars also take the
 * new colour.
 */
package com.draritro.bhanuapplocker;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.draritro.bhanuapplocker.material.MainActivity;

class ThemeListener implements com.fourmob.colorpicker.ColorPickerSwatch.OnColorSelectedListener {

	final SettingsFragment mainFragment;

	ThemeListener(SettingsFragment s) {
		mainFragment = s;
	}

	@SuppressLint("NewApi")
	@Override
	public void onColorSelected(int color) {
		// Committed synchronously before the refresh calls below, which read the theme back
		// through myApplication.getCurrentTheme.
		myApplication.prefs.edit().putInt("currenttheme", color).commit();
		myApplication.applyThemeToActionBar();
		MainActivity.tabIndicator.setBackgroundColor(myApplication.getCurrentTheme());
		mainFragment.refreshButtonColors();
		// Starts as theme_1 and is replaced by the string of the matched index before it is used.
		String sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_1);
		for (int i = 0; i <= mainFragment.themeColors.length; i++) {
			if (mainFragment.themeColors[i] == color) {
				switch (i) {
					case 0:
						sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_1);
						break;
					case 1:
						sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_2);
						break;
					case 2:
						sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_3);
						break;
					case 3:
						sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_4);
						break;
					case 4:
						sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_5);
						break;
					case 5:
						sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_6);
						break;
					case 6:
						sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_7);
						break;
					case 7:
						sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_8);
						break;
					case 8:
						sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_9);
						break;
					case 9:
						sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_10);
						break;
					case 10:
						sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_11);
						break;
					case 11:
						sCurrentTheme = myApplication.mainActivity.getString(R.string.theme_12);
						break;
				}
				// same color with a 0x40 alpha prefix
				String sColor = "#40" + sCurrentTheme.substring(1, sCurrentTheme.length());
				myApplication.prefs.edit().putString("currentthemealpha", sColor).commit();
				// Stops at the first index whose colour equals the pick.
				break;
			}
		}
		// Bar colours need API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
		// setStatusBarColor and setNavigationBarColor to take effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = mainFragment.getActivity().getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(myApplication.getCurrentTheme());
			window.setNavigationBarColor(myApplication.getCurrentTheme());
		}
	}
}
