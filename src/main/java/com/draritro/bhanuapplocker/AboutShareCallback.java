/*
 * Receives the outcome of the Facebook link share started from the About screen; success,
 * cancellation and error each end with no further action.
 */
package com.draritro.bhanuapplocker;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class AboutShareCallback implements FacebookCallback<Sharer.Result>
{
    final AboutAppFragment fragment;

    AboutShareCallback(AboutAppFragment fragment) {
        this.fragment = fragment;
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
