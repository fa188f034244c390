/*
 * Closes the invite screen when its close control is clicked, by finishing the activity that owns
 * this listener.
 */
package com.draritro.bhanuapplocker;

import android.view.View;

class InviteCloseListener implements View.OnClickListener
{
    final InviteFriendsActivity activity;

    InviteCloseListener(InviteFriendsActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
