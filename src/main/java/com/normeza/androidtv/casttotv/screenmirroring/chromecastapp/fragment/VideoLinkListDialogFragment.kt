/*
 * Shows a bottom sheet that lists video links passed in as MediaModel items and casts the one the
 * user taps. newInstance stores the list under "videoList". onViewCreated reads it back, toggles
 * an empty-list message and attaches VideoLinkAdapter, which shows each item's URL and title. When
 * no cast session is reported, a tap opens the connect dialog. Otherwise it sets CastManager's
 * castEvent to 4 and plays the item's URL with a MIME type built from "video/" and the item's
 * type.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Common
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.MediaModel
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.ArrayList

class VideoLinkListDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_video_link_list_dialog_list_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rcvList = view.findViewById<RecyclerView>(R.id.rcvList)
        val tvError = view.findViewById<TextView>(R.id.tv_error)
        rcvList.layoutManager = LinearLayoutManager(context)
        // Without a list argument, videoList is null and the adapter stays null. tv_error then
        // keeps its layout visibility and no rows appear.
        val videoList = arguments?.getParcelableArrayList<MediaModel>("videoList")
        val adapter = videoList?.let {
            // A list that is present but empty shows tv_error above an empty RecyclerView, and any
            // items hide it.
            if (it.size == 0) {
                tvError.visibility = View.VISIBLE
            } else {
                tvError.visibility = View.GONE
            }
            VideoLinkAdapter(it)
        }
        rcvList.adapter = adapter
    }


    /**
     * Each row is inflated without attaching it to the parent, because RecyclerView adds it
     * itself.
     */
    private inner class ViewHolder internal constructor(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.fragment_video_link_list_dialog_list_dialog_item, parent, false
            )
        ) {
        val tvUrl: TextView = itemView.findViewById(R.id.tv_video_link)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_video_title)

    }

    private inner class VideoLinkAdapter internal constructor(private val mediaList: ArrayList<MediaModel>) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(inflater, parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.tvUrl.text = mediaList[position].url
            holder.tvTitle.text = mediaList[position].title
            holder.itemView.setOnClickListener {
                // The result is compared with != true, so a null result counts as not connected
                // and opens the connect dialog.
                if (Common.isCastConnected(requireContext()) != true) {
                    Common.showConnectDialog(requireActivity())
                } else {
                    // castEvent is set before playWebMedia is called. For example, an item of type
                    // "mp4" is sent as "video/mp4" under the fixed label "Video".
                    CastManager.getInstance().castEvent = 4
                    CastManager.getInstance().playWebMedia(
                        requireContext(),
                        mediaList[position].url,
                        "video/" + mediaList[position].type,
                        mediaList[position].title,
                        "Video",
                        mediaList[position].localImageUri
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return mediaList.size
        }
    }

    companion object {
        /**
         * The list is parcelled into the arguments, so it is read back in onViewCreated and stays
         * with the fragment's arguments if the fragment is recreated.
         */
        fun newInstance(mediaList: ArrayList<MediaModel>): VideoLinkListDialogFragment {
            val fragment = VideoLinkListDialogFragment()
            val args = Bundle()
            args.putParcelableArrayList("videoList", mediaList)
            fragment.arguments = args
            return fragment
        }
    }
}
