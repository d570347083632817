// Stand-in for com.connectsdk.core.MediaInfo of the unserved Connect SDK (the TV discovery and
// control library): the media a stand-in TV is told to show or play.
package com.connectsdk.core;

public class MediaInfo {
    private final String url;
    private final String mimeType;
    private String title;
    private String description;

    private MediaInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String url, String mimeType) {
            info = new MediaInfo(url, mimeType);
        }

        public Builder setTitle(String title) {
            info.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            info.description = description;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
