/*
 * Shows the last intro page, where a single Done button ends the guide. Each accepted tap logs two
 * events and passes the three start-intro ad unit ids to Admob.showAdInter. Its callback reads
 * isFirst from the APP preferences and opens LanguageActivity or HomeActivity. Unlike the earlier
 * pages there is no Skip or Next button, and the toolbar up action just finishes this screen.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.guide

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.HomeActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.LanguageActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Ads
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.replaceActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class GuideThreeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_three)
        logEvent(this, "guide3_2")
        val btnDone = findViewById<ImageView>(R.id.btn_done)
        // Ignore repeated taps within two seconds
        btnDone.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe {
            logEvent(this,"btn_next_guide3_click")
            logEvent(this,"ads_intro_load_2")
            Admob.showAdInter(this, Ads.INTER_START_INTRO.admobId, Ads.INTER_START_INTRO_2.admobId, Ads.INTER_START_INTRO_3.admobId) {
                logEvent(this, "ads_intro_close_2")
                // On first launch the language has to be chosen before reaching home
                val sharedPreferences = getSharedPreferences("APP", Context.MODE_PRIVATE)
                // The flag defaults to true when the key is absent, so until something stores
                // false, finishing the guide always leads to the language screen.
                val first = sharedPreferences.getBoolean("isFirst", true)
                if (first) replaceActivity(this, LanguageActivity::class.java)
                else replaceActivity(this, HomeActivity::class.java)
            }
         }
    }

    /**
     * Finishing returns to GuideTwoActivity if it is still below this page in the back stack.
     * Returning true reports the up navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
