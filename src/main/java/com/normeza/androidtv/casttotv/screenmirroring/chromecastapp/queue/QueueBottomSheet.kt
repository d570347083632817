/*
 * Shows the cast queue in a bottom sheet. If CastManager's mediaList is null or empty, it shows an
 * empty-state image; otherwise it lists the items through QueueAdapter and attaches an
 * ItemTouchHelper built from ItemMoveCallback. A touch-down on a row's handle calls back into this
 * sheet's requestDrag to start a drag. Each drag step reorders CastManager's shared list in place,
 * and tapping a row asks CastManager to play the item at that row's current position.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.queue

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.FragmentBottomSheetDialogQueueBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.gone
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Collections

class QueueBottomSheet : BottomSheetDialogFragment(), StartDragListener {
    private lateinit var binding: FragmentBottomSheetDialogQueueBinding
    /**
     * Set only when the list is non-empty. Handle touches, the only path to requestDrag, exist
     * only in that case.
     */
    lateinit var touchHelper: ItemTouchHelper
    override fun getTheme() = R.style.QueueBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBottomSheetDialogQueueBinding.inflate(layoutInflater, container, false)
        binding.rcvQueue.layoutManager = LinearLayoutManager(requireActivity())
        if (CastManager.getInstance().mediaList == null || CastManager.getInstance().mediaList.isEmpty()) {
            binding.ivEmpty.visible()
            binding.rcvQueue.gone()
        } else {
            // The adapter reads rows from the list passed here, while onRowMoved swaps the list
            // CastManager returns at the time of the move.
            binding.rcvQueue.adapter = QueueAdapter(CastManager.getInstance().mediaList, this).also {
                val callback: ItemTouchHelper.Callback = ItemMoveCallback(it)
                touchHelper = ItemTouchHelper(callback)
                touchHelper.attachToRecyclerView(binding.rcvQueue)
            }
        }
        return binding.root
    }

    /**
     * Called from a row handle's ACTION_DOWN. Rows exist only after touchHelper has been set in
     * onCreateView.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    class QueueAdapter(private val mediaList: List<Media>, private val dragListener: StartDragListener) : RecyclerView.Adapter<QueueAdapter.ViewHolder>(),
        ItemMoveCallback.ItemTouchHelperContract {
        lateinit var context: Context

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
            var tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
            var ivThumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
            var ivHandle: ImageView = itemView.findViewById(R.id.iv_handle)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Kept so the click handler in onBindViewHolder can pass a Context to playLocalMedia.
            context = parent.context
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_queue, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Only the row at the current queue position whose mime type contains "audio" gets the
            // sample audio thumbnail; a recycled row loses it.
            if (CastManager.getInstance().currentMediaPositionInQueue == position && mediaList[position].mimeType.contains("audio")) {
                holder.ivThumbnail.setImageResource(R.drawable.ic_audio_sample_thumbnail)
            } else {
                holder.ivThumbnail.setImageDrawable(null)
            }

            holder.tvTitle.text = mediaList[position].name
            holder.tvDuration.text = mediaList[position].duration
            holder.itemView.setOnClickListener {
                // The position is read at click time rather than taken from the bound value,
                // because drags may have moved the row since it was bound.
                val position = holder.bindingAdapterPosition
                CastManager.getInstance().playLocalMedia(context, position, mediaList[position])
            }
            holder.ivHandle.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    dragListener.requestDrag(holder)
                }
                // Returning false leaves the touch unconsumed.
                false
            }
        }

        override fun getItemCount() = mediaList.size

        /**
         * Moves the item by adjacent swaps so the items in between shift by one. For example,
         * moving from 1 to 3 swaps (1,2) then (2,3): the item ends at 3 and the old items at 2 and
         * 3 end at 1 and 2. Moving from 3 to 1 swaps (3,2) then (2,1).
         */
        override fun onRowMoved(fromPosition: Int, toPosition: Int) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(CastManager.getInstance().mediaList, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(CastManager.getInstance().mediaList, i, i - 1)
                }
            }
            // Tells the RecyclerView about the move after the data swap, so it animates the row
            // without rebinding every item.
            notifyItemMoved(fromPosition, toPosition)
        }

        /**
         * Empty because ItemTouchHelperContract requires these hooks, but selecting or releasing a
         * row needs no change to the view here.
         */
        override fun onRowSelected(myViewHolder: ViewHolder) {}

        override fun onRowClear(myViewHolder: ViewHolder) {}
    }
}
