/*
 * Toggles whether a single app is selected in the app list and writes the change to a
 * tilde-separated package list in shared preferences. The adapter's mode picks the list: 0 is
 * SELECTEDAPPS, 1 is SELECTEDAPPS_SCREEN and 2 is SELECTEDAPPS_ROTATION. Each click reloads that
 * list into the adapter's selectedKey, removes this package from it, and appends the package again
 * if the checkbox is now checked.
 */
package com.draritro.bhanuapplocker;

import android.view.View;

public class AppCheckListener implements View.OnClickListener
{
    final AppListAdapter appSelector;
    AppViewHolder holder;
    AppInfo appInfo;

    public AppCheckListener(AppListAdapter appSelector,AppViewHolder holder,AppInfo appInfo)
    {
        this.appSelector=appSelector;
        this.holder=holder;
        this.appInfo=appInfo;
    }
    @Override
    public void onClick(View v) {


        // A click on the row rather than on the checkbox flips the checkbox by hand and sets the
        // lock icon to match; a click on the checkbox has already toggled its own state.
        if(v.getId()!=R.id.chkAppSelected)
        {
            holder.selectedCheckBox.setChecked(!holder.selectedCheckBox.isChecked());
            if(holder.selectedCheckBox.isChecked()) {
                appSelector.setModeIcon(appSelector.mode, holder.lockIcon, true);
            }
            else {
                appSelector.setModeIcon(appSelector.mode, holder.lockIcon, false);
            }
        }
        // A mode other than 0 to 2 leaves selectedKey holding whatever value it had before.
        switch (appSelector.mode)
        {

            case 0:
                appSelector.selectedKey = SettingsFragment.prefs.getString("SELECTEDAPPS", "");
                break;
            case 1:
                appSelector.selectedKey = SettingsFragment.prefs.getString("SELECTEDAPPS_SCREEN", "");
                break;
            case 2:
                appSelector.selectedKey = SettingsFragment.prefs.getString("SELECTEDAPPS_ROTATION", "");
                break;
        }

        // A stored list longer than one character is rebuilt: each entry whose trimmed text
        // differs from this package, ignoring case, is kept with a trailing tilde. For example,
        // "a~b~" with b checked becomes "a~" and then "a~~b~".
        if (appSelector.selectedKey.length() > 1) {
            String[] selectedApps = appSelector.selectedKey.split("~");
            String newString = "";
            for (int i = 0; i < selectedApps.length; i++) {
                if (!selectedApps[i].trim().equalsIgnoreCase(appInfo.getPackageName()))
                    newString = newString + selectedApps[i] + "~";
            }
            if (holder.selectedCheckBox.isChecked())
                newString = newString + "~" + appInfo.getPackageName() + "~";

            switch (appSelector.mode) {
                case 0:
                    SettingsFragment.prefs.edit().putString("SELECTEDAPPS", newString).commit();
                    break;
                case 1:
                    SettingsFragment.prefs.edit().putString("SELECTEDAPPS_SCREEN", newString).commit();
                    break;
                case 2:
                    SettingsFragment.prefs.edit().putString("SELECTEDAPPS_ROTATION", newString).commit();
                    break;
            }
        } else {
            if (holder.selectedCheckBox.isChecked())
                switch (appSelector.mode) {
                    case 0:
                        SettingsFragment.prefs.edit().putString("SELECTEDAPPS", appInfo.getPackageName() + "~").commit();
                        break;
                    case 1:
                        SettingsFragment.prefs.edit().putString("SELECTEDAPPS_SCREEN", appInfo.getPackageName() + "~").commit();
                        break;
                    case 2:
                        SettingsFragment.prefs.edit().putString("SELECTEDAPPS_ROTATION", appInfo.getPackageName() + "~").commit();
                        break;
                }

        }
    }
}
