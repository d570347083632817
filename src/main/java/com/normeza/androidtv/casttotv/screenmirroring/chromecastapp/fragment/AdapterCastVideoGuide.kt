/*
 * Feeds a ViewPager2 with the guide pages; each position, 0, 1 or 2, goes to
 * FragmentCastVideoGuide.newInstance for that page.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The three pages of the web-cast guide dialog, one FragmentCastVideoGuide per position.
 */
class AdapterCastVideoGuide(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Positions given to createFragment run from 0 to 2.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return FragmentCastVideoGuide.newInstance(position)
    }
}
