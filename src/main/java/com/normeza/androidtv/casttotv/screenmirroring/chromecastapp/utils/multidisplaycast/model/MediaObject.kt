package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.model

/**
 * What is on the TV: the URL it fetches, its MIME type, title, subtitle and a picture for the
 * control screen.
 */
data class MediaObject(
    val url: String,
    val mimeType: String,
    val title: String?,
    val subtitle: String?,
    val thumbUrl: String?
)
