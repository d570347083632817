package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.pixabay

/**
 * Gson model of one Pixabay image: previewURL is the small picture for the grid, largeImageURL
 * the one cast to the TV, tags its comma-separated words, user its author.
 */
data class Hit(
    val id: Long,
    val previewURL: String,
    val largeImageURL: String,
    val tags: String,
    val user: String
)
