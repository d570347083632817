/*
 * Shows the first page of a three-page intro guide and logs an analytics event for each action.
 * Next opens GuideTwoActivity without finishing this page, so Back returns here. Skip passes the
 * three skip-intro ad unit ids to Admob.showAdInter. The callback given to that call then opens
 * LanguageActivity or HomeActivity, depending on the isFirst flag in the APP preferences.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.HomeActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.LanguageActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Ads
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.replaceActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent

class GuideOneActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_one)
        logEvent(this,"guide1_2")
        findViewById<ImageView>(R.id.btn_next).setOnClickListener {
            logEvent(this,"btn_next_guide1_click")
            startActivity(Intent(this, GuideTwoActivity::class.java))
        }
        findViewById<View>(R.id.tvSkip).setOnClickListener {
            logEvent(this,"btn_skip1_click_2")
            logEvent(this,"ads_skip_load_2")
            // Routing sits inside the trailing lambda rather than after the call, so the screen
            // change only happens if showAdInter invokes that callback.
            Admob.showAdInter(this, Ads.INTER_SKIP_INTRO.admobId, Ads.INTER_SKIP_INTRO_2.admobId, Ads.INTER_SKIP_INTRO_3.admobId) {
                logEvent(this, "ads_skip_close_2")
                // On first launch the language has to be chosen before reaching home
                val sharedPreferences = getSharedPreferences("APP", Context.MODE_PRIVATE)
                // A missing key reads as true, so a fresh install with nothing stored goes to
                // LanguageActivity. This screen only reads the flag and never writes it.
                val first = sharedPreferences.getBoolean("isFirst", true)
                if (first) replaceActivity(this, LanguageActivity::class.java)
                else replaceActivity(this, HomeActivity::class.java)
            }
        }
    }
}
