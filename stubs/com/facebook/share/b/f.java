// Stand-in for the Facebook SDK's link share content (obfuscated f).
package com.facebook.share.b;

import android.net.Uri;

public class f {
    public final String title;
    public final String description;
    public final Uri link;

    f(String title, String description, Uri link) {
        this.title = title;
        this.description = description;
        this.link = link;
    }
}
