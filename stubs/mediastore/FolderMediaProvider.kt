// Stand-in for the system MediaStore provider that Robolectric lacks: a "media" content provider
// serving the files of one folder (named by the system property media.folder, searched with its
// subfolders) as the images, video and audio collections of content://media/<volume>/..., with
// the columns FileOperations reads (DURATION read from each file itself, by MediaLength), and each
// item's bytes through openFile.
// A run or test registers it: Robolectric.setupContentProvider(FolderMediaProvider::class.java, "media").
package mediastore

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit

class FolderMediaProvider : ContentProvider() {

    private class Item(val id: Long, val file: File, val mimeType: String)

    /** Row ids by file path, given on first sight and kept, as MediaStore keeps its rows. */
    private val ids = HashMap<String, Long>()

    override fun onCreate(): Boolean = true

    /**
     * The folder's files are never trashed: a query for trashed items only answers no rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor? {
        if (queryArgs?.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED) == MediaStore.MATCH_ONLY) {
            return MatrixCursor(projection ?: COLUMNS)
        }
        return super.query(uri, projection, queryArgs, cancellationSignal)
    }

    /**
     * Answers a collection (content://media/external/images/media) or one item of it (.../media/<id>).
     * sortOrder is one column, optionally followed by ASC or DESC. No selection is supported.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val kind = kindOf(uri) ?: return null
        // MediaStore applies a selection as an SQL WHERE clause; here any non-null selection, an
        // empty one included, throws.
        if (selection != null) throw UnsupportedOperationException("FolderMediaProvider takes no selection: $selection")
        val columns = projection ?: COLUMNS
        columns.firstOrNull { it !in COLUMNS }?.let { throw IllegalArgumentException("Invalid column $it") }

        val rows = items(kind, itemId(uri)).map { item -> columns.map { valueOf(item, kind, it) } }.toMutableList()
        if (sortOrder != null) {
            val parts = sortOrder.trim().split(Regex("\\s+"))
            val index = columns.indexOf(parts[0])
            // MediaStore sorts in SQL and can sort by a column left out of the projection; here
            // that throws IllegalArgumentException.
            require(index >= 0) { "Sort column ${parts[0]} is not in the projection" }
            val comparator = compareBy<List<Any?>> { it[index] as Comparable<*>? }
            rows.sortWith(if (parts.getOrNull(1).equals("DESC", true)) comparator.reversed() else comparator)
        }
        return MatrixCursor(columns, rows.size).apply { rows.forEach { addRow(it) } }
    }

    /**
     * MediaStore answers a collection URI with its directory type, such as
     * vnd.android.cursor.dir/image; here only a single item has a type, so a collection gives
     * null.
     */
    override fun getType(uri: Uri): String? {
        val kind = kindOf(uri) ?: return null
        val id = itemId(uri) ?: return null
        return items(kind, id).firstOrNull()?.mimeType
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val kind = kindOf(uri) ?: throw FileNotFoundException(uri.toString())
        val id = itemId(uri) ?: throw FileNotFoundException(uri.toString())
        val item = items(kind, id).firstOrNull() ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(item.file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * MediaStore lets an app with the needed access insert, update and delete rows; here every
     * write throws.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        throw UnsupportedOperationException("FolderMediaProvider only reads its folder")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("FolderMediaProvider only reads its folder")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("FolderMediaProvider only reads its folder")

    /** "images", "video" or "audio" for content://media/<volume>/<kind>/media[/<id>], else null. */
    private fun kindOf(uri: Uri): String? {
        val segments = uri.pathSegments
        if (segments.size !in 3..4 || segments[2] != "media") return null
        return segments[1].takeIf { it in KINDS }
    }

    private fun itemId(uri: Uri): Long? = if (uri.pathSegments.size == 4) ContentUris.parseId(uri) else null

    /** The folder's files of one kind, ordered by path; only the one with id when id is given. */
    @Synchronized
    private fun items(kind: String, id: Long?): List<Item> {
        val folder = System.getProperty(FOLDER_PROPERTY) ?: return emptyList()
        return File(folder).walkTopDown()
            .filter { it.isFile }
            .sortedBy { it.path }
            .mapNotNull { file ->
                val mimeType = MIME_TYPES[file.extension.lowercase()] ?: return@mapNotNull null
                if (!mimeType.startsWith(KINDS.getValue(kind))) return@mapNotNull null
                Item(ids.getOrPut(file.absolutePath) { ids.size + 1L }, file, mimeType)
            }
            .filter { id == null || it.id == id }
            .toList()
    }

    private fun valueOf(item: Item, kind: String, column: String): Any? = when (column) {
        MediaStore.MediaColumns._ID -> item.id
        MediaStore.MediaColumns.DATA -> item.file.absolutePath
        MediaStore.MediaColumns.DISPLAY_NAME -> item.file.name
        MediaStore.MediaColumns.MIME_TYPE -> item.mimeType
        MediaStore.MediaColumns.SIZE -> item.file.length()
        // MediaStore's DATE_ADDED is when the row was first added; here it is the file's
        // last-modified time, in seconds.
        MediaStore.MediaColumns.DATE_ADDED -> TimeUnit.MILLISECONDS.toSeconds(item.file.lastModified())
        MediaStore.MediaColumns.DURATION -> if (kind == "images") null else MediaLength.of(item.file, item.file.extension)
        // Always 0 here, while MediaStore keeps each item's own favorite and trashed flags.
        MediaStore.MediaColumns.IS_FAVORITE, MediaStore.MediaColumns.IS_TRASHED -> 0
        else -> null
    }

    companion object {
        /** The system property naming the folder whose files are served. */
        const val FOLDER_PROPERTY = "media.folder"

        /** Path segment of each collection and the MIME prefix of its files. */
        private val KINDS = mapOf("images" to "image/", "video" to "video/", "audio" to "audio/")

        private val COLUMNS = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.IS_FAVORITE,
            MediaStore.MediaColumns.IS_TRASHED
        )

        private val MIME_TYPES = mapOf(
            "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif",
            "webp" to "image/webp", "bmp" to "image/bmp", "heic" to "image/heic",
            "mp4" to "video/mp4", "m4v" to "video/mp4", "3gp" to "video/3gpp", "webm" to "video/webm",
            "mkv" to "video/x-matroska", "mov" to "video/quicktime", "avi" to "video/x-msvideo",
            "mp3" to "audio/mpeg", "m4a" to "audio/mp4", "aac" to "audio/aac", "wav" to "audio/x-wav",
            "ogg" to "audio/ogg", "flac" to "audio/flac", "amr" to "audio/amr"
        )
    }
}
