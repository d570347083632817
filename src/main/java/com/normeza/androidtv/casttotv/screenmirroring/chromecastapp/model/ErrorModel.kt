package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model

/**
 * Gson model of an API error body, {"error": "..."}.
 */
data class ErrorModel(
    val error: String?
)
