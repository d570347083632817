// Stand-in for at.huber.youtubeExtractor.YouTubeExtractor of the unserved android-youtubeExtractor
// library. extract() fetches the watch page of the link it is given (the system property
// youtube.base.url, when set, replaces the link's scheme and host, so that a page served from this
// machine stands in for YouTube) and reads the player response JSON the page holds
// (ytInitialPlayerResponse): streamingData.formats[] (itag, url, mimeType) become the YtFiles by
// itag, videoDetails (title, videoId, thumbnails) the VideoMeta. It reports onExtractionComplete on
// the main thread, with nulls when the page can't be fetched or holds no such JSON. Streams without
// a plain url (ciphered ones) are left out.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class YouTubeExtractor {
    public static final String BASE_URL_PROPERTY = "youtube.base.url";

    public YouTubeExtractor(Context context) {
    }

    /**
     * parseDashManifest and includeWebM are ignored here; in the library they choose whether the
     * DASH manifest is read and whether WebM streams are kept.
     */
    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        new Thread(() -> {
            SparseArray<YtFile> files;
            VideoMeta meta;
            try {
                JsonObject player = playerResponse(youtubeLink);
                files = files(player);
                meta = meta(player);
            } catch (IOException | RuntimeException e) {
                files = null;
                meta = null;
            }
            SparseArray<YtFile> ytFiles = files;
            VideoMeta videoMeta = meta;
            new Handler(Looper.getMainLooper()).post(() -> onExtractionComplete(ytFiles, videoMeta));
        }).start();
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    /** The watch page's ytInitialPlayerResponse object. */
    private static JsonObject playerResponse(String link) throws IOException {
        HttpUrl url = HttpUrl.get(link);
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base != null) {
            HttpUrl site = HttpUrl.get(base);
            url = url.newBuilder().scheme(site.scheme()).host(site.host()).port(site.port()).build();
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String page = response.isSuccessful() ? response.body().string() : "";
            int name = page.indexOf("ytInitialPlayerResponse");
            int start = name < 0 ? -1 : page.indexOf('{', name);
            if (start < 0) {
                throw new IOException("No player response on " + url);
            }
            return JsonParser.parseReader(new JsonReader(new StringReader(page.substring(start)))).getAsJsonObject();
        }
    }

    private static SparseArray<YtFile> files(JsonObject player) {
        SparseArray<YtFile> files = new SparseArray<>();
        for (JsonElement element : player.getAsJsonObject("streamingData").getAsJsonArray("formats")) {
            JsonObject format = element.getAsJsonObject();
            if (!format.has("url")) continue;
            // "video/mp4; codecs=..." is a stream of extension mp4.
            String mimeType = format.get("mimeType").getAsString();
            // The extension is cut from the mimeType, so every itag with a url gives a stream; the
            // library takes each stream's Format from its own table keyed by itag.
            String ext = mimeType.replaceAll("^[^/]*/([^;]*).*$", "$1").trim();
            files.put(format.get("itag").getAsInt(), new YtFile(new Format(ext), format.get("url").getAsString()));
        }
        return files;
    }

    /** The title and the largest thumbnail (the last one listed), else the video's high-quality still. */
    private static VideoMeta meta(JsonObject player) {
        JsonObject details = player.getAsJsonObject("videoDetails");
        JsonObject thumbnail = details.getAsJsonObject("thumbnail");
        JsonArray thumbnails = thumbnail == null ? null : thumbnail.getAsJsonArray("thumbnails");
        String image = thumbnails != null && thumbnails.size() > 0
                ? thumbnails.get(thumbnails.size() - 1).getAsJsonObject().get("url").getAsString()
                : "https://i.ytimg.com/vi/" + details.get("videoId").getAsString() + "/hqdefault.jpg";
        return new VideoMeta(details.get("title").getAsString(), image);
    }
}
