// Stand-in for at.huber.youtubeExtractor.YouTubeExtractor of the unserved android-youtubeExtractor
// library: YouTube can't be reached from here, so an extraction finds nothing and reports
// onExtractionComplete with no files and no meta, on the main thread as the library does.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public abstract class YouTubeExtractor {

    public YouTubeExtractor(Context context) {
    }

    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        new Handler(Looper.getMainLooper()).post(() -> onExtractionComplete(null, null));
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
