// Stand-in for the AppBrain ad service: an ad service can't be had here, so asking for an
// interstitial shows nothing.
package com.appbrain;

import android.content.Context;

public final class AppBrain {
    private static final AdService ads = new AdService();

    public static AdService getAds() {
        return ads;
    }

    public static class AdService {
        /** Would show an interstitial ad over the context's activity. */
        public boolean showInterstitial(Context context) {
            return false;
        }
    }
}
