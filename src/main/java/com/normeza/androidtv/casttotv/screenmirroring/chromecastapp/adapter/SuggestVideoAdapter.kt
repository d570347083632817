/*
 * Lists suggested videos with rounded thumbnails and a duration badge, using view binding, with
 * all per-row work in `MainViewHolder.bind`. A tap, throttled to one per 400 ms, passes the tapped
 * item and a fresh copy of the adapter's current list to `clickAction`. Stable ids from `Media.id`
 * match the key used by the diff callback. `context` is available only after the first row has
 * been created.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.SuggestItemVideoBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.jakewharton.rxbinding3.view.clicks
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SuggestVideoAdapter(
    val clickAction: (Media, ArrayList<Media>) -> Unit
) : ListAdapter<Media, SuggestVideoAdapter.MainViewHolder>(DiffCallback()) {

    /**
     * Returns the same `id` that `areItemsTheSame` compares, so ids must be unique across the
     * list.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].id
    }

    init {
        setHasStableIds(true)
    }

    /**
     * Set in `onCreateViewHolder`; reading it earlier throws because it is `lateinit`.
     */
    lateinit var context: Context

    private class DiffCallback : DiffUtil.ItemCallback<Media>() {
        override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
            return oldItem == newItem
        }
    }

    inner class MainViewHolder(val binding: SuggestItemVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Because the holder is an inner class, it can read the adapter's `currentList` and
         * `clickAction` directly.
         */
        @SuppressLint("CheckResult")
        fun bind(data:Media) {
            // Including the date in the cache key makes Glide reload when the date changes, even
            // if the uri is the same.
            Glide.with(binding.root.context)
                .load(data.uri).apply(
                    RequestOptions.bitmapTransform(RoundedCorners(12))
                ).signature(ObjectKey(data.date))
                .into(binding.ivImage)

            // Taps within 400 ms of an accepted tap are dropped. For example, taps at 0, 300 and
            // 450 ms deliver the ones at 0 and 450.
            binding.ivImage.clicks().throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe {
                    val newList = ArrayList<Media>().apply {
                        addAll(currentList)
                    }
                    clickAction(data, newList)
                }

            binding.tvDuration.text = data.duration
            // An empty duration hides the badge with INVISIBLE, so the row keeps its layout size.
            // Unlike the image adapter, no menu icon is toggled here.
            if (data.duration == "") {
                binding.rlDuration.visibility = View.INVISIBLE
            } else {
                binding.rlDuration.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        context = parent.context
        val binding =
            SuggestItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }
}
