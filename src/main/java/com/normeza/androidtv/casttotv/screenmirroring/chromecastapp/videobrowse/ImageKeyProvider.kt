/*
 * Converts between MediaAdapter positions and the string selection keys made from each Media id,
 * using the adapter's currentList as the only source.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemKeyProvider implementation that we will use for the SelectionTracker Library.
 */
internal class ImageKeyProvider(private val adapter: MediaAdapter): ItemKeyProvider<String>(SCOPE_CACHED) {

    /**
     * The key is the id written as decimal text, so id 42 gives "42"; this matches
     * MainViewHolder.imageDetails, and position must lie inside currentList.
     */
    override fun getKey(position: Int): String = adapter.currentList[position].id.toString()

    override fun getPosition(key: String): Int {
        val value = adapter.currentList.find { it.id.toString() == key }
        // Two linear scans of currentList (find, then indexOf); a key with no matching id gives
        // NO_POSITION.
        return if (value != null) adapter.currentList.indexOf(value) else RecyclerView.NO_POSITION
    }
}
