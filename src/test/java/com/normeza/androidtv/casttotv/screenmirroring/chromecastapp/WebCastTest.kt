/*
 * Robolectric tests that drive the browser screen and the online image screen end to end, then
 * check what the "Living Room" device recorded and which screen the app started next. setUp points
 * pixabay.folder at a fresh temporary folder and prepares the TV. tearDown stops
 * PixabayStandInServer and clears every system property a test may set, so no test sees another's
 * servers or key. Browser tests feed the activity's WebViewClient through visit, open the link
 * sheet with the button and tap a row; image tests write files into the folder and then search.
 * Every step that posts work is followed by idle, since results arrive on the main looper.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.discovery.DiscoveryManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.VideoWebViewActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Common
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment.VideoLinkListDialogFragment
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.ui.imageonline.CastImageOnlineActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.CastControlsActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.CastControlsOnlineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pixabay.PixabayStandInServer
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration

/** Casting from the web (videos a page loads, Pixabay images) to the stand-in TV "Living Room". */
@RunWith(RobolectricTestRunner::class)
class WebCastTest {
    /**
     * A new directory for each test, deleted afterwards; setUp hands its path to pixabay.folder
     * and images() writes into it.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each access; getValue throws NoSuchElementException when no device is named
     * "Living Room", rather than giving null.
     */
    private val tv get() = DiscoveryManager.getInstance().allDevices.getValue("Living Room")

