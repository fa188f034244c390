// Stand-in for the Facebook SDK's app invite content builder (obfuscated c).
package com.facebook.share.b;

public class c {
    private String appLink;
    private String previewImage;

    public c a(String appLink) {
        this.appLink = appLink;
        return this;
    }

    public c b(String previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public a_2 a() {
        return new a_2(appLink, previewImage);
    }
}
