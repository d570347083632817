/*
 * Every public query goes through queryMedia. It builds a projection for the given collection,
 * runs one ContentResolver query and maps each row to a Media with its content URI, formatted
 * duration, date in milliseconds and favorite and trashed flags. The trash listing runs separate
 * image and video queries with a Bundle of query arguments and merges the results. Because each of
 * those lists is ordered only within itself, the merged result is sorted again by date.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.hasSdkHigherThan
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Queries of the device's MediaStore. Every list is newest first. These block, so callers run
 * them off the main thread.
 */
object FileOperations {

    /**
     * DATE_ADDED is stored in seconds, and sorting it descending puts the newest first.
     */
    private const val SORT_NEWEST_FIRST = "${MediaStore.MediaColumns.DATE_ADDED} DESC"

    /**
     * No duration column is passed for images, so their duration is left empty.
     */
    fun queryImagesOnDevice(context: Context): List<Media> =
        queryMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)

    fun queryVideosOnDevice(context: Context): List<Media> =
        queryMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DURATION)

    fun queryAudiosOnDevice(context: Context): List<Media> =
        queryMedia(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DURATION)

    /**
     * Photos and videos in the trash. MediaStore keeps a trash from R on.
     */
    fun queryTrashedOnDevice(context: Context): List<Media> {
        val trashedOnly = Bundle().apply {
            // MATCH_ONLY returns trashed rows alone, where by default a query on R and later
            // leaves trashed rows out.
            putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY)
            // The Bundle form of query takes its order from this key rather than from a separate
            // sort argument.
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, SORT_NEWEST_FIRST)
        }
        // Each query is sorted on its own, so the concatenated list is sorted again by date.
        return (queryMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, trashedOnly) +
            queryMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DURATION, trashedOnly))
            .sortedByDescending { it.date }
    }

    /**
     * durationColumn is null for images, which have no duration. The favorite and trashed columns
     * exist from R on; before that both flags are false.
     */
    private fun queryMedia(context: Context, collection: Uri, durationColumn: String?, queryArgs: Bundle? = null): List<Media> {
        val withFlags = hasSdkHigherThan(Build.VERSION_CODES.Q)
        val projection = mutableListOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.MIME_TYPE
        )
        // Optional columns must be in the projection before the query, so that
        // getColumnIndexOrThrow finds them below.
        if (durationColumn != null) projection.add(durationColumn)
        if (withFlags) {
            projection.add(MediaStore.MediaColumns.IS_FAVORITE)
            projection.add(MediaStore.MediaColumns.IS_TRASHED)
        }

        val cursor: Cursor? = if (queryArgs != null) {
            context.contentResolver.query(collection, projection.toTypedArray(), queryArgs, null)
        } else {
            context.contentResolver.query(collection, projection.toTypedArray(), null, null, SORT_NEWEST_FIRST)
        }

        val media = ArrayList<Media>()
        // use closes the cursor even if mapping throws, and a null cursor leaves the list empty.
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            val dateColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
            val mimeColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            // -1 marks a column that was not projected, and every use of it checks its guard
            // first.
            val durationIndex = if (durationColumn != null) it.getColumnIndexOrThrow(durationColumn) else -1
            val favoriteColumn = if (withFlags) it.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_FAVORITE) else -1
            val trashedColumn = if (withFlags) it.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_TRASHED) else -1

            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                media.add(
                    Media(
                        id,
                        ContentUris.withAppendedId(collection, id),
                        it.getString(nameColumn).orEmpty(),
                        if (durationIndex >= 0) formatDuration(it.getLong(durationIndex)) else "",
                        TimeUnit.SECONDS.toMillis(it.getLong(dateColumn)),
                        it.getString(mimeColumn).orEmpty(),
                        withFlags && it.getInt(favoriteColumn) == 1,
                        withFlags && it.getInt(trashedColumn) == 1
                    )
                )
            }
        }
        return media
    }

    /**
     * "mm:ss" display of a duration in milliseconds ("1:02:03" from an hour on); "" when the
     * store knows no duration.
     */
    private fun formatDuration(millis: Long): String {
        if (millis <= 0) return ""
        // The duration is truncated to whole seconds: 3723999 ms becomes 3723 s, shown as
        // "1:02:03", and 83000 gives "01:23".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds % 60)
    }
}
