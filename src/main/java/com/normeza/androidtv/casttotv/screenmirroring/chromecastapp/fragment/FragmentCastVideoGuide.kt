/*
 * Shows one of three pages of a video-casting guide, each made of an image and a caption.
 * newInstance puts the index under the "position" argument, and onCreateView reads it to choose
 * both.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.FragmentCastVideoGuideBinding

class FragmentCastVideoGuide : Fragment() {
    private lateinit var binding: FragmentCastVideoGuideBinding

    companion object {
        /**
         * The return type is plain Fragment, so a caller that needs FragmentCastVideoGuide members
         * must cast the result.
         */
        fun newInstance(position: Int): Fragment {
            val f = FragmentCastVideoGuide()
            val args = Bundle()
            args.putInt("position", position)
            f.arguments = args
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCastVideoGuideBinding.inflate(layoutInflater)
        // With no arguments the subject is null and matches no branch, while a missing key reads
        // as 0 and shows the first page. Any index outside 0 to 2 leaves the layout's default
        // image and text.
        when (arguments?.getInt("position")) {
            0 -> {
                binding.ivImage.setImageResource(R.drawable.cast_video_guide1)
                binding.tvText.text = getString(R.string.enter_url_to_visit)
            }

            1 -> {
                binding.ivImage.setImageResource(R.drawable.cast_video_guide2)
                binding.tvText.text = getString(R.string.play_video_or_audio)
            }

            2 -> {
                binding.ivImage.setImageResource(R.drawable.cast_video_guide3)
                binding.tvText.text = getString(R.string.click_to_cast)
            }
        }

        return binding.root
    }
}
