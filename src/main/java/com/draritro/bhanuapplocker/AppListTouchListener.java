/*
 * Any touch hides the fragment's help text; returning false lets the list still handle the touch
 * as usual.
 */
package com.draritro.bhanuapplocker;

import android.view.MotionEvent;
import android.view.View;

class AppListTouchListener implements View.OnTouchListener {
    final appListFragment fragment;

    AppListTouchListener(appListFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.hideHelpText();
        return false;
    }
}
