// Stand-in for the Google+ share intent builder (obfuscated j): builds an ACTION_SEND intent with
// the given type, text and link.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class j {
    private final Intent intent = new Intent(Intent.ACTION_SEND);
    private CharSequence text = "";
    private Uri link;

    public j(Activity activity) {
    }

    public j a(String type) {
        intent.setType(type);
        return this;
    }

    public j a(CharSequence text) {
        this.text = text;
        return this;
    }

    public j a(Uri link) {
        this.link = link;
        return this;
    }

    public Intent a() {
        return intent.putExtra(Intent.EXTRA_TEXT, link == null ? text : text + " " + link);
    }
}
