// Stand-in for the store's in-app billing service, which can't be had here: every purchase
// answers unpaid. Only tests put another Billing in its place.
package com.android.vending.billing;

import android.app.Activity;

public class Billing {
    public static Billing service = new Billing();

    /** Buys productId for the user; true only when it was paid for. */
    public boolean buy(Activity activity, String productId) {
        return false;
    }
}
