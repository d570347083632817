/*
 * Shows Media thumbnails in a RecyclerView through a ListAdapter that diffs items by id. A tap on
 * a thumbnail, throttled, calls clickAction with the tapped item and a copy of the whole list.
 * Each row also exposes selection details keyed by the id as text, which ImageItemDetailsLookup
 * returns and ImageKeyProvider resolves, so the three must keep the same key format.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

internal class MediaAdapter(
    val clickAction: (Media, ArrayList<Media>) -> Unit
) : ListAdapter<Media, MediaAdapter.MainViewHolder>(DiffCallback()) {
    /**
     * Set from the parent in onCreateViewHolder and used by the throttle toast, so it must not be
     * read before the first holder has been created.
     */
    lateinit var context: Context
    var tracker: SelectionTracker<String>? = null

    init {
        // Stable ids let RecyclerView and the selection library follow rows by getItemId, which
        // returns Media.id.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        this.context = parent.context
        return MainViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video, parent, false)
        )
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val item = getItem(position)

        // Thumbnail corners are rounded with a radius of 12 pixels.
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(12))

        Glide.with(holder.image.context)
            .load(item.uri)
            .apply(requestOptions)
            .signature(ObjectKey(item.date))
            .into(holder.image)

        // throttleFirst keeps the first tap and drops taps in the next 800 ms; for example, taps
        // at 0, 500 and 900 ms deliver only the ones at 0 and 900.
        holder.image.clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .doOnError {
                Toast.makeText(context, "Slow down please", Toast.LENGTH_LONG).show()
            }
            .subscribe {
                // The callback gets a new ArrayList holding currentList's items, so adding or
                // removing entries in it leaves the adapter's list unchanged.
                val list = arrayListOf<Media>()
                list.addAll(currentList)
                clickAction.invoke(item, list)
            }
        holder.tvDuration.text = getItem(position).duration
        // An empty duration string hides the duration badge with INVISIBLE, which keeps its space
        // in the layout; any other text shows the badge.
        if (getItem(position).duration == "") {
            holder.rlDuration.visibility = View.INVISIBLE
        } else {
            holder.rlDuration.visibility = View.VISIBLE
        }
    }

    override fun getItemId(position: Int): Long {
        return currentList[position].id
    }

    private class DiffCallback : DiffUtil.ItemCallback<Media>() {
        /**
         * Two rows are the same item when their ids match; their contents are then compared with
         * Media's equals to decide whether to rebind.
         */
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem == newItem
        }
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_image)
        val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
        val rlDuration: RelativeLayout = itemView.findViewById(R.id.rl_duration)


        /**
         * Each read builds a new ItemDetails that takes position and key from adapterPosition at
         * call time; the key is the id as text, matching ImageKeyProvider.getKey.
         */
        val imageDetails: ItemDetailsLookup.ItemDetails<String>
            get() = object : ItemDetailsLookup.ItemDetails<String>() {
                override fun getPosition(): Int = adapterPosition
                override fun getSelectionKey(): String = getItem(adapterPosition).id.toString()
            }
    }
}
