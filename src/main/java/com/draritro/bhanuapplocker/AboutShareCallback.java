package com.draritro.bhanuapplocker;

import com.facebook.share.b_2;

/**
 * Share callback for the About screen; results, cancels and errors are all ignored.
 */
class AboutShareCallback implements com.facebook.r
{
    final AboutAppFragment fragment;

    AboutShareCallback(AboutAppFragment fragment) {
        this.fragment = fragment;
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
        a((b_2) result);
    }
}
