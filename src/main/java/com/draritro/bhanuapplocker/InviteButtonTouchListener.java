/*
 * Gives image buttons a pressed look: on press the drawable is dimmed with a translucent grey
 * filter, and on release or cancel the filter is cleared and the button is redrawn.
 */
package com.draritro.bhanuapplocker;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

class InviteButtonTouchListener implements View.OnTouchListener {
    final InviteFriendsActivity activity;

    InviteButtonTouchListener(InviteFriendsActivity activity) {
        this.activity = activity;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                   ((ImageButton) v).getDrawable().setColorFilter(Color.argb(150, 155, 155, 155), PorterDuff.Mode.DST_IN);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                    ((ImageButton) v).getDrawable().clearColorFilter();
                    ((ImageButton) v).invalidate();
                }
        }
        // Returning false leaves the event unconsumed, so the button's normal click handling still
        // runs.
        return false;
    }
}
