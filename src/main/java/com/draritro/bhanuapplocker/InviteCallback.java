/*
 * Handles the result of the invite dialog: only a successful invite has an effect, storing
 * fbinvitesent as true in the shared preferences, while cancel and error are ignored.
 */
package com.draritro.bhanuapplocker;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.AppInviteDialog;

class InviteCallback implements FacebookCallback<AppInviteDialog.Result> {
    final UnlockFragment fragment;

    InviteCallback(UnlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
    }

    @Override
    public void onSuccess(AppInviteDialog.Result result) {
        myApplication.prefs.edit().putBoolean("fbinvitesent", true).commit();
    }

}
