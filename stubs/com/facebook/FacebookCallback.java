// Stand-in for the Facebook SDK's result callback.
package com.facebook;

public interface FacebookCallback<RESULT> {
    /** The request went through. */
    void onSuccess(RESULT result);

    /** The user cancelled. */
    void onCancel();

    void onError(FacebookException error);
}
