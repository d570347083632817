/*
 * Robolectric tests of the three browse screens. Each test writes files into a temporary folder,
 * opens a screen and waits for MediaPickerViewModel's first action. It then checks the list, its
 * durations and columns, and what a tap sends to the TV. Files carry chosen modification times, so
 * the newest-first order is known. The MP4 and WAV builders produce just enough header for a
 * duration to be read. A tap is checked from both sides: the TV's last URL must end with the media
 * id, and fetching that URL must return the file's exact bytes.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.codemybrainsout.ratingdialog.RatingDialog
import com.connectsdk.discovery.DiscoveryManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Common
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.MainAction
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.CastControlsActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.CastControlsImageActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse.AudioBrowseActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse.ImageBrowseActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse.MediaPickerViewModel
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse.VideoBrowseActivity
import java.io.File
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog

/** The device's photos, videos and audio listed from the stand-in media folder and cast. */
@RunWith(RobolectricTestRunner::class)
class MediaBrowseTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("media.folder", folder.root.path)
        System.setProperty("connectsdk.devices", "Living Room:webOS TV")
        Stage.setUp()
        // Zeroed before each test. The photo test expects no rating dialog after one cast photo
        // and one after the second.
        Common.count_rate = 0
    }

    /** A file of the folder, added [age] seconds ago. */
    private fun file(name: String, age: Int, bytes: ByteArray = "$name bytes".toByteArray()) = folder.newFile(name).apply {
        writeBytes(bytes)
        // Ages are seconds before 1_700_000_000_000 ms. beach.jpg, at 20, is older than dog.png,
        // at 10, so dog.png is listed first.
        setLastModified(1_700_000_000_000 - age * 1000L)
    }

    /** An MP4 of [millis] as far as its length goes: the movie header alone (moov/mvhd, timescale 1000). */
    private fun mp4(millis: Int) = ByteBuffer.allocate(116).apply {
        putInt(116).put("moov".toByteArray()).putInt(108).put("mvhd".toByteArray())
        putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis) // version and flags, times, timescale, duration
    }.array()

    /** A WAV of [seconds] of silence, 8 kHz 8-bit mono PCM. */
    private fun wav(seconds: Int) = ByteBuffer.allocate(44 + 8000 * seconds).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()).putInt(36 + 8000 * seconds).put("WAVEfmt ".toByteArray()).putInt(16)
        // PCM format 1, one channel, 8000 Hz, a byte rate of 8000, a block align of 1 and 8 bits
        // per sample.
        putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
        put("data".toByteArray()).putInt(8000 * seconds)
    }.array()

    private fun idle() {
        Stage.awaitTvs()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun grantAndConnect() {
        // Both permissions are granted before any screen opens, so the view model queries instead
        // of asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Discovery must run and settle before tv() can find the device by name.
        DiscoveryManager.getInstance().start()
        idle()
        CastManager.getInstance().connect(tv(), {}, {})
        idle()
    }

    private fun tv() = DiscoveryManager.getInstance().allDevices.getValue("Living Room")

    /** Starts a browse screen and waits for its first answer (the list is queried off the main thread). */
    private fun browse(cls: Class<out AppCompatActivity>): Pair<AppCompatActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(cls).setup().visible().get()
        // Up to 201 rounds of idle plus a 10 ms real sleep, stopping at the first posted action,
        // whether that is a list or a permission request.
        for (i in 0..200) {
            idle()
            if (model(activity).actions.value != null) break
            Thread.sleep(10)
        }
        // One more idle lets the posted value reach the adapter and the rows be laid out.
        idle()
        return activity to activity.findViewById(R.id.rvImages)
    }

    /**
     * Uses the same provider and owner as the activity, so this returns the instance the screen
     * observes.
     */
    private fun model(activity: AppCompatActivity) = ViewModelProvider(activity).get(MediaPickerViewModel::class.java)

    @Suppress("UNCHECKED_CAST")
    private fun listed(list: RecyclerView) = (list.adapter as ListAdapter<Media, *>).currentList

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { v.isShown && it.isNotEmpty() })

    /** The TV was told the URL of [file], and that URL serves the file's bytes. */
    private fun assertOnTv(list: RecyclerView, file: File) {
        val id = listed(list).first { it.name == file.name }.id
        // The URL's last segment is the MediaStore id of the row with that file name. The URL is
        // the failure message.
        assertTrue(tv().lastMediaUrl, tv().lastMediaUrl.endsWith("/$id"))
        // Really fetches the URL, so the phone's server must return exactly the file's bytes.
        assertArrayEquals(file.readBytes(), URL(tv().lastMediaUrl).readBytes())
    }

    @Test
    fun photoTapShowsItOnTvInTheImageControlsAndTheSecondPhotoAsksForARating() {
        val older = file("beach.jpg", 20)
        val newer = file("dog.png", 10)
        file("clip.mp4", 5)
        grantAndConnect()
        val (activity, list) = browse(ImageBrowseActivity::class.java)
        // clip.mp4 is left out of the image list, and the newer photo comes first.
        assertEquals(listOf("dog.png", "beach.jpg"), listed(list).map { it.name })

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_image).performClick()
        idle()
        assertOnTv(list, newer)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CastControlsImageActivity::class.java.name, next.component!!.className)
        // The control screen gets the whole list as an extra, and the manager holds the same list.
        assertEquals(listed(list), next.getParcelableArrayListExtra<Media>("list"))
        assertEquals(listed(list), CastManager.getInstance().mediaList)

        val controls = Robolectric.buildActivity(CastControlsImageActivity::class.java, next).setup().visible().get()
        idle()
        assertEquals(2, controls.binding.vpImage.adapter!!.itemCount)
        assertEquals(2, controls.binding.rvQueue.adapter!!.itemCount)
        // No rating prompt appears after the first cast photo.
        assertFalse(ShadowDialog.getLatestDialog() is RatingDialog)
        // Next moves to the older photo; that second cast brings up the rating dialog.
        controls.binding.ivNext.performClick()
        idle()
        assertOnTv(list, older)
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun videoGridShowsDurationsAndATapPlaysTheFileInTheControlScreen() {
        file("long.mp4", 20, mp4(3723000))
        val short = file("short.mp4", 10, mp4(61000))
        file("song.mp3", 5)
        grantAndConnect()
        val (activity, list) = browse(VideoBrowseActivity::class.java)
        assertEquals(listOf("short.mp4", "long.mp4"), listed(list).map { it.name })
        // Durations come from the mvhd headers: 61 s is shown as minutes and seconds, 3723 s with
        // hours as well.
        assertEquals(listOf("01:01", "1:02:03"), texts(list))

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_image).performClick()
        idle()
        assertOnTv(list, short)
        assertEquals(CastControlsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(listed(list), CastManager.getInstance().mediaList)
    }

    @Test
    fun audioListTapPlaysTheFileInTheControlScreen() {
        file("first.wav", 20, wav(65))
        val second = file("second.wav", 30, wav(5))
        file("photo.jpg", 5)
        grantAndConnect()
        val (activity, list) = browse(AudioBrowseActivity::class.java)
        // first.wav (20 s old) is newer than second.wav (30 s old), so it is listed first,
        // whatever its length.
        assertEquals(listOf("first.wav", "second.wav"), listed(list).map { it.name })
        assertEquals(listOf("01:05", "00:05"), texts(list))

        // Audio rows have no image view, so the whole row is tapped.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertOnTv(list, second)
        assertEquals(listed(list), CastManager.getInstance().mediaList)
        // The TV read the length from the file it fetched: the screen shows it and +10 s stops at its end.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CastControlsActivity::class.java.name, next.component!!.className)
        val controls = Robolectric.buildActivity(CastControlsActivity::class.java, next).setup().visible().get()
        idle()
        // Forward from 0 would reach 10 000 ms, but the 5 s file ends at 5000.
        controls.findViewById<View>(R.id.iv_forward_10_sec).performClick()
        idle()
        assertEquals(5000L, tv().position)
        assertEquals(listOf("00:05", "00:05"), listOf(R.id.stream_position, R.id.stream_duration).map { controls.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun withoutStoragePermissionNothingIsListedAndThePermissionIsAsked() {
        file("dog.png", 10)
        // No permission is granted here, so the first action is the permission request.
        val (activity, list) = browse(ImageBrowseActivity::class.java)
        assertEquals(MainAction.StoragePermissionsRequested, model(activity).actions.value)
        // Nothing was queried, so the adapter stays empty.
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    @Test
    fun eachScreenHasItsColumnsAndAnEmptyFolderShowsItsSnackbar() {
        grantAndConnect()
        for ((cls, columns, message) in listOf(
            Triple(ImageBrowseActivity::class.java, 3, R.string.no_images_on_device),
            Triple(VideoBrowseActivity::class.java, 3, R.string.no_video_on_device),
            Triple(AudioBrowseActivity::class.java, 1, R.string.no_audios_on_device)
        )) {
            val (activity, list) = browse(cls)
            // Images and videos use three columns and audio uses one; the class name labels a
            // failure.
            assertEquals(cls.simpleName, columns, (list.layoutManager as GridLayoutManager).spanCount)
            // The folder has no files, so each screen shows its own empty message.
            assertTrue(cls.simpleName, texts(activity.window.decorView).contains(activity.getString(message)))
        }
    }
}
