package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.pixabay

/**
 * Gson model of a Pixabay image search answer: total matches, how many the API hands out, and
 * this page's hits.
 */
data class PixabayModel(
    val total: Int,
    val totalHits: Int,
    val hits: List<Hit>
)
