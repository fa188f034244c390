/*
 * A swipe-to-refresh gesture starts a new AppListLoader task for the fragment in its current mode,
 * which reloads the app list.
 */
package com.draritro.bhanuapplocker;

import android.support.v4.widget.SwipeRefreshLayout;

class AppListRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{

    final appListFragment fragment;

    AppListRefreshListener(appListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new AppListLoader(fragment, fragment.mode).execute();
    }
}
