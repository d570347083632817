/*
 * Shows suggested media thumbnails with rounded corners and a duration badge, and reports taps to
 * `clickAction`. The tapped item goes to `clickAction` along with a copy of the whole current
 * list. Stable ids taken from `Media.id` let RecyclerView keep row identity across list updates.
 * `context` is filled in only when the first row is created.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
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
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SuggestImageAdapter(
    val clickAction: (Media, ArrayList<Media>) -> Unit
) :
    ListAdapter<Media, SuggestImageAdapter.MainViewHolder>(DiffCallback()) {

    /**
     * Uses the same key as `areItemsTheSame`, so each item needs a unique `id` for stable ids to
     * hold.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].id
    }

    init {
        setHasStableIds(true)
    }

    /**
     * Assigned in `onCreateViewHolder`; reading it before any row is created throws
     * `UninitializedPropertyAccessException`.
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

    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_image)
        val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
        val rlDuration: RelativeLayout = itemView.findViewById(R.id.rl_duration)
        val ivOption: ImageView = itemView.findViewById(R.id.iv_menu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        context = parent.context
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.suggest_item_video, parent, false)
        return MainViewHolder(v)
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val item = getItem(position)
        // `ObjectKey(item.date)` adds the date to Glide's cache key, so a new date for the same
        // uri loads a fresh image instead of the cached one. The corner radius is 12 pixels.
        Glide.with(holder.image.context)
            .load(item.uri).apply(
                RequestOptions.bitmapTransform(RoundedCorners(12))
            ).signature(ObjectKey(item.date))
            .into(holder.image)

        // Only the first click in each 400 ms window passes. For example, taps at 0, 150 and 500
        // ms deliver the ones at 0 and 500.
        holder.image.clicks().throttleFirst(400, TimeUnit.MILLISECONDS)
            .subscribe {
                // `currentList` is copied when the tap happens, so the receiver gets the list as
                // it is at that moment, not as it was at bind time.
                val newList = ArrayList<Media>().apply {
                    addAll(currentList)
                }
                clickAction(item, newList)
            }

        holder.tvDuration.text = getItem(position).duration
        // When the duration is empty, the badge is hidden but keeps its space (INVISIBLE), while
        // `isVisible = false` removes the menu icon from layout (GONE).
        if (getItem(position).duration == "") {
            holder.rlDuration.visibility = View.INVISIBLE
            holder.ivOption.isVisible = false
        } else {
            holder.rlDuration.visibility = View.VISIBLE
            holder.ivOption.isVisible = true
        }
    }
}
