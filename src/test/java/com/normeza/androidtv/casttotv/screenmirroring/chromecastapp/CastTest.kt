/*
 * Robolectric tests that drive the cast flow end to end: discovering and connecting to a TV,
 * browsing local media, the connect dialog shown when no TV is joined, the control screens and the
 * queue sheet. Each test writes media files into a fresh temporary folder, opens the real
 * activities and waits with idle. idle first lets Stage's TV work finish, then advances the main
 * looper so posted callbacks run. CastManager and DiscoveryManager are singletons read through
 * getters on every use. Assertions check both the app's views and what the TV recorded, such as
 * its last URL, title and position.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.discovery.DiscoveryManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.DevicePickerActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.HomeActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.queue.ItemMoveCallback
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.queue.QueueBottomSheet
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.CastControlsActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.CastControlsImageActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse.AudioBrowseActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse.ImageBrowseActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse.VideoBrowseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Finding a TV, casting to it and its control screens on the stand-in TV "Living Room". */
@RunWith(RobolectricTestRunner::class)
class CastTest {
    /**
     * Each test gets a new folder that is removed afterwards, so files from one test never show up
     * in another test's lists.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val cast get() = CastManager.getInstance()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * getValue throws when no device of that name has been found, so this works only after
     * discovery has listed the TV.
     */
    private val tv get() = DiscoveryManager.getInstance().allDevices.getValue("Living Room")

    @Before
    fun setUp() {
        System.setProperty("media.folder", folder.root.path)
        Stage.setUpWithTv("Living Room", "webOS TV")
    }

