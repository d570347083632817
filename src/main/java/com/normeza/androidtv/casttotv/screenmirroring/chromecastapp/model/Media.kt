/*
 * Carries one media-store item between screens as a Parcelable. writeToParcel and the private
 * Parcel constructor must use the same field order and types, because a parcel holds values
 * without names. CREATOR, which the framework finds through @JvmField, calls that constructor.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One item of the device's media store. duration is a display string ("" when the item has
 * none), date is the time the item was added in milliseconds. It travels in intents, hence
 * Parcelable.
 */
data class Media(
    val id: Long,
    val uri: Uri,
    val name: String,
    val duration: String,
    val date: Long,
    val mimeType: String,
    val favorite: Boolean,
    val trashed: Boolean
) : Parcelable {

    /**
     * Reads fields in the order they were written; the three strings are never written as null, so
     * the !! holds for parcels made by writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        Uri.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        Uri.writeToParcel(parcel, uri)
        parcel.writeString(name)
        parcel.writeString(duration)
        parcel.writeLong(date)
        parcel.writeString(mimeType)
        // Booleans go as ints, 1 for true and 0 for false; reading treats any nonzero value as
        // true.
        parcel.writeInt(if (favorite) 1 else 0)
        parcel.writeInt(if (trashed) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media = Media(parcel)

            override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
        }
    }
}
