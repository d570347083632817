/*
 * Walks the user through a three-page mirroring guide in a ViewPager and then hands off to
 * ProgressRunningActivity. The adapter supplies the pages. The page-change listener keeps the
 * toolbar title, the arrow and button visibility and an analytics event in step with the selected
 * page. The next and prev buttons and the back key move the pager by one page from its current
 * item. The start button is shown only on the last page; it opens the progress screen and finishes
 * this activity.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityMiroringGuideBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment.MirroringGuideOneFragment
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment.MirroringGuideThreeFragment
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment.MirroringGuideTwoFragment
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.addActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent

class MirroringGuideActivity : AppCompatActivity() {
    lateinit var binding: ActivityMiroringGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_miroring_guide)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_miroring_guide)
        // The first page's event is logged here because the page-change listener only fires on a
        // change, not for the initial page 0.
        logEvent(this, "guide_mirroringTV_1_screen_2")
        binding.toolbarGuide.tvTitle.text = getString(R.string.guide) + " 1"

        val fm: FragmentManager = supportFragmentManager
        val adapter = MirroringGuideAdapter(fm)
        binding.viewPager.adapter = adapter
        setSupportActionBar(binding.toolbarGuide.thisToolbar)
        binding.toolbarGuide.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.viewPager.addOnPageChangeListener(viewPagerPageChangeListener)
        binding.dotsIndicator.setViewPager(binding.viewPager)
        binding.btnNext.setOnClickListener {
            // The target is relative to the current page, and ViewPager clamps out-of-range
            // targets. For example, 2 + 1 = 3 becomes 2, so stepping past either end leaves the
            // page unchanged.
            val item: Int = getItem(+1)
            binding.viewPager.setCurrentItem(item)
        }
        binding.ivPrev.setOnClickListener {
            val item: Int = getItem(-1)
            binding.viewPager.setCurrentItem(item)
        }
        binding.ivStart.setOnClickListener {
            wifiDisplay()

        }

    }


    /**
     * Back steps the pager one page toward the start, for example from page 2 to page 1, and only
     * leaves the activity from page 0. The toolbar back icon also routes here.
     */
    override fun onBackPressed() {
        val fragId = binding.viewPager.currentItem
        if (fragId != 0) {
            binding.viewPager.setCurrentItem(fragId - 1, true)
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Finishing after the launch removes the guide from the back stack, so going back from the
     * progress screen skips it.
     */
    private fun wifiDisplay() {

        addActivity(this, ProgressRunningActivity::class.java)
        finish()
    }

    /**
     * Pages are built on demand by position, and any position other than 0 or 1 yields the third
     * fragment. getCount fixes the pager at three pages, numbered 0 to 2.
     */
    class MirroringGuideAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> {
                    return MirroringGuideOneFragment.newInstance("yo", "yo")
                }
                1 -> {
                    return MirroringGuideTwoFragment.newInstance("yo", "yo")
                }
                else -> {
                    return MirroringGuideThreeFragment.newInstance("yo", "yo")
                }
            }
        }

        override fun getCount(): Int {
            return 3
        }
    }

    var viewPagerPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Positions are zero-based, so the event suffix and the toolbar number are position +
            // 1. Page 0 hides prev, page 2 swaps next for start, and page 1 falls to else and
            // shows both arrows.
            override fun onPageSelected(position: Int) {
                logEvent(this@MirroringGuideActivity,
                    "guide_mirroringTV_" + (position + 1) + "_screen_2"
                )
                when (position) {
                    0 -> {
                        binding.toolbarGuide.tvTitle.text = getString(R.string.guide) + " 1"
                        binding.ivPrev.visibility = View.INVISIBLE
                        binding.btnNext.visibility = View.VISIBLE
                        binding.ivStart.visibility = View.GONE


                    }
                    2 -> {
                        binding.toolbarGuide.tvTitle.text = getString(R.string.guide) + " 3"
                        binding.btnNext.visibility = View.GONE
                        binding.ivStart.visibility = View.VISIBLE
                        binding.ivPrev.visibility = View.VISIBLE

                    }
                    else -> {
                        binding.toolbarGuide.tvTitle.text = getString(R.string.guide) + " 2"
                        binding.btnNext.visibility = View.VISIBLE
                        binding.ivPrev.visibility = View.VISIBLE
                        binding.ivStart.visibility = View.GONE

                    }
                }
            }
        }

    private fun getItem(i: Int): Int {
        return binding.viewPager.currentItem + i

    }


}
