/*
 * Runs a NanoHTTPD server on port 0, so the system picks a free port and listeningPort reports it
 * only after the server is started. Because of that, start must be called before urlFor builds
 * URLs. urlFor stores a Media in the shared map, and serve looks it up by the request path and
 * streams its content URI.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast

import android.content.Context
import android.net.wifi.WifiManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import fi.iki.elonen.NanoHTTPD
import java.util.concurrent.ConcurrentHashMap

/**
 * Serves the local files cast to the TV over HTTP, so the TV can fetch them from the phone. Only
 * the files handed to urlFor are served, each under its media id. The address in the URLs is the
 * system property cast.server.host when set (runs and tests point it at this machine), else the
 * phone's Wi-Fi address, else 127.0.0.1.
 */
class MediaServer(private val context: Context) : NanoHTTPD(0) {
    /**
     * The map is concurrent because urlFor runs on the caller's thread while NanoHTTPD serves each
     * request on a thread of its own.
     */
    private val files = ConcurrentHashMap<String, Media>()

    fun urlFor(media: Media): String {
        // Registering the same id again replaces the earlier entry.
        files[media.id.toString()] = media
        return "http://" + host() + ":" + listeningPort + "/" + media.id
    }

    private fun host(): String {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ip = wifiManager.connectionInfo.ipAddress
        val wifiAddress = if (ip == 0) "127.0.0.1"
        else "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        return System.getProperty("cast.server.host", wifiAddress)
    }

    override fun serve(session: IHTTPSession): Response {
        // A request for "/42" looks up the key "42", the same form urlFor stores it under.
        val media = files[session.uri.removePrefix("/")]
            ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
        // The response is chunked because no content length is looked up before streaming.
        return newChunkedResponse(
            Response.Status.OK,
            media.mimeType,
            context.contentResolver.openInputStream(media.uri)
        )
    }
}
