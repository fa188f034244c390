// Stand-in for the Facebook SDK's app invite content (obfuscated a).
package com.facebook.share.b;

public class a_2 {
    public final String appLink;
    public final String previewImage;

    a_2(String appLink, String previewImage) {
        this.appLink = appLink;
        this.previewImage = previewImage;
    }
}
