/*
 * Fills the fragment's two app lists off the UI thread from the device's launcher activities, then
 * hands the combined list to the adapter. onPreExecute empties the adapter, and loadApps rebuilds
 * unselectedApps and listedApps from the package manager and a stored selection string picked by
 * mode. showResult then pushes listedApps into the adapter and stops the refresh spinner.
 */
package com.draritro.bhanuapplocker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.util.Collections;
import java.util.List;

class AppListLoader extends AsyncTask<Void, Void, Void> {
	final appListFragment fragment;

	/**
	 * mode picks the preference key that holds the selection: 0 reads SELECTEDAPPS, 1 reads
	 * SELECTEDAPPS_SCREEN and 2 reads SELECTEDAPPS_ROTATION; any other value keeps the
	 * SELECTEDAPPS string read first.
	 */
	public AppListLoader(appListFragment flist, int m) {
		fragment = flist;
		mode = m;
	}

	int mode = 0;

	@Override
	protected Void doInBackground(Void... params) {
		return loadApps(params);
	}

	protected Void loadApps(Void... params) {
		// Both lists are emptied first so a reload does not keep entries from the previous run.
		fragment.unselectedApps.clear();
		fragment.listedApps.clear();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.activity);
		String selectedApps = prefs.getString("SELECTEDAPPS", "");
		if (mode == 0)
			selectedApps = prefs.getString("SELECTEDAPPS", "");
		if (mode == 1)
			selectedApps = prefs.getString("SELECTEDAPPS_SCREEN", "");
		if (mode == 2)
			selectedApps = prefs.getString("SELECTEDAPPS_ROTATION", "");
		PackageManager manager = fragment.activity.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> availableActivities = manager.queryIntentActivities(intent, 0);
		for (ResolveInfo resolveInfo : availableActivities) {
			AppInfo app = new AppInfo(fragment.activity, resolveInfo);
			// The locker's own package is left out of the list.
			if (app.getPackageName().equalsIgnoreCase(fragment.activity.getPackageName()))
				continue;

			// Selection is a substring test on the stored string, so a package counts as selected
			// when its name appears anywhere in it; with an empty string every app goes to
			// unselectedApps.
			if (selectedApps.contains(app.getPackageName()) == false) {
				fragment.unselectedApps.add(app);
			} else
				fragment.listedApps.add(app);
		}
		// Each group is sorted by AppInfo's natural order on its own before the two are joined.
		Collections.sort(fragment.unselectedApps);
		Collections.sort(fragment.listedApps);
		// From here listedApps holds the full list with selected apps first. unselectedApps
		// still holds only the unselected ones.
		fragment.listedApps.addAll(fragment.unselectedApps);
		// this is like a dummy call to load all images to the memory.
		for (Object app : fragment.listedApps) {
			((AppInfo) app).getIcon();
		}
		return null;
	}

	protected void onPreExecute() {
		// clear the list before reloading
		fragment.appAdapter.clearItems();
		super.onPreExecute();
	}

	protected void onPostExecute(Void result) {
		showResult(result);
	}

	protected void showResult(Void params) {
		fragment.appAdapter.addItems(fragment.listedApps);
		fragment.swipeRefresh.setRefreshing(false);
		super.onPostExecute(params);
	}
}
