// Stand-in for the Facebook SDK's callback manager: hands an activity result to the callback a
// dialog registered under the result's request code.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

public class CallbackManager {
    private final SparseArray<FacebookCallback<Object>> callbacks = new SparseArray<>();
    private final SparseArray<Object> results = new SparseArray<>();

    /** Called by the dialogs: result is what the callback gets when the request goes through. */
    @SuppressWarnings("unchecked")
    public void register(int requestCode, FacebookCallback<?> callback, Object result) {
        callbacks.put(requestCode, (FacebookCallback<Object>) callback);
        results.put(requestCode, result);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback<Object> callback = callbacks.get(requestCode);
        if (callback == null)
            return false;
        if (resultCode == Activity.RESULT_OK)
            callback.onSuccess(results.get(requestCode));
        else
            callback.onCancel();
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
