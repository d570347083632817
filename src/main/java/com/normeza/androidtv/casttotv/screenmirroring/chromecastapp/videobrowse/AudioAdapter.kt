/*
 * Shows audio Media rows through a ListAdapter, which diffs each submitted list off the main
 * thread using DiffCallback and exposes the result as currentList. Stable ids come from Media.id,
 * so RecyclerView and the selection library can track rows across updates.
 * MainViewHolder.imageDetails gives the selection library each row's position and string key. Taps
 * are throttled with RxBinding before reaching clickAction.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ItemAudioBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

/**
 * Row adapter for audio Media. clickAction receives the tapped item and a copy of the whole
 * current list, as in MediaAdapter.
 */
internal class AudioAdapter(
    val clickAction: (Media, ArrayList<Media>) -> Unit
) : ListAdapter<Media, AudioAdapter.MainViewHolder>(DiffCallback()) {
    /**
     * This is taken from the parent in onCreateViewHolder and is used only by the error toast.
     */
    lateinit var context: Context

    init {
        // Stable ids must be enabled before the adapter is attached, and getItemId must then
        // return a unique id for each row.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        this.context = parent.context
        return MainViewHolder(ItemAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val item = getItem(position)

        // The whole row takes the tap; a second tap within 800 ms is dropped.
        holder.binding.root.clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .doOnError {
                Toast.makeText(context, "Slow down please", Toast.LENGTH_LONG).show()
            }
            .subscribe {
                val list = arrayListOf<Media>()
                list.addAll(currentList)
                clickAction.invoke(item, list)
            }
        holder.binding.tvDuration.text = item.duration
    }

    override fun getItemId(position: Int): Long {
        // This is the same id that getItem(position) carries.
        return currentList[position].id
    }

    private class DiffCallback : DiffUtil.ItemCallback<Media>() {
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
            // A matching id marks the same row, so DiffUtil moves or rebinds it rather than
            // removing and re-inserting it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
            // Media.equals decides whether a row changed and needs rebinding.
            return oldItem == newItem
        }
    }

    inner class MainViewHolder(val binding: ItemAudioBinding) : RecyclerView.ViewHolder(binding.root) {

        val imageDetails: ItemDetailsLookup.ItemDetails<String>
            get() = object : ItemDetailsLookup.ItemDetails<String>() {
                // adapterPosition is read each time the method is called, not when the details
                // object was made.
                override fun getPosition(): Int = adapterPosition
                // The same key AudioKeyProvider.getKey returns for this position.
                override fun getSelectionKey(): String = getItem(adapterPosition).id.toString()
            }
    }
}
