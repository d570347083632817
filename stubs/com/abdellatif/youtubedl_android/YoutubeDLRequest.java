// Stand-in for com.abdellatif.youtubedl_android.YoutubeDLRequest of the unserved youtubedl-android
// fork: the address of the page to look into.
package com.abdellatif.youtubedl_android;

public class YoutubeDLRequest {
    private final String url;

    public YoutubeDLRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
