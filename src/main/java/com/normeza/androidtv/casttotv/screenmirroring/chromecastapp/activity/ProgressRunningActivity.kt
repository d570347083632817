/*
 * Shows a simulated search: a coroutine tied to the activity lifecycle fills the progress bar and
 * then reveals a start button that opens the system's wireless display settings. currentProgress
 * is the counter shared by the coroutine and the bar. onResume and wifiDisplay call
 * AppOpenManager's enable and disable methods for this class around the trip out to system
 * settings.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityProgressRunningBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent
import com.vapp.admoblibrary.ads.AppOpenManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProgressRunningActivity : AppCompatActivity() {
    lateinit var binding: ActivityProgressRunningBinding
    /**
     * This reaches 100 after the fifth step, and a recreated activity starts again from 0.
     */
    var currentProgress = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress_running)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_progress_running)
        logEvent(this, "progress_running_screen_2")
        binding.toolbar.tbTitle.text = getString(R.string.progress_running2)
        binding.btnStart.setOnClickListener {
            logEvent(this, "btn_next_mirroring_2")
            wifiDisplay()
        }
        // Fill the progress bar in five steps of 20, then reveal the start button
        lifecycleScope.launch {
            repeat(5) {
                delay(300)
                currentProgress += 20
                runOnUiThread {
                    binding.progressBar.progress = currentProgress
                }
                // The value is exactly 100 only on the fifth iteration (5 × 20), about 1.5 s after
                // launch. The coroutine is cancelled if the activity is destroyed first, and the
                // button then stays hidden.
                if (currentProgress == 100) {
                    runOnUiThread {
                        binding.btnStart.visibility = View.VISIBLE
                        binding.tvSearching.text = getString(R.string.searching_complete)
                    }
                }
            }
        }
        binding.toolbar.btnBack.setOnClickListener {
            onBackPressed()
        }


    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(javaClass)
    }

    /**
     * Tries three targets in order: the wireless display settings action, then a launch intent for
     * a fixed package, then the cast settings action. Each failure falls through to the next
     * target, and a toast reports a failure of the last one.
     */
    private fun wifiDisplay() {
        try {
            startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
            AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
        } catch (activityNotFound: ActivityNotFoundException) {
            activityNotFound.printStackTrace()
            try {
                AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
                val intent = packageManager.getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG")
                startActivity(intent)
            } catch (e: Exception) {
                try {
                    AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
                    val intent = Intent("android.settings.CAST_SETTINGS")
                    startActivity(intent)
                } catch (s: Exception) {
                    Toast.makeText(applicationContext, getString(R.string.device_not_support), Toast.LENGTH_LONG).show()
                }
            }
        } catch (s: Exception) {
            Toast.makeText(applicationContext, getString(R.string.device_not_support), Toast.LENGTH_LONG).show()
        }
    }


}
