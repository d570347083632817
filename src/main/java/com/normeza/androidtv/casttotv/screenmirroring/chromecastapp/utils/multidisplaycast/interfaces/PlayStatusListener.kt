/*
 * The callbacks do not say which media they concern, so a listener reads that from CastManager.
 * CastControlsActivity singles out STATUS_PLAYING and treats every other status the same way.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.interfaces

/**
 * Told by CastManager what the TV reports about the media on it: play state (one of the STATUS_
 * values), duration and position in milliseconds, and a finished seek.
 */
interface PlayStatusListener {
    fun onPlayStatusChanged(playStatus: Int)

    fun onTotalDurationObtained(totalDuration: Long)

    fun onPositionChanged(currentPosition: Long)

    fun onSuccessSeek()

    companion object {
        const val STATUS_PLAYING = 1
        const val STATUS_PAUSED = 2
        const val STATUS_STOPPED = 3
    }
}
