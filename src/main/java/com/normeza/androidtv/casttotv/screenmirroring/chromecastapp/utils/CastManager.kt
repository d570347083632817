/*
 * Holds the app's single TV session and sends everything that is cast through it. Discovery runs
 * through Connect SDK's DiscoveryManager. connect attaches deviceListener, whose onDeviceReady
 * stores the device, subscribes to play state and tells the toolbar LiveData and every
 * CastListener. The play methods build mediaObject, call cast to launch it on the TV and open a
 * control screen; the launch result supplies the mediaControl that the controls use. Play state,
 * duration and position arrive through three listener objects, are cached, and are passed on to
 * every registered PlayStatusListener.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.DevicePickerActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Common
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.CastControlsActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.CastControlsImageActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.CastControlsOnlineActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.MediaServer
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.interfaces.CastListener
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.interfaces.PlayStatusListener
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.model.MediaObject

import fi.iki.elonen.NanoHTTPD

/**
 * The one connection to a TV: discovery, connecting, what is cast and its controls. Callers set
 * castEvent (0 image, 1 video, 2 audio, 3 online image, 4 web video) before a play call. Every TV
 * callback arrives on the main thread.
 */
class CastManager private constructor() {

    companion object {
        /**
         * Created once with the companion, so every getInstance call returns the same object.
         */
        private val instance = CastManager()

        @JvmStatic
        fun getInstance() = instance
    }

    /** Whether a TV is connected; the toolbars' cast icon follows it. */
    val castMenuListener = MutableLiveData(false)
    /**
     * Set only by deviceListener; the play calls check it first and show the connect dialog when
     * it is false.
     */
    var isConnected = false
        private set
    var castEvent = 0

    /** The queue the local video, audio or image was picked from. */
    var mediaList = ArrayList<Media>()
    /**
     * The queue item on the TV; it is null for web media, which makes the queue position -1.
     */
    private var currentMedia: Media? = null

    /** Follows the item on the TV, so a reorder of the queue moves the mark with it. */
    val currentMediaPositionInQueue: Int
        get() = currentMedia?.let { mediaList.indexOf(it) } ?: -1

    /**
     * Set by each play call before cast reads it; reading it before the first play throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaObject: MediaObject
        private set

    private var connectableDevice: ConnectableDevice? = null
    private var mediaControl: MediaControl? = null
    private var discoveryListener: DiscoveryManagerListener? = null
    private var mediaServer: MediaServer? = null
    private var onConnected: ((ConnectableDevice) -> Unit)? = null
    private var onConnectionFailed: (() -> Unit)? = null

    /**
     * Keyed by caller, so setting again with the same key replaces the old listener instead of
     * adding a second one.
     */
    private val castListeners = HashMap<String, CastListener>()
    private val playStatusListeners = HashMap<String, PlayStatusListener>()

    // The last state the TV reported for the media on it, given to a control screen that starts later.
    private var playStatus: Int? = null
    private var duration = 0L
    private var position = 0L

    fun setDiscoveryManager() {
        DiscoveryManager.getInstance().start()
    }

    fun setDiscoveryManagerListener(listener: DiscoveryManagerListener) {
        // Only one discovery listener is kept: the old one is taken off the DiscoveryManager
        // before the new one is added.
        discoveryListener?.let { DiscoveryManager.getInstance().removeListener(it) }
        discoveryListener = listener
        DiscoveryManager.getInstance().addListener(listener)
    }

    fun connect(device: ConnectableDevice, onConnected: (ConnectableDevice) -> Unit, onFailed: () -> Unit) {
        // Replaces the callbacks of any earlier connect; onConnected runs from onDeviceReady, and
        // onFailed runs from onConnectionFailed.
        this.onConnected = onConnected
        onConnectionFailed = onFailed
        device.addListener(deviceListener)
        device.connect()
    }

