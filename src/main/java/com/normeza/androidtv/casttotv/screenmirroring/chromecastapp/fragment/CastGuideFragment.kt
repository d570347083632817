/*
 * Shows one page of a three-page casting guide. newInstance stores the page index in the
 * fragment's arguments, and onCreateView reads it back to choose the image, the title, the body
 * text and which side view to hide.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.FragmentCastGuideBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.gone

class CastGuideFragment : Fragment() {
    lateinit var binding: FragmentCastGuideBinding
    /**
     * The argument key is shared by newInstance and onCreateView. Because it is an instance
     * property, newInstance has to create the fragment before it can write the key.
     */
    val POSITION = "position"
    private var curPos = 0

    companion object {
        @JvmStatic
        fun newInstance(position: Int): CastGuideFragment {
            val fragment = CastGuideFragment()
            val bundle = Bundle()
            bundle.putInt(fragment.POSITION, position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCastGuideBinding.inflate(layoutInflater)
        // A missing bundle falls back to 0, and Bundle.getInt also returns 0 for an absent key, so
        // both cases show the first page.
        curPos = arguments?.getInt(POSITION) ?: 0

        // Only indices 0, 1 and 2 are handled. Any other value keeps the layout's default content,
        // with both side views visible.
        when (curPos) {
            0 -> {
                // Page 0 hides the left view and page 2 hides the right view, so page 1 keeps
                // both.
                binding.ivLeft.gone()
                binding.ivImage.setImageResource(R.drawable.ic_cast_guide1)
                binding.tv1.text = getString(R.string.intro_title1)
                // Page 0 has no body text, so the second line is cleared.
                binding.tv2.text = ""
            }

            1 -> {
                binding.ivImage.setImageResource(R.drawable.ic_cast_guide2)
                binding.tv1.text = getString(R.string.intro_title2)
                binding.tv2.text = getString(R.string.intro_content2)
            }

            2 -> {
                binding.ivRight.gone()
                binding.ivImage.setImageResource(R.drawable.ic_cast_guide3)
                binding.tv1.text = getString(R.string.intro_title3)
                binding.tv2.text = getString(R.string.intro_content3)
            }
        }
        return binding.root
    }
}
