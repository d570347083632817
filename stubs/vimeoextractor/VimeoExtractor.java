// Stand-in for vimeoextractor.VimeoExtractor of the unserved vimeo extractor library.
// fetchVideoWithURL fetches the video's player config, <base>/video/<id>/config, the id being the
// address's last path part and the base https://player.vimeo.com (the system property
// vimeo.base.url, when set, replaces it, so that a config served from this machine stands in for
// Vimeo). From its JSON (request.files.progressive[] with quality and url, video.title,
// video.thumbs) it builds the VimeoVideo for onSuccess; a fetch or parse failure goes to
// onFailure. The listener is called on the main thread.
package vimeoextractor;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VimeoExtractor {
    public static final String BASE_URL_PROPERTY = "vimeo.base.url";

    private static VimeoExtractor instance;

    public static VimeoExtractor getInstance() {
        if (instance == null) {
            instance = new VimeoExtractor();
        }
        return instance;
    }

    public void fetchVideoWithURL(String videoURL, String videoPassword, OnVimeoExtractionListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                VimeoVideo video = video(videoURL);
                main.post(() -> listener.onSuccess(video));
            } catch (IOException | RuntimeException e) {
                main.post(() -> listener.onFailure(e));
            }
        }).start();
    }

    private static VimeoVideo video(String videoURL) throws IOException {
        List<String> path = HttpUrl.get(videoURL).pathSegments();
        String config = System.getProperty(BASE_URL_PROPERTY, "https://player.vimeo.com")
                .replaceAll("/$", "") + "/video/" + path.get(path.size() - 1) + "/config";
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(config).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + config);
            }
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            Map<String, String> streams = new LinkedHashMap<>();
            for (JsonElement file : json.getAsJsonObject("request").getAsJsonObject("files").getAsJsonArray("progressive")) {
                streams.put(file.getAsJsonObject().get("quality").getAsString(), file.getAsJsonObject().get("url").getAsString());
            }
            JsonObject video = json.getAsJsonObject("video");
            Map<String, String> thumbs = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> thumb : video.getAsJsonObject("thumbs").entrySet()) {
                thumbs.put(thumb.getKey(), thumb.getValue().getAsString());
            }
            return new VimeoVideo(video.get("title").getAsString(), streams, thumbs);
        }
    }
}
