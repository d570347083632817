/*
 * Closed set of outcomes for one image: updated, saved, deleted, or an IntentSender prompt tagged
 * with its ModificationType.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils

import android.content.IntentSender

sealed class ImageDetailAction {
    object ImageUpdated : ImageDetailAction()
    object ImageSaved : ImageDetailAction()
    object ImageDeleted : ImageDetailAction()
    data class ScopedPermissionRequired(
        val intentSender: IntentSender,
        val forType: ModificationType
    ) : ImageDetailAction()
}
