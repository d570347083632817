/*
 * Closed set of events: a fresh Media list for one of five categories, a scoped-permission prompt,
 * or a storage-permission request.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils

import android.content.IntentSender

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media

sealed class MainAction {

    data class ImagesChanged(val images: List<Media>) : MainAction()
    data class VideosChanged(val videos: List<Media>) : MainAction()
    data class AudiosChanged(val audios: List<Media>) : MainAction()
    data class FavoriteChanged(val favorites: List<Media>) : MainAction()
    data class TrashedChanged(val trashed: List<Media>) : MainAction()
    /**
     * Same shape as ImageDetailAction.ScopedPermissionRequired, but the two are separate types, so
     * handlers for one never receive the other.
     */
    data class ScopedPermissionRequired(
        val intentSender: IntentSender,
        val forType: ModificationType
    ) : MainAction()

    object StoragePermissionsRequested : MainAction()
}
