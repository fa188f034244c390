// Stand-in for the Facebook SDK's start-up class: a sign-in service can't be had here, and nothing
// else in the stand-in needs starting.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
