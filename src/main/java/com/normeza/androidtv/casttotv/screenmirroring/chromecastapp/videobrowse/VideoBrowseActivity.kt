/*
 * Opens a picker restricted to videos. On creation it logs an analytics event and gives a
 * MediaPickerFragment a bundle with mediaType "video". It then places that fragment into
 * fragment_frame and loads a banner ad into frBanner.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Ads
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent

class VideoBrowseActivity : AppCompatActivity(R.layout.activity_media_browse) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(this, "cast_video_screen_2")
        var bundle = Bundle()
        bundle.putString("mediaType", "video")
        val fragment = MediaPickerFragment().apply {
            arguments = bundle
        }
        val transaction = supportFragmentManager.beginTransaction()
        // replace rather than add, so when the activity is recreated the new picker swaps out the
        // restored one instead of stacking on top of it.
        transaction.replace(R.id.fragment_frame, fragment)
        transaction.commit()


        Admob
            .showAdBanner(this, Ads.BANNER_MEDIA.admobId, findViewById(R.id.frBanner))
    }
}
