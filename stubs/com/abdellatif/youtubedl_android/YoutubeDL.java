// Stand-in for com.abdellatif.youtubedl_android.YoutubeDL of the unserved youtubedl-android fork
// (which runs youtube-dl through Python): it does youtube-dl's generic-page work only. getInfo
// fetches the page and returns the first video the page names (a <video> or <source> element's
// src, or an og:video meta), the page title, the file extension, and the video's poster or the
// og:image; it throws when the page can't be fetched or names no video.
package com.abdellatif.youtubedl_android;

import com.abdellatif.youtubedl_android.mapper.VideoInfo;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class YoutubeDL {
    private static final Pattern TAG = Pattern.compile("<(video|source|meta)\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private static YoutubeDL instance;
    private final OkHttpClient client = new OkHttpClient();

    public static YoutubeDL getInstance() {
        if (instance == null) {
            instance = new YoutubeDL();
        }
        return instance;
    }

    public VideoInfo getInfo(YoutubeDLRequest request) throws IOException {
        String page;
        URL pageUrl;
        try (Response response = client.newCall(new Request.Builder().url(request.getUrl()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.getUrl());
            }
            page = response.body().string();
            // Relative addresses resolve against the page's final address, after redirects.
            pageUrl = response.request().url().url();
        }

        String video = null;
        String poster = null;
        String ogImage = null;
        Matcher tag = TAG.matcher(page);
        while (tag.find()) {
            String name = tag.group(1).toLowerCase(Locale.ROOT);
            Map<String, String> attributes = attributes(tag.group(2));
            if (name.equals("meta")) {
                String property = attributes.get("property");
                String content = attributes.get("content");
                if (property == null || content == null) continue;
                if (video == null && (property.equals("og:video") || property.equals("og:video:url")
                        || property.equals("og:video:secure_url"))) {
                    video = content;
                }
                if (ogImage == null && property.equals("og:image")) {
                    ogImage = content;
                }
            } else {
                if (video == null && attributes.containsKey("src")) {
                    video = attributes.get("src");
                }
                if (poster == null && name.equals("video") && attributes.containsKey("poster")) {
                    poster = attributes.get("poster");
                }
            }
        }
        if (video == null) {
            throw new IOException("No video found on " + request.getUrl());
        }

        String videoUrl = new URL(pageUrl, video).toString();
        String path = new URL(videoUrl).getPath();
        String fileName = path.substring(path.lastIndexOf('/') + 1);
        int dot = fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);

        // Only the <title> element gives the title here, and an empty one falls back to the file
        // name, whereas youtube-dl's generic extractor tries the page's og:title first.
        Matcher title = TITLE.matcher(page);
        String pageTitle = title.find() ? unescape(title.group(1).trim()) : "";
        String picture = poster != null ? poster : ogImage;
        return new VideoInfo(videoUrl, ext, pageTitle.isEmpty() ? fileName : pageTitle,
                picture == null ? null : new URL(pageUrl, picture).toString());
    }

    private static Map<String, String> attributes(String text) {
        Map<String, String> attributes = new HashMap<>();
        Matcher attribute = ATTRIBUTE.matcher(text);
        while (attribute.find()) {
            String value = attribute.group(2) != null ? attribute.group(2)
                    : attribute.group(3) != null ? attribute.group(3) : attribute.group(4);
            attributes.put(attribute.group(1).toLowerCase(Locale.ROOT), unescape(value));
        }
        return attributes;
    }

    /**
     * Only these five entities are decoded, so a name such as &eacute; or a numeric one like
     * &#233; stays as written; youtube-dl's own unescapeHTML decodes named and numeric entities
     * alike.
     */
    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&");
    }
}
