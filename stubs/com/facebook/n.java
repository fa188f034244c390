// Stand-in for the Facebook SDK's callback manager (obfuscated n): hands an activity result to the
// callback a dialog registered under the result's request code.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

public class n {
    private final SparseArray<r> callbacks = new SparseArray<>();
    private final SparseArray<Object> results = new SparseArray<>();

    /** Called by the dialogs: result is what the callback gets when the request goes through. */
    public void register(int requestCode, r callback, Object result) {
        callbacks.put(requestCode, callback);
        results.put(requestCode, result);
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        r callback = callbacks.get(requestCode);
        if (callback == null)
            return false;
        if (resultCode == Activity.RESULT_OK)
            callback.a(results.get(requestCode));
        else
            callback.a();
        return true;
    }
}
