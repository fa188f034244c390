// Stand-in for the Facebook SDK's share dialog: a sign-in service can't be had here, so showing
// hands the content's link to Android's share sheet, started for result under this dialog's
// request code; a result that comes back OK reaches the callback as a Sharer.Result.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    static final int REQUEST_CODE = 0xfb01;
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.register(REQUEST_CODE, callback, new Sharer.Result());
    }

    /** Whether content of this type can be shown. */
    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    public void show(ShareLinkContent content) {
        share(activity, content.title + "\n" + content.description + "\n" + content.link, REQUEST_CODE);
    }

    static void share(Activity activity, String text, int requestCode) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivityForResult(Intent.createChooser(send, null), requestCode);
    }
}
