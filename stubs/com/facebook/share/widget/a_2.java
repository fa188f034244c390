// Stand-in for the Facebook SDK's app invite dialog (obfuscated a): showing hands the app link to
// Android's share sheet under this dialog's request code; a result that comes back OK reaches the
// callback as an f.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.n;
import com.facebook.r;

public class a_2 {
    static final int REQUEST_CODE = 0xfb02;

    public a_2(Activity activity) {
    }

    public void a(n callbackManager, r callback) {
        callbackManager.register(REQUEST_CODE, callback, new f());
    }

    /** Whether invites can be shown. */
    public static boolean e() {
        return true;
    }

    public static void a(Activity activity, com.facebook.share.b.a_2 content) {
        p.share(activity, content.appLink, REQUEST_CODE);
    }
}
