/*
 * Casts a queue of local images passed in through the intent and lets the user page through them.
 * Each page change in the ViewPager2 sends that image to the cast device through CastManager. The
 * horizontal queue list and the pager show the same list. Tapping a queue item only moves the
 * pager, and the pager callback then updates the check icon, the toolbar title and the queue
 * scroll position. Between onStart and onStop the activity is registered with CastManager as cast
 * and play-status listener, and it closes when the device disconnects.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter.AdapterCastImage
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter.AdapterViewpager2
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Ads
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Common
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityCastControlsImageBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.interfaces.CastListener
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.interfaces.PlayStatusListener
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.model.MediaObject
import com.codemybrainsout.ratingdialog.RatingDialog
import com.vapp.admoblibrary.ads.AppOpenManager

class CastControlsImageActivity : AppCompatActivity(), CastListener, PlayStatusListener {
    lateinit var binding: ActivityCastControlsImageBinding
    private var image: MediaObject? = null
    private lateinit var adapter: AdapterCastImage
    /**
     * Null when the intent has no "list" extra; the page callback then does nothing, so nothing is
     * cast.
     */
    private var imageQueue: List<Media>? = null
    /**
     * Start index from the intent, -1 when absent; it is also handed to AdapterCastImage before
     * any page is selected.
     */
    private var position = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastControlsImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null intent and a missing extra both give -1, which skips the start-page jump at the
        // end of setViews.
        position = intent?.getIntExtra("position", -1) ?: -1
        // The counter is shared, so reopening this screen while it still equals 2 shows the dialog
        // again. Checked before setViews, whose start page may raise it to 2 and show it itself.
        if (Common.count_rate == 2) {
            showRate()
        }
        setViews()
        Admob.showAdNative(
            this,
            Ads.NATIVE_CAST_CONTROL.admobId,
            Ads.NATIVE_CAST_CONTROL_2.admobId,
            Ads.NATIVE_CAST_CONTROL_3.admobId,
            binding.flNative
        )
    }

    private fun setViews() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Stop ends casting through CastManager and then closes this screen.
        binding.ivStop.setOnClickListener {
            CastManager.getInstance().stop()
            finish()
        }

        binding.ivPlay.setOnClickListener {
            CastManager.getInstance().togglePause()
        }
        binding.ivNext.setOnClickListener {
            playNextMedia()
        }

        binding.ivPrev.setOnClickListener {
            playPrevMedia()
        }

        imageQueue = intent?.getParcelableArrayListExtra<Media>("list")

        // The click callback only moves the pager, so a tap and a swipe reach casting through the
        // same onPageSelected path.
        adapter = AdapterCastImage(position) {
            binding.vpImage.currentItem = it
        }
        binding.rvQueue.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvQueue.adapter = adapter
        adapter.submitList(imageQueue)
        val pagerAdapter = AdapterViewpager2()
        binding.vpImage.adapter = pagerAdapter
        pagerAdapter.submitList(imageQueue)

        binding.vpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                imageQueue?.let {
                    // Casting takes the whole list plus the selected index, so every selection
                    // recasts, including the jump to the start position.
                    CastManager.getInstance().playLocalImage(this@CastControlsImageActivity, it, position)
                    adapter.updateCheckIcon(position)
                    binding.toolbar.title = it[position].name
                    binding.rvQueue.scrollToPosition(position)
                    // The counter is capped at 4. From 0, the first selection makes it 1, the
                    // second makes it 2 and shows the dialog, and later ones stop at 4, so this
                    // branch cannot show it again until the counter is changed elsewhere.
                    if (Common.count_rate < 4) {
                        Common.count_rate++
                    }
                    if (Common.count_rate == 2) {
                        showRate()
                    }
                }
            }
        })
        // Only a non-negative index moves the pager; otherwise it stays on its first page.
        if (position >= 0) {
            binding.vpImage.currentItem = position
        }
    }

    private fun showRate() {
        // Switches off AppOpenManager's resume handling for this activity while the dialog is up;
        // onResume switches it back on.
        AppOpenManager.getInstance().disableAppResumeWithActivity(CastControlsImageActivity::class.java)
        RatingDialog.Builder(this)
            .title(getString(R.string.how_was_your_experience))
            .titleTextColor(R.color.black)
            .setNameApp(getString(R.string.app_name))
            .setIcon(R.mipmap.ic_launcher)
            .setEmail("support@mail.example")
            .isShowButtonLater(true)
            .isClickLaterDismiss(true)
            .ratingButtonColor(R.color.purple_200)
            .setTextButtonLater("Maybe later")
            .setOnlickRate {
                AppOpenManager.getInstance().disableAppResumeWithActivity(CastControlsImageActivity::class.java)
            }.setOnlickMaybeLate {
            }.build().show()
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(CastControlsImageActivity::class.java)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun playNextMedia() {
        // Next and previous only shift the pager by one page; the page callback does the casting
        // and UI updates.
        binding.vpImage.currentItem = binding.vpImage.currentItem + 1
    }

    private fun playPrevMedia() {
        binding.vpImage.currentItem = binding.vpImage.currentItem - 1
    }

    override fun onStart() {
        super.onStart()
        // Both listeners are keyed by the simple class name, and onStop removes them with the same
        // key, so the two methods must keep using matching keys.
        CastManager.getInstance().setPlayStatusListener(javaClass.simpleName, this)
        CastManager.getInstance().setCastListener(javaClass.simpleName, this)
    }

    override fun onStop() {
        CastManager.getInstance().unsetCastListener(javaClass.simpleName)
        CastManager.getInstance().unsetPlayStatusListener(javaClass.simpleName)
        super.onStop()
    }

    override fun isConnected() {
    }

    /**
     * Losing the cast connection closes the screen; the play-status callbacks below are ignored.
     */
    override fun isDisconnected() {
        finish()
    }

    override fun onTotalDurationObtained(totalDuration: Long) {
    }

    override fun onPositionChanged(currentPosition: Long) {
    }

    override fun onSuccessSeek() {
    }

    override fun onPlayStatusChanged(playStatus: Int) {
    }

}
