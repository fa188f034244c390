package com.draritro.bhanuapplocker;

/**
 * Each call starts a new AppListLoader for the fragment's current mode.
 */
class AppListRefreshListener implements android.support.v4.widget.ac
{

    final appListFragment fragment;

    AppListRefreshListener(appListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        new AppListLoader(fragment, fragment.mode).execute();
    }
}
