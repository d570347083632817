/*
 * Shows the middle intro page and mirrors the first one. Next opens GuideThreeActivity while this
 * page stays in the back stack. Skip logs its events and hands the same skip-intro ad unit ids as
 * page one to Admob.showAdInter. In the callback it picks LanguageActivity or HomeActivity from
 * the isFirst flag in the APP preferences.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.HomeActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.LanguageActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Ads
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.replaceActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent

class GuideTwoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_two)
        logEvent(this,"guide2_2")
        findViewById<View>(R.id.btn_next).setOnClickListener {
            logEvent(this,"btn_next_guide2_click")
            startActivity(Intent(this, GuideThreeActivity::class.java))
        }
        findViewById<View>(R.id.tvSkip).setOnClickListener {
            logEvent(this,"btn_skip2_click_2")
            // This load event name is shared with page one, so only the preceding click event
            // tells which page Skip was tapped on.
            logEvent(this,"ads_skip_load_2")
            Admob.showAdInter(this, Ads.INTER_SKIP_INTRO.admobId, Ads.INTER_SKIP_INTRO_2.admobId, Ads.INTER_SKIP_INTRO_3.admobId) {
                logEvent(this, "ads_skip_close_2")
                // On first launch the language has to be chosen before reaching home
                val sharedPreferences = getSharedPreferences("APP", Context.MODE_PRIVATE)
                // With no stored value the default of true applies, so a first-time user reaches
                // LanguageActivity before home.
                val first = sharedPreferences.getBoolean("isFirst", true)
                if (first) replaceActivity(this, LanguageActivity::class.java)
                else replaceActivity(this, HomeActivity::class.java)
            }

        }
    }

}
