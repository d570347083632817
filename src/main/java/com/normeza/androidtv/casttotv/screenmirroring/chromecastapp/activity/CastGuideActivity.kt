/*
 * Shows the cast guide in a ViewPager whose adapter builds each page from its position, with a
 * dots indicator linked to the same pager. The toolbar's navigation icon and the Next button drive
 * navigation; Next ends the screen instead of paging once the last page is showing.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityCastGuideBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment.CastGuideFragment

/**
 * Hosts the three CastGuideFragment pages; Next moves one page on and closes the screen on the
 * last one.
 */
class CastGuideActivity : AppCompatActivity() {
    lateinit var binding: ActivityCastGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.viewPager.adapter = CastGuideAdapter(supportFragmentManager)
        binding.dotsIndicator.setViewPager(binding.viewPager)
        binding.btnNext.setOnClickListener {
            // With PAGES = 3 the pages are 0..2: on page 0 or 1 Next advances one page, and on
            // page 2 it finishes the activity.
            if (binding.viewPager.currentItem < PAGES - 1) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            } else {
                finish()
            }
        }
    }

    /**
     * Each position gets its own CastGuideFragment from newInstance(position); getCount and the
     * Next check both rely on PAGES, so the two stay in step.
     */
    class CastGuideAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return CastGuideFragment.newInstance(position)
        }

        override fun getCount(): Int {
            return PAGES
        }
    }

    companion object {
        const val PAGES = 3
    }
}
