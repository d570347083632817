/*
 * Loads the device's images, videos, audio and trashed items, and asks MediaStore to delete,
 * favorite or trash items. Every outcome goes out through one LiveData of MainAction. The load
 * functions share one gate that checks storage permission before a query is launched on the IO
 * dispatcher. The modify functions either act directly or post a ScopedPermissionRequired with an
 * IntentSender, which an observer must launch to get the user's consent. Nothing is returned to
 * callers, so observing actions is the only way to learn what happened.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse

import android.app.Application
import android.app.RecoverableSecurityException
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.hasSdkHigherThan
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.hasStoragePermission
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.MainAction
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.ModificationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared by the browse activity and its MediaPickerFragment. Every result goes out as a
 * MainAction; the queries run on the IO dispatcher, so actions are posted.
 */
class MediaPickerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Written only with postValue, because most writes come from IO threads. If several values are
     * posted before the main thread runs, observers see only the last one.
     */
    private val _actions = MutableLiveData<MainAction>()
    val actions: LiveData<MainAction> get() = _actions

    /**
     * Each loader hands load a function of the application context, so both the query and the
     * action that wraps its result are built on the IO thread.
     */
    fun loadImages() = load { MainAction.ImagesChanged(FileOperations.queryImagesOnDevice(it)) }

    fun loadVideos() = load { MainAction.VideosChanged(FileOperations.queryVideosOnDevice(it)) }

    fun loadAudios() = load { MainAction.AudiosChanged(FileOperations.queryAudiosOnDevice(it)) }

    fun loadTrashed() = load { MainAction.TrashedChanged(FileOperations.queryTrashedOnDevice(it)) }

    /**
     * Without the storage permission nothing is queried and the permission is requested instead.
     */
    private fun load(query: (Context) -> MainAction) {
        // The application context outlives any screen, so the launched query holds no activity.
        val context = getApplication<Application>().applicationContext
        // Checked on the caller's thread before anything is launched, so a missing permission
        // posts its request without a query ever running.
        if (!hasStoragePermission(context)) {
            _actions.postValue(MainAction.StoragePermissionsRequested)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            _actions.postValue(query(context))
        }
    }

    /**
     * From R on, several items go through MediaStore's delete request, which asks the user and
     * deletes them itself. Otherwise each item is deleted here; from Q on a file the app does not
     * own throws RecoverableSecurityException, whose consent is asked for, and the fragment calls
     * this again once the user agrees.
     */
    fun deleteMedia(media: List<Media>) {
        val resolver = getApplication<Application>().contentResolver
        viewModelScope.launch(Dispatchers.IO) {
            // Only lists of two or more items take the request path: deleting three items sends
            // one request for three URIs. A single item falls through to the direct delete below
            // and, if it is refused, to the consent flow of the caught exception.
            if (hasSdkHigherThan(Build.VERSION_CODES.Q) && media.size > 1) {
                val request = MediaStore.createDeleteRequest(resolver, media.map { it.uri })
                _actions.postValue(MainAction.ScopedPermissionRequired(request.intentSender, ModificationType.DELETE))
                return@launch
            }
            try {
                media.forEach {
                    // Selects by _ID as well as by the item's URI. If one item throws, the items
                    // after it in the list are not tried.
                    resolver.delete(it.uri, "${MediaStore.MediaColumns._ID} = ?", arrayOf(it.id.toString()))
                }
            } catch (e: SecurityException) {
                // Any other SecurityException, and any thrown before the Q check passes, is
                // rethrown inside the coroutine.
                if (!hasSdkHigherThan(Build.VERSION_CODES.P) || e !is RecoverableSecurityException) throw e
                _actions.postValue(
                    MainAction.ScopedPermissionRequired(e.userAction.actionIntent.intentSender, ModificationType.DELETE)
                )
            }
        }
    }

    /**
     * MediaStore marks favorites from R on, and only after the user agrees to its request.
     */
    fun requestFavoriteMedia(media: List<Media>, state: Boolean) {
        // Below the version check, or with an empty list, nothing is posted and the observer hears
        // nothing. A state of true marks the items as favorites; false clears the mark.
        if (!hasSdkHigherThan(Build.VERSION_CODES.Q) || media.isEmpty()) return
        val request = MediaStore.createFavoriteRequest(getApplication<Application>().contentResolver, media.map { it.uri }, state)
        _actions.postValue(MainAction.ScopedPermissionRequired(request.intentSender, ModificationType.FAVORITE))
    }

    /**
     * MediaStore keeps a trash from R on; moving items in or out needs the user's consent.
     */
    fun requestTrashMedia(media: List<Media>, state: Boolean) {
        if (!hasSdkHigherThan(Build.VERSION_CODES.Q) || media.isEmpty()) return
        val request = MediaStore.createTrashRequest(getApplication<Application>().contentResolver, media.map { it.uri }, state)
        _actions.postValue(MainAction.ScopedPermissionRequired(request.intentSender, ModificationType.TRASH))
    }
}
