// The stand-ins' own reading of a media file's length, as the platform's extractor and a TV's player
// read it from the media itself: for the stand-in MediaStore (FolderMediaProvider) and the stand-in
// TV (com.connectsdk.device.ConnectableDevice). Audio (MP3, WAV, M4A, FLAC, OGG...) is read by
// jaudiotagger, which refuses video; MP4, M4V, 3GP and MOV by their movie header (the moov/mvhd box).
// Other formats (WebM, MKV, AVI) give null, as unknown.
package mediastore

import org.jaudiotagger.audio.AudioFileIO
import java.io.File
import java.io.RandomAccessFile
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.roundToLong

object MediaLength {
    private val ISO_MEDIA = setOf("mp4", "m4v", "3gp", "mov")

    /** jaudiotagger logs every chunk it reads; kept here, as the logging keeps loggers weakly. */
    private val quiet = Logger.getLogger("org.jaudiotagger").apply { level = Level.OFF }

    /** The length of [file] in milliseconds, read as a file of type [extension]; null when it can't be read. */
    @JvmStatic
    fun of(file: File, extension: String): Long? = try {
        if (extension.lowercase() in ISO_MEDIA) movieLength(file)
        else (AudioFileIO.readAs(file, extension).audioHeader.preciseTrackLength * 1000).roundToLong()
    } catch (e: Exception) {
        null
    }

    /** The mvhd box's duration over its timescale; the boxes are walked down into moov only. */
    private fun movieLength(file: File): Long? = RandomAccessFile(file, "r").use { f ->
        var end = f.length()
        var pos = 0L
        while (pos + 8 <= end) {
            f.seek(pos)
            var size = f.readInt().toLong() and 0xFFFFFFFFL
            val type = ByteArray(4).also { f.readFully(it) }.toString(Charsets.US_ASCII)
            var header = 8
            if (size == 1L) {
                size = f.readLong()
                header = 16
            } else if (size == 0L) {
                size = end - pos
            }
            if (size < header) return null
            when (type) {
                "moov" -> {
                    end = pos + size
                    pos += header
                }
                "mvhd" -> {
                    val version = f.readUnsignedByte()
                    f.skipBytes(3 + if (version == 1) 16 else 8) // flags, creation and modification times
                    val timescale = f.readInt()
                    val duration = if (version == 1) f.readLong() else f.readInt().toLong() and 0xFFFFFFFFL
                    return duration * 1000 / timescale
                }
                else -> pos += size
            }
        }
        null
    }
}
