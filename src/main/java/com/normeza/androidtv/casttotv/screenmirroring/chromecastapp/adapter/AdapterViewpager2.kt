/*
 * Pages of a pager, one image each, filled through ListAdapter's submitList and diffed with
 * AdapterCastImage's DiffCallback, so only changed items rebind.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ItemViewpager2Binding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media

/**
 * The pages of the image controls' pager: one image of the queue each.
 */
class AdapterViewpager2 : ListAdapter<Media, AdapterViewpager2.ViewHolder>(AdapterCastImage.DiffCallback()) {

    inner class ViewHolder(private val binding: ItemViewpager2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Media) {
            // Glide loads item.uri into ivImage; a recycled holder gets a new request into the
            // same ImageView, which replaces whatever it showed before.
            Glide.with(binding.root.context).load(item.uri).into(binding.ivImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemViewpager2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
