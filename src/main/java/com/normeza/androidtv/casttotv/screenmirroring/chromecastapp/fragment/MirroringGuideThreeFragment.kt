/*
 * Shows the third mirroring guide page; the framework inflates the layout id given to Fragment's
 * constructor, so no onCreateView is needed.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The third page of the screen mirroring guide: a picture and a line of text.
 */
class MirroringGuideThreeFragment : Fragment(R.layout.fragment_mirroring_guide_three) {

    companion object {
        /**
         * Stores both strings in the arguments bundle under these keys, so they survive the
         * fragment being recreated.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MirroringGuideThreeFragment().apply {
                arguments = bundleOf(ARG_PARAM1 to param1, ARG_PARAM2 to param2)
            }
    }
}
