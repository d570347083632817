/*
 * Drives a cast session from the phone. Every button and the seek bar call the shared CastManager
 * singleton, which reports back through the CastListener and PlayStatusListener callbacks. Those
 * callbacks update the seek bar, the time labels, the play icon, the loader and the shown media.
 * Both listeners are registered under this class's simple name in onStart and removed in onStop,
 * so updates arrive only while the screen is visible. The last reported position is cached so the
 * 10-second buttons can seek relative to it.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast

import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Ads
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityCastControlsBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.queue.QueueBottomSheet
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.gone
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.interfaces.CastListener
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.interfaces.PlayStatusListener
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.visible
import java.util.Locale

/**
 * Control screen of a video, audio or web video on the TV: play/pause, stop, seek, -10/+10 s,
 * volume, next/previous in the queue and the queue itself. The loader shows until the TV plays, and
 * the screen closes when the TV disconnects.
 */
class CastControlsActivity : AppCompatActivity(), CastListener, PlayStatusListener {
    lateinit var binding: ActivityCastControlsBinding
    /**
     * This is the last position from onPositionChanged, in milliseconds. It stays 0 until the
     * first report, so before then the 10-second buttons seek from 0.
     */
    private var position = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setViews reads binding, so it must run after binding is inflated and set as the content
        // view.
        setViews()
        Admob.showAdNative(
            this,
            Ads.NATIVE_CAST_CONTROL.admobId,
            Ads.NATIVE_CAST_CONTROL_2.admobId,
            Ads.NATIVE_CAST_CONTROL_3.admobId,
            binding.flNative
        )
    }

    private fun setViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.btnBack.setOnClickListener { onBackPressed() }
        // The loader stays up until onPlayStatusChanged reports STATUS_PLAYING.
        binding.loader.visible()
        // This reads CastManager's current media, so that media must be set before this screen is
        // created.
        showMedia()

        binding.play.setOnClickListener {
            CastManager.getInstance().togglePause()
        }
        binding.stop.setOnClickListener {
            // Playback is stopped on the TV and the screen closes at once, without waiting for a
            // status callback.
            CastManager.getInstance().stop()
            finish()
        }
        binding.backward10Sec.setOnClickListener {
            // The seek is clamped at 0, so at position 4000 it seeks to 0 rather than -6000.
            CastManager.getInstance().seek(maxOf(0L, position - 10000))
        }
        binding.ivForward10Sec.setOnClickListener {
            // This seeks to position + 10000 with no clamp against the total duration.
            CastManager.getInstance().seek(position + 10000)
        }
        binding.streamSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek runs only when the drag ends. progress is in milliseconds because max
                // is set to the total duration in onTotalDurationObtained.
                CastManager.getInstance().seek(seekBar.progress.toLong())
            }
        })
        binding.volumeUp.setOnClickListener {
            CastManager.getInstance().volumeUp()
        }
        binding.volumeDown.setOnClickListener {
            CastManager.getInstance().volumeDown()
        }
        binding.ivNext.setOnClickListener {
            // The index is taken relative to CastManager's queue position at the moment of the
            // tap.
            playInQueue(CastManager.getInstance().currentMediaPositionInQueue + 1)
        }
        binding.ivPrev.setOnClickListener {
            playInQueue(CastManager.getInstance().currentMediaPositionInQueue - 1)
        }
        binding.ibQueue.setOnClickListener {
            QueueBottomSheet().show(supportFragmentManager, QueueBottomSheet::class.java.simpleName)
        }
    }

    /**
     * Next and previous stop at the ends of the queue.
     */
    private fun playInQueue(index: Int) {
        val mediaList = CastManager.getInstance().mediaList
        if (index in mediaList.indices) {
            // The loader shows again until the new item reports playing.
            binding.loader.visible()
            CastManager.getInstance().playLocalMedia(this, index, mediaList[index])
        }
    }

    private fun showMedia() {
        val media = CastManager.getInstance().mediaObject
        binding.tbTitle.text = media.title
        // Audio has no thumbnail, so a bundled picture is used. Any other type loads thumbUrl
        // through Glide, tied to this activity's lifecycle.
        if (media.mimeType.startsWith("audio")) {
            binding.moviePicture.setImageResource(R.drawable.ic_audio_sample_thumbnail)
        } else {
            Glide.with(this).load(media.thumbUrl).into(binding.moviePicture)
        }
    }

    private fun formatTime(millis: Long): String {
        // The time is truncated to whole seconds, and an hours field is added from one hour on:
        // 3723000 gives "1:02:03" and 83000 gives "01:23".
        val seconds = millis / 1000
        return if (seconds >= 3600) {
            String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }

    override fun onStart() {
        super.onStart()
        // Both listeners are keyed by this class's simple name, and onStop removes them under the
        // same key, so the two must match.
        CastManager.getInstance().setPlayStatusListener(javaClass.simpleName, this)
        CastManager.getInstance().setCastListener(javaClass.simpleName, this)
    }

    override fun onStop() {
        // The listeners are removed before super.onStop, in the reverse of the order they were set
        // in onStart.
        CastManager.getInstance().unsetCastListener(javaClass.simpleName)
        CastManager.getInstance().unsetPlayStatusListener(javaClass.simpleName)
        super.onStop()
    }

    /**
     * A connection needs no change on this screen.
     */
    override fun isConnected() {
    }

    /**
     * Losing the cast connection closes this screen.
     */
    override fun isDisconnected() {
        finish()
    }

    /**
     * A new item of the queue reports playing too, so the title and picture follow what is on the
     * TV.
     */
    override fun onPlayStatusChanged(playStatus: Int) {
        // Any other status, such as paused or stopped, only swaps the icon and leaves the loader
        // as it is.
        if (playStatus == PlayStatusListener.STATUS_PLAYING) {
            binding.loader.gone()
            binding.play.setImageResource(android.R.drawable.ic_media_pause)
            showMedia()
        } else {
            binding.play.setImageResource(android.R.drawable.ic_media_play)
        }
    }

    override fun onTotalDurationObtained(totalDuration: Long) {
        // The seek bar works in milliseconds as an Int, which holds durations below Int.MAX_VALUE,
        // about 24.8 days.
        binding.streamSeekBar.max = totalDuration.toInt()
        binding.streamDuration.text = formatTime(totalDuration)
    }

    override fun onPositionChanged(currentPosition: Long) {
        position = currentPosition
        // Setting progress from code calls onProgressChanged with fromUser false, which does
        // nothing, and never calls onStopTrackingTouch, so these updates do not seek.
        binding.streamSeekBar.progress = currentPosition.toInt()
        binding.streamPosition.text = formatTime(currentPosition)
    }

    /**
     * Nothing is done here, because the bar follows the positions that arrive through
     * onPositionChanged.
     */
    override fun onSuccessSeek() {
    }
}
