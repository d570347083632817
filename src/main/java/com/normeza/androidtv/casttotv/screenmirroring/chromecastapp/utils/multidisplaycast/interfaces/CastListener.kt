/*
 * A callback pair that carries no data. CastControlsActivity finishes on isDisconnected and does
 * nothing on isConnected.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.interfaces

/**
 * Told by CastManager when the TV connects or the connection drops.
 */
interface CastListener {
    fun isConnected()

    fun isDisconnected()
}
