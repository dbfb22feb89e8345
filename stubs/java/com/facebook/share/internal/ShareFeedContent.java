// Stand-in for the Facebook Android SDK (sign-in and sharing service): a link post to share.
package com.facebook.share.internal;

import com.facebook.share.model.ShareContent;

public class ShareFeedContent extends ShareContent {
    private final String linkName;
    private final String link;
    private final String picture;

    private ShareFeedContent(String linkName, String link, String picture) {
        this.linkName = linkName;
        this.link = link;
        this.picture = picture;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLink() {
        return link;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Keeps only the link name, link and picture; the SDK's builder also takes a caption,
     * description, recipient id and media source.
     */
    public static class Builder {
        private String linkName;
        private String link;
        private String picture;

        public Builder setLinkName(String linkName) {
            this.linkName = linkName;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public ShareFeedContent build() {
            return new ShareFeedContent(linkName, link, picture);
        }
    }
}
