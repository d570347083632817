/*
 * Shows a row of media thumbnails in which only the row whose adapter position equals `current`
 * shows a check icon. Each bind loads the thumbnail from the item's uri with Glide and sets a
 * click listener that passes the row's position to `onClick`. The checked row is tracked by
 * position, not by item id, so `current` must be changed through `updateCheckIcon` for the icon to
 * move.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ItemCastImageBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.setVisible

class AdapterCastImage(
    var current: Int,
    val onClick: (Int) -> (Unit),
) : ListAdapter<Media, AdapterCastImage.ViewHolder>(DiffCallback()) {
    /**
     * Rows are matched by `id` and redrawn only when `equals` reports a change.
     */
    class DiffCallback : DiffUtil.ItemCallback<Media>() {
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: ItemCastImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Media) = with(binding) {
            // Example: with `current` = 2, only the third row shows `ivCheck`.
            binding.ivCheck.setVisible(absoluteAdapterPosition == current)
            Glide.with(binding.root.context).load(item.uri).into(binding.ivImage)
            binding.root.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so it follows rows
                // that have moved since they were bound.
                onClick(absoluteAdapterPosition)
            }
        }
    }

    /**
     * A full refresh rebinds every row, so the old checked row hides its icon and the new one
     * shows it in the same pass.
     */
    fun updateCheckIcon(position: Int) {
        current = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCastImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
