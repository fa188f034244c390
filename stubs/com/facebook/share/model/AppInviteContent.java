// Stand-in for the Facebook SDK's app invite content and its builder.
package com.facebook.share.model;

/**
 * Built values sit in public fields; the SDK class has getters instead.
 */
public class AppInviteContent {
    public final String appLink;
    public final String previewImage;

    AppInviteContent(String appLink, String previewImage) {
        this.appLink = appLink;
        this.previewImage = previewImage;
    }

    public static class Builder {
        private String appLink;
        private String previewImage;

        public Builder setApplinkUrl(String appLink) {
            this.appLink = appLink;
            return this;
        }

        public Builder setPreviewImageUrl(String previewImage) {
            this.previewImage = previewImage;
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent(appLink, previewImage);
        }
    }
}
