/*
 * Sets up an ItemTouchHelper for the queue with vertical drags only and swipes off. Long-press
 * dragging is also off, so a drag must be started from code. While a row is dragged, each crossing
 * of another row calls onRowMoved with adapter positions. The start and end of a drag go to
 * onRowSelected and onRowClear, but only for QueueBottomSheet.QueueAdapter.ViewHolder rows.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.queue

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the queue's rows be dragged up and down (started from their handle, not by a long press)
 * and hands each move to the adapter. Nothing is swiped away.
 */
class ItemMoveCallback(private val adapter: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled() = false

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper the move was applied, so dragging goes on from the
        // new slot; for example, dragging row 1 past row 2 reports (1, 2).
        adapter.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Idle means the drag has ended, which clearView reports instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is QueueBottomSheet.QueueAdapter.ViewHolder) {
            adapter.onRowSelected(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The base call resets the row's drag appearance first, and only then is the adapter told.
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is QueueBottomSheet.QueueAdapter.ViewHolder) {
            adapter.onRowClear(viewHolder)
        }
    }

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)

        fun onRowSelected(myViewHolder: QueueBottomSheet.QueueAdapter.ViewHolder)

        fun onRowClear(myViewHolder: QueueBottomSheet.QueueAdapter.ViewHolder)
    }
}
