package com.draritro.bhanuapplocker;

/**
 * Only the result callback stores anything, setting fbinvitesent; the other two leave preferences
 * untouched.
 */
class InviteCallback implements com.facebook.r {
    final UnlockFragment fragment;

    InviteCallback(UnlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(com.facebook.t error) {
    }

    public void markInviteSent(com.facebook.share.widget.f result) {
        myApplication.prefs.edit().putBoolean("fbinvitesent", true).commit();
    }

    @Override
    public void a(Object result) {
        markInviteSent((com.facebook.share.widget.f) result);
    }

}