    /**
     * The cast item of a toolbar: not connected, it opens the device list; connected, it offers to
     * disconnect. Its icon follows the connection while the activity lives.
     */
    fun registerForActivity(activity: FragmentActivity, menu: Menu, menuItemId: Int) {
        val item = menu.findItem(menuItemId)
        // Drops observers from an earlier call for this activity, so a rebuilt menu does not keep
        // updating an old item.
        castMenuListener.removeObservers(activity)
        castMenuListener.observe(activity) { connected ->
            item.setIcon(if (connected) R.drawable.ic_cast_connected else R.drawable.ic_cast_disconnected)
        }
        item.setOnMenuItemClickListener {
            if (isConnected) {
                AlertDialog.Builder(activity)
                    .setTitle(connectableDevice?.friendlyName)
                    .setMessage(R.string.cast_disconnect_message)
                    .setPositiveButton(R.string.cast_disconnect) { _, _ -> connectableDevice?.disconnect() }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            } else {
                activity.startActivity(Intent(activity, DevicePickerActivity::class.java))
            }
            // Returning true marks the click as handled.
            true
        }
    }

    /** Shows list[position] on the TV and opens the image controls, unless they are the caller. */
    fun playLocalImage(activity: Activity, list: List<Media>, position: Int) {
        if (!isConnected) {
            Common.showConnectDialog(activity)
            return
        }
        // position must be a valid index of list, or this throws before anything is cast.
        val media = list[position]
        currentMedia = media
        // The TV gets the address that MediaServer gives for the item; the content Uri goes in the
        // last argument, where web media passes a thumbnail address.
        mediaObject = MediaObject(mediaServer(activity).urlFor(media), media.mimeType, media.name, null, media.uri.toString())
        cast(activity, true)
        // When the caller is already the image controls, for example when stepping to the next
        // picture, only the TV changes and no second screen opens.
        if (activity !is CastControlsImageActivity) {
            activity.startActivity(
                Intent(activity, CastControlsImageActivity::class.java)
                    .putParcelableArrayListExtra("list", ArrayList(list))
                    .putExtra("position", position)
            )
        }
    }

    /** Plays a local video or audio file of the queue on the TV and opens the media controls. */
    fun playLocalMedia(context: Context, position: Int, media: Media) {
        if (!isConnected) {
            // Cast to Activity: when no TV is connected, context must be an activity.
            Common.showConnectDialog(context as Activity)
            return
        }
        currentMedia = media
        mediaObject = MediaObject(mediaServer(context).urlFor(media), media.mimeType, media.name, null, media.uri.toString())
        cast(context, false)
        openControls(context, CastControlsActivity::class.java)
    }

    /** Casts a web address: an image for castEvent 3, else a video. It is not part of the queue. */
    fun playWebMedia(context: Context, url: String, mimeType: String, title: String?, subtitle: String?, thumbUrl: String?) {
        if (!isConnected) {
            Common.showConnectDialog(context as Activity)
            return
        }
        // Clears the queue so currentMediaPositionInQueue gives -1 and no queue row is marked.
        currentMedia = null
        mediaList = ArrayList()
        mediaObject = MediaObject(url, mimeType, title, subtitle, thumbUrl)
        // castEvent 3 is an online image; every other value, such as 4, is played as video.
        if (castEvent == 3) {
            cast(context, true)
            openControls(context, CastControlsOnlineActivity::class.java)
        } else {
            cast(context, false)
            openControls(context, CastControlsActivity::class.java)
        }
    }

    fun togglePause() {
        // Anything other than playing resumes, including the case where nothing has been reported
        // yet: a null or paused status calls play.
        if (playStatus == PlayStatusListener.STATUS_PLAYING) mediaControl?.pause(null) else mediaControl?.play(null)
    }

    fun stop() {
        mediaControl?.stop(null)
    }

    fun seek(position: Long) {
        mediaControl?.seek(position, object : ResponseListener<Any> {
            override fun onSuccess(result: Any?) {
                // A copy of the values is walked, so a listener may unset itself while it is being
                // called.
                playStatusListeners.values.toList().forEach { it.onSuccessSeek() }
                // Asks for the new position so that listeners receive it through positionListener.
                mediaControl?.getPosition(positionListener)
            }

            override fun onError(error: ServiceCommandError) {}
        })
    }

    fun volumeUp() {
        connectableDevice?.volumeControl?.volumeUp(null)
    }

    fun volumeDown() {
        connectableDevice?.volumeControl?.volumeDown(null)
    }

    fun setCastListener(key: String, listener: CastListener) {
        castListeners[key] = listener
    }

    fun unsetCastListener(key: String) {
        castListeners.remove(key)
    }

    /** A listener set after the TV reported gets the last report at once. */
    fun setPlayStatusListener(key: String, listener: PlayStatusListener) {
        playStatusListeners[key] = listener
        // Replays only when a report exists; cast resets the status to null, so a new screen never
        // sees the previous item's state.
        playStatus?.let {
            listener.onPlayStatusChanged(it)
            listener.onTotalDurationObtained(duration)
            listener.onPositionChanged(position)
        }
    }

