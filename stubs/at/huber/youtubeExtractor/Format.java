// Stand-in for at.huber.youtubeExtractor.Format of the unserved android-youtubeExtractor library:
// a stream's format, of which the callers read the file extension.
package at.huber.youtubeExtractor;

public class Format {
    private final String ext;

    Format(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }
}
