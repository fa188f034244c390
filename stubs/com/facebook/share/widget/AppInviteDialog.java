// Stand-in for the Facebook SDK's app invite dialog: showing hands the app link to Android's share
// sheet under this dialog's request code; a result that comes back OK reaches the callback as a
// Result.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {
    static final int REQUEST_CODE = 0xfb02;

    public AppInviteDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        callbackManager.register(REQUEST_CODE, callback, new Result());
    }

    /** Whether invites can be shown. */
    public static boolean canShow() {
        return true;
    }

    public static void show(Activity activity, AppInviteContent content) {
        ShareDialog.share(activity, content.appLink, REQUEST_CODE);
    }

    public static class Result {
    }
}
