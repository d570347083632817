/*
 * Names the four kinds of change a request can be for; the enum carries no logic.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils

/**
 * The change a MediaStore consent request is for.
 */
enum class ModificationType {
    DELETE,
    FAVORITE,
    TRASH,
    UPDATE
}