    // Pages come from a port nothing listens on, so the youtube-dl lookup of a page finds nothing.
    private val site = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}"
    /**
     * An asset page, so visiting it needs no server; the search test expects it to be the last
     * loaded URL before any search runs.
     */
    private val home = "file:///android_asset/homepage.html"

    @Before
    fun setUp() {
        // The rule makes a new folder for each test, so the property is set again before each one.
        System.setProperty("pixabay.folder", folder.root.path)
        Stage.setUpWithTv("Living Room", "webOS TV")
    }

    @After
    fun tearDown() {
        PixabayStandInServer.stop()
        // Clearing these keeps values out of later tests, such as the API key set in the last test
        // or base URLs that point at a server already stopped.
        listOf("pixabay.folder", "pixabay.base.url", "pixabay.api.key", "youtube.base.url", "vimeo.base.url").forEach { System.clearProperty(it) }
    }

    private fun idle() {
        Stage.awaitTvs()
        // idleFor moves the main looper's clock ahead by one second, so tasks posted with a delay
        // of up to a second run as well as those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun connectTv() {
        // Both callbacks are empty, so a failed connection shows only through later assertions on
        // tv; idle lets the connection settle before the test goes on.
        CastManager.getInstance().connect(tv, {}, {})
        idle()
    }

    /** The screen the app started last, which must be [screen], started as the app does. */
    private fun <T : Activity> opened(screen: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each call checks one start; when
        // nothing was started it is null and the component access fails the test.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // Building from the same intent hands its extras to the new screen, and setup() runs it
        // through onResume, so a crash there also fails the test.
        return Robolectric.buildActivity(screen, intent).setup().visible().get().also { idle() }
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no laid-out row, which !!
     * turns into a failure.
     */
    private fun rowOf(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    // --- The browser screen ---

    private fun browser() = Robolectric.buildActivity(VideoWebViewActivity::class.java).setup().visible().get().also { idle() }

    /** Plays the browser's part: [url] opens (a history entry) and requests [resources]. */
    private fun visit(activity: Activity, url: String, vararg resources: String) {
        val webView = activity.findViewById<WebView>(R.id.webview)
        val client = shadowOf(webView).webViewClient
        // The history entry is what onBackPressed later steps back through; doUpdateVisitedHistory
        // is the navigation callback the screen's client receives.
        shadowOf(webView).pushEntryToHistory(url)
        client.doUpdateVisitedHistory(webView, url, false)
        // Each resource passes through shouldInterceptRequest as a page's own requests would, and
        // the result is ignored; in the first test a.mp4 and b.webm are listed while logo.png is
        // not.
        resources.forEach { client.shouldInterceptRequest(webView, request(it)) }
        idle()
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        // Every resource is reported as a GET outside the main frame, with no headers, no redirect
        // and no user gesture.
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The link list of the bottom sheet shown last, and its error text. */
    private fun sheet(activity: VideoWebViewActivity): Pair<RecyclerView, TextView> {
        idle()
        // The button can be pressed more than once on one screen, so the last matching fragment is
        // the sheet just opened; requireView throws if it has no view yet, which is why idle runs
        // first.
        val view = activity.supportFragmentManager.fragments.last { it is VideoLinkListDialogFragment }.requireView()
        return view.requireViewById<RecyclerView>(R.id.rcvList) to view.requireViewById(R.id.tv_error)
    }

    /**
     * Reads every row, so each must be laid out; the YouTube and Vimeo test passes
     * R.id.tv_video_title instead of the link text.
     */
    private fun links(list: RecyclerView, text: Int = R.id.tv_video_link) =
        (0 until list.adapter!!.itemCount).map { rowOf(list, it).findViewById<TextView>(text).text.toString() }

    @Test
    fun videosThePageLoadsAreListedAndTheTappedOneIsCast() {
        connectTv()
        val browser = browser()
        val fab = browser.findViewById<View>(R.id.fab)
        // No video has been seen yet, so the button starts disabled.
        assertFalse(fab.isEnabled)
        visit(browser, "$site/watch.html", "$site/media/a.mp4", "$site/media/b.webm", "$site/logo.png")
        assertTrue(fab.isEnabled)

        fab.performClick()
        val list = sheet(browser).first
        // Compared as sets, so the order of the rows is not checked; the png is no video and stays
        // out.
        assertEquals(setOf("$site/media/a.mp4", "$site/media/b.webm"), links(list).toSet())
        val first = links(list)[0]
        rowOf(list, 0).performClick()
        idle()
        assertEquals(first, tv.lastMediaUrl)
        // The MIME type follows the extension: a.mp4 gives video/mp4 and b.webm gives video/webm.
        assertEquals("video/" + first.substringAfterLast('.'), tv.lastMimeType)
        opened(CastControlsActivity::class.java)
    }

    /** YouTube and Vimeo, each as a page of this machine's naming two streams of a video. */
    @Test
    fun youTubeAndVimeoAddressesListTheirStreamsAndATapCastsOne() {
        // Port 0 binds a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}"
        fun serve(path: String, body: String) = server.createContext(path) {
            // A length of 0 sends the body chunked, so it may be any size; closing the body ends
            // the exchange.
            it.sendResponseHeaders(200, 0)
            it.responseBody.use { out -> out.write(body.toByteArray()) }
        }
        // Both itags have a plain url; the first mimeType carries codecs, which the extractor cuts
        // down to mp4.
        serve("/watch", """<script>var ytInitialPlayerResponse = {"streamingData": {"formats": [
            {"itag": 18, "url": "$base/yt/360.mp4", "mimeType": "video/mp4; codecs=\"avc1\""},
            {"itag": 22, "url": "$base/yt/720.mp4", "mimeType": "video/mp4"}]},
            "videoDetails": {"videoId": "cat1", "title": "Cats"}};</script>""")
        // The id 1234 in this path matches the Vimeo address the loop visits.
        serve("/video/1234/config", """{"request": {"files": {"progressive": [{"quality": "360p", "url": "$base/vm/360.mp4"},
            {"quality": "720p", "url": "$base/vm/720.mp4"}]}}, "video": {"title": "Dogs", "thumbs": {"base": "$base/vm/t.jpg"}}}""")
        server.start()
        System.setProperty("youtube.base.url", base)
        System.setProperty("vimeo.base.url", base)
        connectTv()
        val browser = browser()
        val fab = browser.findViewById<View>(R.id.fab)
        try {
            for ((address, titles) in listOf("https://m.youtube.com/watch?v=cat1" to setOf("360P : Cats", "720P : Cats"),
                    "https://vimeo.com/1234" to setOf("360p: Dogs", "720p: Dogs"))) {
                visit(browser, address)
                // Extraction runs on another thread and posts back, so the button enables later;
                // this waits up to about 3 s (300 × 10 ms) and stops sleeping once it is enabled.
                repeat(300) { if (!fab.isEnabled) { Thread.sleep(10); idle() } }
                fab.performClick()
                // Exact sets show that the Vimeo sheet holds no YouTube streams, so visiting a new
                // address replaced the list.
                assertEquals(titles, links(sheet(browser).first, R.id.tv_video_title).toSet())
            }
        } finally {
            // Stops the server even when an assertion fails, which frees its port.
            server.stop(0)
        }
        // The sheet shown last is the Vimeo one, so the tap casts its first stream.
        val list = sheet(browser).first
        val first = links(list)[0]
        rowOf(list, 0).performClick()
        idle()
        assertEquals(first, tv.lastMediaUrl)
        opened(CastControlsActivity::class.java)
    }

    @Test
    fun linkListKeepsEachUrlOnceAndANewPageWithoutVideosEmptiesIt() {
        val browser = browser()
        val fab = browser.findViewById<View>(R.id.fab)
        // a.mp4 is requested twice and style.css is no video, so exactly one row is expected.
        visit(browser, "$site/one.html", "$site/a.mp4", "$site/style.css", "$site/a.mp4")
        fab.performClick()
        assertEquals(listOf("$site/a.mp4"), links(sheet(browser).first))

        visit(browser, "$site/two.html", "$site/app.js", "$site/photo.jpg")
        // The second page loads no video; its new URL empties the list and disables the button
        // again.
        assertFalse(fab.isEnabled)
        // The sheet as the button builds it from the (now empty) list.
        fab.performClick()
        val (list, error) = sheet(browser)
        assertEquals(0, list.adapter!!.itemCount)
        // With no rows, the sheet shows its error text.
        assertEquals(View.VISIBLE, error.visibility)
    }

    @Test
    fun emptySearchIsIgnoredTextSearchesGoogleAndBackWalksThePageHistory() {
        val browser = browser()
        val webView = shadowOf(browser.findViewById<WebView>(R.id.webview))
        visit(browser, home)
        val address = browser.findViewById<EditText>(R.id.edtUrl)
        // An empty field sends nothing, so the last loaded URL stays home.
        address.onEditorAction(EditorInfo.IME_ACTION_SEND)
        idle()
        assertEquals(home, webView.lastLoadedUrl)
        address.setText("cats")
        address.onEditorAction(EditorInfo.IME_ACTION_SEND)
        idle()
        // The text "cats" is loaded as a Google search query.
        assertEquals("https://www.google.com/search?q=cats", webView.lastLoadedUrl)

        visit(browser, "$site/cats.html")
        // The first back steps to the previous history entry instead of closing the screen; the
        // second has nothing to go back to and finishes it.
        browser.onBackPressed()
        assertEquals(home, browser.findViewById<WebView>(R.id.webview).originalUrl)
        assertFalse(browser.isFinishing)
        browser.onBackPressed()
        assertTrue(browser.isFinishing)
    }

    // --- Online images ---

    private fun images(vararg names: String) = names.forEach { folder.newFile(it).writeBytes(byteArrayOf(-119, 80, 78, 71)) }

    private fun imageScreen() = Robolectric.buildActivity(CastImageOnlineActivity::class.java).setup().visible().get().also { idle() }

    /** Sends [query] from the search field and waits (a few seconds at most) for the answer; returns the message line. */
    private fun search(screen: Activity, query: String): TextView {
        val field = screen.findViewById<EditText>(R.id.edtSearch)
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val loading = screen.findViewById<View>(R.id.pbLoading)
        // Waits while the spinner shows, up to about 4 s (200 × 20 ms); this idle() runs the
        // main-looper tasks already due without moving the clock, unlike the outer idle.
        repeat(200) { if (loading.visibility == View.VISIBLE) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        idle()
        return screen.requireViewById(R.id.tvMessage)
    }

    private fun grid(screen: Activity) = screen.requireViewById<RecyclerView>(R.id.rvImages)

    @Test
    fun searchShowsMatchingImagesAndTheTappedOneGoesToTheTv() {
        // Two names contain "red", so the search is expected to return two images.
        images("red-car.jpg", "red-flower.png", "blue-sky.jpg")
        connectTv()
        val screen = imageScreen()
        search(screen, "red")
        assertEquals(2, grid(screen).adapter!!.itemCount)
        rowOf(grid(screen), 1).performClick()
        idle()
        // Row 1 is red-flower.png, so the URL is pixabay.base.url plus images/red-flower.png, and
        // its extension gives image/png.
        assertEquals(System.getProperty("pixabay.base.url") + "images/red-flower.png", tv.lastMediaUrl)
        assertEquals("image/png", tv.lastMimeType)
        // mediaListOnline holds both hits and currentPosition holds the tapped row.
        assertEquals(listOf(2, 1), listOf(Common.mediaListOnline!!.size, Common.currentPosition))
        opened(CastControlsOnlineActivity::class.java)
    }

    @Test
    fun searchSaysWhenTheQueryIsEmptyNothingMatchesOrTheKeyIsRefused() {
        images("red-car.jpg")
        // No TV is connected, because nothing in this test casts.
        val screen = imageScreen()
        // An empty query would match every image if it were sent.
        assertEquals(screen.getString(R.string.online_image_empty_query), search(screen, "  ").text.toString())
        assertEquals(0, grid(screen).adapter!!.itemCount)
        // "zebra" matches no file, and the message carries the query.
        assertEquals(screen.getString(R.string.online_image_no_hits, "zebra"), search(screen, "zebra").text.toString())

        // The search after this is expected to fail, with a message that carries the server's
        // error text.
        System.setProperty("pixabay.api.key", "")
        val refused = search(screen, "red").text.toString()
        assertEquals(screen.getString(R.string.online_image_failed, "[ERROR 400] Invalid or missing API key"), refused)
    }
}
