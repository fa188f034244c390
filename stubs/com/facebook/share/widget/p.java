// Stand-in for the Facebook SDK's share dialog (obfuscated p): a sign-in service can't be had
// here, so showing hands the content's link to Android's share sheet, started for result under
// this dialog's request code; a result that comes back OK reaches the callback as a b_2.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.n;
import com.facebook.r;
import com.facebook.share.b.f;

public class p {
    static final int REQUEST_CODE = 0xfb01;
    private final Activity activity;

    public p(Activity activity) {
        this.activity = activity;
    }

    public void a(n callbackManager, r callback) {
        callbackManager.register(REQUEST_CODE, callback, new com.facebook.share.b_2());
    }

    /** Whether content of this type can be shown. */
    public static boolean a(Class<?> contentType) {
        return contentType == f.class;
    }

    public void a(f content) {
        share(activity, content.title + "\n" + content.description + "\n" + content.link, REQUEST_CODE);
    }

    static void share(Activity activity, String text, int requestCode) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivityForResult(Intent.createChooser(send, null), requestCode);
    }
}
