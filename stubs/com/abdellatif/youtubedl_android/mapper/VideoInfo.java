// Stand-in for the VideoInfo of the unserved youtubedl-android fork: what getInfo found on a page,
// the video's URL, file extension, title and picture (null when the page names none).
package com.abdellatif.youtubedl_android.mapper;

public class VideoInfo {
    private final String url;
    private final String ext;
    private final String title;
    private final String thumbnail;

    public VideoInfo(String url, String ext, String title, String thumbnail) {
        this.url = url;
        this.ext = ext;
        this.title = title;
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public String getExt() {
        return ext;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
