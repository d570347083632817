/*
 * A one-method callback that asks for a given row's drag to begin, since ItemMoveCallback turns
 * long-press dragging off.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.queue

import androidx.recyclerview.widget.RecyclerView

/**
 * Asked by a queue row's drag handle to start dragging that row.
 */
interface StartDragListener {
    fun requestDrag(viewHolder: RecyclerView.ViewHolder)
}