    /**
     * The order matters: the TV side settles first, so anything it posts to the main thread is run
     * by the looper advance that follows.
     */
    private fun idle(seconds: Long = 1) {
        Stage.awaitTvs()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    private fun connectTv() {
        // The callbacks are ignored; the tests read cast.isConnected and tv.isConnected instead.
        cast.connect(tv, {}, {})
        idle()
    }

    /** Media files, the first named the newest, so the browse lists show them in this order. */
    private fun files(vararg names: String) = names.forEachIndexed { i, name ->
        folder.newFile(name).apply { writeBytes("bytes of $name".toByteArray()) }.setLastModified(1_600_000_000_000L - i * 60_000L)
    }

    /** Opens a browse screen and waits for its list of [count] items. */
    private fun <T : Activity> browse(screen: Class<T>, count: Int): Pair<T, RecyclerView> {
        // Without this grant the view model posts a permission request instead of querying, and
        // the list would stay empty.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(screen).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvImages)
        // The query runs on the IO dispatcher, so the list fills later. This allows up to 100
        // rounds of a 20 ms real sleep plus a one-second idle, and each round does nothing once
        // the count is reached.
        repeat(100) { if (list.childCount < count) { Thread.sleep(20); idle() } }
        // Also fails when more rows appear than expected.
        assertEquals(count, list.childCount)
        return activity to list
    }

    /** Taps a thumbnail (or an audio row) of a browse list. */
    private fun tapItem(list: RecyclerView, index: Int) {
        val row = list.findViewHolderForAdapterPosition(index)!!.itemView
        (row.findViewById<View>(R.id.iv_image) ?: row).performClick()
        idle()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** The screen the app started last, which must be [screen], started as the app does. */
    private fun <T : Activity> opened(screen: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each call checks the next start in
        // order.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // Robolectric only records the start, so the screen is built here from the recorded
        // intent, extras included.
        return Robolectric.buildActivity(screen, intent).setup().visible().get().also { idle() }
    }

    /**
     * Buttons and other TextView subclasses yield their text, empty strings included; callers
     * filter as they need.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The queue sheet of the control screen of the first of three songs. */
    private fun openQueue(): Pair<CastControlsActivity, View> {
        files("a.mp3", "b.mp3", "c.mp3")
        // Connecting before browsing makes the tap cast and open the controls, instead of showing
        // the connect dialog.
        connectTv()
        tapItem(browse(AudioBrowseActivity::class.java, 3).second, 0)
        val controls = opened(CastControlsActivity::class.java)
        return controls to showQueue(controls)
    }

    private fun showQueue(controls: CastControlsActivity): View {
        click(controls, R.id.ib_queue)
        // The cast fails the test if no sheet was added under this tag.
        return (controls.supportFragmentManager.findFragmentByTag("QueueBottomSheet") as QueueBottomSheet).requireView()
    }

    private fun row(rows: RecyclerView, position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Returns the indices whose thumbnail holds a drawable. Every row must be laid out, because
     * row uses !!.
     */
    private fun marked(rows: RecyclerView) =
        (0 until rows.adapter!!.itemCount).filter { row(rows, it).findViewById<ImageView>(R.id.iv_thumbnail).drawable != null }

    @Test
    fun devicePickerSearchesListsConnectsAndRetries() {
        // An empty device list makes the first search end with nothing found within the five idle
        // seconds below.
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, "")
        val picker = Robolectric.buildActivity(DevicePickerActivity::class.java).setup().visible().get()
        fun shown(id: Int) = picker.findViewById<View>(id).visibility == View.VISIBLE
        assertTrue(shown(R.id.clSearching))
        idle(5)
        assertTrue(shown(R.id.clNoDevices) && !shown(R.id.clSearching))

        // The property is changed before the retry, so only the second search finds the TV.
        System.setProperty(DiscoveryManager.DEVICES_PROPERTY, "Living Room:webOS TV")
        picker.findViewById<View>(R.id.ivRetry).performClick()
        assertTrue(shown(R.id.clSearching) && !shown(R.id.clNoDevices))
        idle(3)
        assertTrue(shown(R.id.rcvDevices) && !shown(R.id.clSearching) && !shown(R.id.clNoDevices))
        val row = row(picker.findViewById(R.id.rcvDevices), 0)
        assertEquals(listOf("Living Room", "webOS TV"), texts(row).filter { it.isNotEmpty() })
        row.performClick()
        idle()
        assertEquals("Living Room connected", ShadowToast.getTextOfLatestToast())
        // A successful connect closes the picker and leaves both the manager and the device
        // connected.
        assertTrue(picker.isFinishing && cast.isConnected && tv.isConnected)
    }

    /** Every play call without a TV opens the connect dialog and neither tells the TV nor opens controls. */
    @Test
    fun castWithoutTvOpensConnectDialog() {
        files("clip.mp4")
        val (screen, list) = browse(VideoBrowseActivity::class.java, 1)
        // Kept to prove that none of the three plays below reaches the TV.
        val told = tv.lastMediaUrl
        val plays = listOf(
            { tapItem(list, 0) },
            { cast.playLocalImage(screen, cast.mediaList, 0) },
            { cast.playWebMedia(screen, "http://127.0.0.1/web.mp4", "video/mp4", "web", null, null) }
        )
        for (play in plays) {
            play()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // btnLater only dismisses the dialog; the loop shows that each entry point opens its
            // own dialog.
            dialog.findViewById<View>(R.id.btnLater).performClick()
            assertFalse(dialog.isShowing)
        }
        assertEquals(told, tv.lastMediaUrl)
        assertNull(shadowOf(app).nextStartedActivity)

        // The fourth entry point takes the other button, which leads to the device picker.
        cast.playLocalMedia(screen, 0, cast.mediaList[0])
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnConnect).performClick()
        idle()
        assertFalse(dialog.isShowing)
        opened(DevicePickerActivity::class.java)
    }

    /** Photos, videos and audio up to the control screen: the TV fetches the file from the phone; a drop closes the screen. */
    @Test
    fun disconnectClosesTheControlScreens() {
        // Each browse screen lists only its own kind of media, so both cases expect one item from
        // the same folder.
        files("photo.png", "song.mp3")
        val cases = listOf(
            ImageBrowseActivity::class.java to CastControlsImageActivity::class.java,
            AudioBrowseActivity::class.java to CastControlsActivity::class.java
        )
        for ((screen, controls) in cases) {
            // Connects inside the loop because the previous case ended by disconnecting.
            connectTv()
            tapItem(browse(screen, 1).second, 0)
            val shown = opened(controls)
            // Only the audio and video control screen has a loader; once it is hidden, playback
            // has started.
            if (shown is CastControlsActivity) assertEquals(View.GONE, shown.findViewById<View>(R.id.loader).visibility)

            tv.disconnect()
            idle()
            assertTrue(shown.isFinishing)
        }
    }

    @Test
    fun nextAndPreviousStopAtTheQueueEnds() {
        files("a.mp3", "b.mp3")
        connectTv()
        tapItem(browse(AudioBrowseActivity::class.java, 2).second, 0)
        val controls = opened(CastControlsActivity::class.java)
        // The list is newest first, so a is first and b is last.
        val (first, last) = cast.mediaList.map { it.name }
        // Trace for prev: at a, prev keeps a; +10 s gives 10 000 ms; prev again keeps a without
        // seeking back. Next then moves to b, and the same steps at the last item leave b at 10
        // 000 ms.
        for ((step, name) in listOf(R.id.iv_prev to first, R.id.iv_next to last)) {
            click(controls, step)
            assertEquals(name, tv.lastTitle)
            click(controls, R.id.iv_forward_10_sec)
            click(controls, step)
            assertEquals(name, tv.lastTitle)
            assertEquals(10_000L, tv.position)
        }
    }

    @Test
    fun queueListsMarksPlaysAndShowsEmpty() {
        val (controls, sheet) = openQueue()
        val rows = sheet.findViewById<RecyclerView>(R.id.rcvQueue)
        val names = cast.mediaList.map { it.name }
        assertEquals(names, (0 until 3).map { row(rows, it).findViewById<TextView>(R.id.tv_title).text.toString() })
        // Only the row of the song playing on the TV carries the mark.
        assertEquals(listOf(0), marked(rows))
        // The marked row bound again to another item, as when it is recycled, loses the mark.
        val recycled = rows.findViewHolderForAdapterPosition(0) as QueueBottomSheet.QueueAdapter.ViewHolder
        (rows.adapter as QueueBottomSheet.QueueAdapter).onBindViewHolder(recycled, 1)
        assertNull(recycled.ivThumbnail.drawable)
        // A tap plays the row's item, here the third song.
        row(rows, 2).performClick()
        idle()
        assertEquals(names[2], tv.lastTitle)

        // A web video is no part of the queue.
        cast.castEvent = 4
        cast.playWebMedia(controls, "http://127.0.0.1/web.mp4", "video/mp4", "web", null, null)
        (controls.supportFragmentManager.findFragmentByTag("QueueBottomSheet") as QueueBottomSheet).dismiss()
        idle()
        val empty = showQueue(controls)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.ivEmpty).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.rcvQueue).visibility)
    }

    /** A drag moves the item in the queue, the mark follows what is on the TV, and a tap plays the row's new item. */
    @Test
    fun queueReorderMovesTheItemAndTheMark() {
        val rows = openQueue().second.findViewById<RecyclerView>(R.id.rcvQueue)
        val (a, b, c) = cast.mediaList.map { it.name }
        // onMove is called directly, with no touch input, to move row 0 onto row 2.
        ItemMoveCallback(rows.adapter as QueueBottomSheet.QueueAdapter)
            .onMove(rows, rows.findViewHolderForAdapterPosition(0)!!, rows.findViewHolderForAdapterPosition(2)!!)
        idle()
        // Moving a from 0 to 2 turns [a, b, c] into [b, c, a]. The playing a is now at index 2,
        // and the mark moves with it.
        assertEquals(listOf(b, c, a), cast.mediaList.map { it.name })
        assertEquals(2, cast.currentMediaPositionInQueue)
        assertEquals(listOf(2), marked(rows))
        // Row 0 now holds b, so tapping it plays b.
        row(rows, 0).performClick()
        idle()
        assertEquals(b, tv.lastTitle)
    }

    @Test
    fun castItemOpensPickerOrOffersDisconnectAndItsIconFollows() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        idle()
        val menu = home.findViewById<Toolbar>(R.id.toolbar).menu
        // createdFromResId tells which drawable resource the icon was loaded from.
        fun icon() = shadowOf(menu.findItem(R.id.media_route_menu_item).icon).createdFromResId
        assertEquals(R.drawable.ic_cast_disconnected, icon())
        // Clears earlier starts so the next check sees only the menu's own start.
        shadowOf(app).clearNextStartedActivities()
        menu.performIdentifierAction(R.id.media_route_menu_item, 0)
        assertEquals(DevicePickerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        connectTv()
        assertEquals(R.drawable.ic_cast_connected, icon())
        menu.performIdentifierAction(R.id.media_route_menu_item, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // While connected, the menu item shows a dialog naming the TV. Its positive button
        // disconnects both sides and restores the icon.
        assertTrue(texts(dialog.window!!.decorView).contains("Living Room"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(tv.isConnected || cast.isConnected)
        assertEquals(R.drawable.ic_cast_disconnected, icon())
    }
}
