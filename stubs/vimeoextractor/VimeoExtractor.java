// Stand-in for vimeoextractor.VimeoExtractor of the unserved vimeo extractor library: Vimeo can't
// be reached from here, so every fetch reports onFailure.
package vimeoextractor;

import java.io.IOException;

public class VimeoExtractor {
    private static VimeoExtractor instance;

    public static VimeoExtractor getInstance() {
        if (instance == null) {
            instance = new VimeoExtractor();
        }
        return instance;
    }

    public void fetchVideoWithURL(String videoURL, String videoPassword, OnVimeoExtractionListener listener) {
        listener.onFailure(new IOException("Vimeo can't be reached: " + videoURL));
    }
}