    fun unsetPlayStatusListener(key: String) {
        playStatusListeners.remove(key)
    }

    private fun mediaServer(context: Context): MediaServer =
        mediaServer ?: MediaServer(context.applicationContext).also {
            // The second argument makes NanoHTTPD's threads daemon threads.
            it.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
            mediaServer = it
        }

    private fun cast(context: Context, image: Boolean) {
        // Reset before launching, so listeners get no replay of the old item until the TV reports
        // on the new one.
        playStatus = null
        duration = 0
        position = 0
        val mediaInfo = MediaInfo.Builder(mediaObject.url, mediaObject.mimeType)
            .setTitle(mediaObject.title)
            .setDescription(mediaObject.subtitle)
            .build()
        val launchListener = object : MediaPlayer.LaunchListener {
            override fun onSuccess(result: MediaPlayer.MediaLaunchObject) {
                // The controls use this mediaControl; until a launch succeeds, togglePause, stop
                // and seek reach the previous item's control, or do nothing when there is none.
                mediaControl = result.mediaControl
            }

            override fun onError(error: ServiceCommandError) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show()
            }
        }
        // The !! holds because every caller checked isConnected, and only onDeviceReady sets that,
        // storing the device at the same time.
        val mediaPlayer = connectableDevice!!.mediaPlayer
        // Images are shown with displayImage; audio and video go to playMedia with looping off.
        if (image) mediaPlayer.displayImage(mediaInfo, launchListener)
        else mediaPlayer.playMedia(mediaInfo, false, launchListener)
    }

    private fun openControls(context: Context, controls: Class<out Activity>) {
        // Not started when the caller is already that screen; SINGLE_TOP reuses the screen when it
        // is at the top of the task.
        if (!controls.isInstance(context)) {
            context.startActivity(Intent(context, controls).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
    }

    private val deviceListener = object : ConnectableDeviceListener {
        override fun onDeviceReady(device: ConnectableDevice) {
            connectableDevice = device
            isConnected = true
            // Subscribes before anyone is told of the connection, so play state reaches the
            // controls from the first item.
            device.mediaControl.subscribePlayState(playStateListener)
            castMenuListener.value = true
            castListeners.values.toList().forEach { it.isConnected() }
            onConnected?.invoke(device)
        }

        override fun onDeviceDisconnected(device: ConnectableDevice) {
            // Clears the session, so the controls do nothing and isConnected checks fail until the
            // next onDeviceReady.
            connectableDevice = null
            mediaControl = null
            playStatus = null
            isConnected = false
            castMenuListener.value = false
            castListeners.values.toList().forEach { it.isDisconnected() }
        }

        override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) {
            onConnectionFailed?.invoke()
        }
    }

    private val playStateListener = object : MediaControl.PlayStateListener {
        override fun onSuccess(state: MediaControl.PlayStateStatus) {
            // Only Playing and Paused keep their meaning; every other state the SDK reports counts
            // as stopped.
            val status = when (state) {
                MediaControl.PlayStateStatus.Playing -> PlayStatusListener.STATUS_PLAYING
                MediaControl.PlayStateStatus.Paused -> PlayStatusListener.STATUS_PAUSED
                else -> PlayStatusListener.STATUS_STOPPED
            }
            playStatus = status
            playStatusListeners.values.toList().forEach { it.onPlayStatusChanged(status) }
            // Each state change refreshes duration and position, so the screens keep up with
            // pauses and new items.
            mediaControl?.getDuration(durationListener)
            mediaControl?.getPosition(positionListener)
        }

        override fun onError(error: ServiceCommandError) {}
    }

    private val durationListener = object : MediaControl.DurationListener {
        override fun onSuccess(result: Long) {
            // Cached so that setPlayStatusListener can replay it.
            duration = result
            playStatusListeners.values.toList().forEach { it.onTotalDurationObtained(result) }
        }

        override fun onError(error: ServiceCommandError) {}
    }

    private val positionListener = object : MediaControl.PositionListener {
        override fun onSuccess(result: Long) {
            position = result
            playStatusListeners.values.toList().forEach { it.onPositionChanged(result) }
        }

        override fun onError(error: ServiceCommandError) {}
    }
}
