// Stand-in for the Pixabay image search API (https://pixabay.com/api/), which can't be reached from
// here: an HTTP server on 127.0.0.1 that answers GET api/?key=&q=&per_page= from a folder of images
// (a hit for each image file whose name holds every word of q, at most per_page, in name order)
// and serves those images at the URLs it hands out. A missing key is refused with HTTP 400 and an
// error text, as the real API does. Runs and tests start it on the folder that the system property
// pixabay.folder names and point the app's pixabay.base.url at the address start returns.
package pixabay

import com.google.gson.Gson
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.net.URLEncoder

object PixabayStandInServer {

    private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp")
    private var server: NanoHTTPD? = null

    /**
     * Serves the images of folder on 127.0.0.1:port (0: a free port) and returns the base URL,
     * e.g. "http://127.0.0.1:40123/". A running server is stopped first.
     */
    fun start(folder: String, port: Int = 0): String {
        stop()
        val images = File(folder)
        val httpd = object : NanoHTTPD("127.0.0.1", port) {
            override fun serve(session: IHTTPSession): Response {
                val baseUrl = "http://127.0.0.1:$listeningPort/"
                return when {
                    session.uri == "/api" || session.uri == "/api/" -> search(images, baseUrl, session.parameters)
                    // NanoHTTPD hands the path over percent-decoded: the rest is the file's name.
                    session.uri.startsWith("/images/") -> image(images, session.uri.removePrefix("/images/"))
                    else -> newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "[ERROR 404] Not found")
                }
            }
        }
        httpd.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        server = httpd
        return "http://127.0.0.1:${httpd.listeningPort}/"
    }

    fun stop() {
        server?.stop()
        server = null
    }

    private fun search(folder: File, baseUrl: String, parameters: Map<String, List<String>>): NanoHTTPD.Response {
        val key = parameters["key"]?.firstOrNull()
        if (key.isNullOrBlank()) {
            return NanoHTTPD.newFixedLengthResponse(
                NanoHTTPD.Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, "[ERROR 400] Invalid or missing API key"
            )
        }
        val words = parameters["q"]?.firstOrNull().orEmpty().lowercase().split(Regex("[\\s+]+")).filter { it.isNotEmpty() }
        // Pixabay takes per_page only from 3 to 200 and pages further with page; here a non-number
        // gives 20 and page is ignored, so only the first matches are ever served.
        val perPage = parameters["per_page"]?.firstOrNull()?.toIntOrNull() ?: 20
        val files = (folder.listFiles() ?: emptyArray())
            .filter { it.isFile && it.extension.lowercase() in IMAGE_EXTENSIONS }
            .sortedBy { it.name }
        val matches = files.filter { file -> words.all { file.name.lowercase().contains(it) } }
        val hits = matches.take(perPage).map { file ->
            val url = baseUrl + "images/" + URLEncoder.encode(file.name, "UTF-8").replace("+", "%20")
            mapOf(
                "id" to files.indexOf(file) + 1,
                "pageURL" to url,
                "type" to "photo",
                "tags" to file.nameWithoutExtension.split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.joinToString(", "),
                "previewURL" to url,
                "webformatURL" to url,
                "largeImageURL" to url,
                "user" to folder.name
            )
        }
        // Pixabay's totalHits counts only the hits its API will page through, which can be fewer
        // than total; here both are the number of matching files.
        val answer = mapOf("total" to matches.size, "totalHits" to matches.size, "hits" to hits)
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json", Gson().toJson(answer))
    }

    private fun image(folder: File, name: String): NanoHTTPD.Response {
        val file = File(folder, name)
        if (file.parentFile != folder || !file.isFile || file.extension.lowercase() !in IMAGE_EXTENSIONS) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "[ERROR 404] Not found")
        }
        return NanoHTTPD.newFixedLengthResponse(
            NanoHTTPD.Response.Status.OK, NanoHTTPD.getMimeTypeForFile(file.name), FileInputStream(file), file.length()
        )
    }
}
