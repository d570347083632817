/*
 * Shows the controls screen for a cast that is already running. It loads the current media's URL
 * into an image, offers a stop button, and adds a native ad. A rating dialog appears only when a
 * shared counter has a set value. While the screen is started it registers with the shared
 * CastManager as both cast and play-status listener, and it unregisters when stopped. Losing the
 * connection closes the screen.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Ads
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Common
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityCastControlsOnlineBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.interfaces.CastListener
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.multidisplaycast.interfaces.PlayStatusListener
import com.codemybrainsout.ratingdialog.RatingDialog
import com.vapp.admoblibrary.ads.AppOpenManager

class CastControlsOnlineActivity : AppCompatActivity(), CastListener, PlayStatusListener{

    lateinit var binding: ActivityCastControlsOnlineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityCastControlsOnlineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setViews()
        // The rating dialog appears only when the shared counter Common.count_rate is exactly 2;
        // this screen never changes the counter, so every other value skips the dialog.
        if (Common.count_rate == 2) {
            showRate()
        }

        // Three ad unit ids from Ads are passed to Admob.showAdNative together with the flNative
        // container; Admob decides how they are used.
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
        // Stop ends the cast through the shared CastManager and then closes this screen.
        binding.ivStop.setOnClickListener {
            CastManager.getInstance().stop()
            finish()
        }

        // Any exception from reading the current media object or its url, or from starting the
        // Glide load, is swallowed, and ivImage keeps whatever the layout gave it.
        try {
            Glide.with(this).load(CastManager.getInstance().mediaObject.url).into(binding.ivImage)
        }catch (e: Exception){}


    }

    override fun onResume() {
        super.onResume()
        // Calls enableAppResumeWithActivity for this class on every resume, which reverses the
        // disable calls made in showRate.
        AppOpenManager.getInstance().enableAppResumeWithActivity(CastControlsOnlineActivity::class.java)
    }

    /**
     * Calls disableAppResumeWithActivity for this class before the dialog is built; the Rate
     * callback repeats the call, and the next onResume enables it again.
     */
    private fun showRate() {
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(CastControlsOnlineActivity::class.java)
        RatingDialog.Builder(this)
            .title(getString(R.string.how_was_your_experience))
            .titleTextColor(R.color.black)
            .setNameApp(this.getString(R.string.app_name))
            .setIcon(R.mipmap.ic_launcher)
            .setEmail("support@mail.example")
            .isShowButtonLater(true)
            .isClickLaterDismiss(true)


            .ratingButtonColor(R.color.purple_200)
            .setTextButtonLater("Maybe later")
            .setOnlickMaybeLate {

            }
            .setOnlickRate {
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(CastControlsOnlineActivity::class.java)
            }
            .build()
            .show()
    }


    override fun onBackPressed() {
        super.onBackPressed()

    }
    override fun onStart() {
        super.onStart()
        // Both listeners are registered with the class's simple name as key, and onStop removes
        // them by the same key, so callbacks only arrive between onStart and onStop.
        CastManager.getInstance().setPlayStatusListener(javaClass.simpleName, this)
        CastManager.getInstance().setCastListener(javaClass.simpleName, this)
    }

    override fun onStop() {
        // Unregistering happens before super.onStop, so no CastManager callback is addressed to
        // this activity once it has stopped.
        CastManager.getInstance().unsetCastListener(javaClass.simpleName)
        CastManager.getInstance().unsetPlayStatusListener(javaClass.simpleName)
        super.onStop()
    }

    /**
     * A lost cast connection closes the controls screen.
     */
    override fun isDisconnected() {
        finish()
    }

    override fun isConnected() {

    }

    /**
     * Play status, total duration, position and seek callbacks are received but have no effect on
     * this screen.
     */
    override fun onPlayStatusChanged(playStatus: Int) {

    }

    override fun onTotalDurationObtained(totalDuration: Long) {

    }

    override fun onPositionChanged(currentPosition: Long) {

    }

    override fun onSuccessSeek() {
    }

}
