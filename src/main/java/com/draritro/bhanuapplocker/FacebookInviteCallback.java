/*
 * Receives the result of a Facebook share started from the invite screen; success, cancellation
 * and error are each accepted with no follow-up work.
 */
package com.draritro.bhanuapplocker;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class FacebookInviteCallback implements FacebookCallback<Sharer.Result> {
    final InviteFriendsActivity activity;

    FacebookInviteCallback(InviteFriendsActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(Sharer.Result result) {
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {

    }
}
