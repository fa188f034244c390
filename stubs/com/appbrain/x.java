// Stand-in for the AppBrain ad service (obfuscated x): an ad service can't be had here, so asking
// for an interstitial shows nothing.
package com.appbrain;

import android.app.Activity;

public class x {
    private static final x ads = new x();

    public static x a() {
        return ads;
    }

    /** Would show an interstitial ad over the activity. */
    public boolean b(Activity activity) {
        return false;
    }
}
