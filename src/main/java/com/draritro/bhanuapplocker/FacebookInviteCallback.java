package com.draritro.bhanuapplocker;

import com.facebook.share.b_2;

/**
 * Share callback for the invite screen; every outcome is ignored.
 */
class FacebookInviteCallback implements com.facebook.r {
    final InviteFriendsActivity activity;

    FacebookInviteCallback(InviteFriendsActivity activity) {
        this.activity = activity;

    }

    public void a(b_2 result) {
    }

    @Override
    public void a() {

    }

    @Override
    public void a(com.facebook.t error) {

    }

    @Override
    public void a(Object result) {
        // The untyped overload casts and forwards to the typed one.
        a((b_2) result);
    }
}
