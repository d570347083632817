// Stand-in for vimeoextractor.VimeoVideo of the unserved vimeo extractor library: a video's title,
// its streams by quality ("360p" -> URL) and its pictures by size ("base", "640" -> URL).
package vimeoextractor;

import java.util.Map;

public class VimeoVideo {
    private final String title;
    private final Map<String, String> streams;
    private final Map<String, String> thumbs;

    VimeoVideo(String title, Map<String, String> streams, Map<String, String> thumbs) {
        this.title = title;
        this.streams = streams;
        this.thumbs = thumbs;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, String> getStreams() {
        return streams;
    }

    public Map<String, String> getThumbs() {
        return thumbs;
    }
}
