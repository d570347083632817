/*
 * Sends one found video link as a Parcelable. The private Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR is exposed to the framework through
 * @JvmField.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One video link found on a web page. type is the file extension (e.g. "mp4"), localImageUri the
 * link's picture (null when there is none). It travels in the link sheet's arguments, hence
 * Parcelable.
 */
data class MediaModel(
    val url: String,
    val type: String,
    val title: String,
    val playbackLocation: PlaybackLocation,
    val localImageUri: String? = null
) : Parcelable {

    enum class PlaybackLocation {
        LOCAL, REMOTE
    }

    /**
     * The enum travels by name, so valueOf throws IllegalArgumentException if the text read names
     * no constant; localImageUri is read without !! because a null is written as it is.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PlaybackLocation.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(playbackLocation.name)
        parcel.writeString(localImageUri)
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(parcel: Parcel): MediaModel = MediaModel(parcel)

            override fun newArray(size: Int): Array<MediaModel?> = arrayOfNulls(size)
        }
    }
}
