/*
 * Maps a touch on the RecyclerView to the selection details of the MediaAdapter row under it, so
 * the selection tracker knows which item was pressed.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemDetailsLookup implementation that we will use for the SelectionTracker Library.
 */
internal class ImageItemDetailsLookup(private val recyclerView: RecyclerView): ItemDetailsLookup<String>() {
    override fun getItemDetails(event: MotionEvent): ItemDetails<String>? {
        // A touch that lands between rows or outside them returns null, which the selection
        // library reads as no item under the touch.
        val touchedView: View = recyclerView.findChildViewUnder(event.x, event.y) ?: return null
        val viewHolder: RecyclerView.ViewHolder? = recyclerView.getChildViewHolder(touchedView)
        // The cast assumes every child holder is a MediaAdapter.MainViewHolder; a holder of any
        // other type throws ClassCastException.
        return (viewHolder as MediaAdapter.MainViewHolder).imageDetails

    }
}
