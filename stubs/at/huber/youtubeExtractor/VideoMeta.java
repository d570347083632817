// Stand-in for at.huber.youtubeExtractor.VideoMeta of the unserved android-youtubeExtractor
// library: a video's title and its high-quality picture.
package at.huber.youtubeExtractor;

public class VideoMeta {
    private final String title;
    private final String hqImageUrl;

    VideoMeta(String title, String hqImageUrl) {
        this.title = title;
        this.hqImageUrl = hqImageUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the URL it was given; the library builds it from the video id.
     */
    public String getHqImageUrl() {
        return hqImageUrl;
    }
}
