// Stand-in for the Facebook SDK's link share content builder (obfuscated h).
package com.facebook.share.b;

import android.net.Uri;

public class h {
    private String title;
    private String description;
    private Uri link;

    public h b(String title) {
        this.title = title;
        return this;
    }

    public h a(String description) {
        this.description = description;
        return this;
    }

    public h a(Uri link) {
        this.link = link;
        return this;
    }

    public f a() {
        return new f(title, description, link);
    }
}
