/*
 * Opens the media picker for images. It logs an analytics event, hosts a MediaPickerFragment whose
 * arguments carry mediaType "image", and shows a banner ad. The layout id is passed to the
 * AppCompatActivity constructor, so the layout is already inflated after super.onCreate, and
 * findViewById(R.id.frBanner) can find the banner frame.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Ads
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent

class ImageBrowseActivity : AppCompatActivity(R.layout.activity_media_browse) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(this, "cast_photo_screen_2")
        val bundle = Bundle()
        bundle.putString("mediaType", "image")
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = MediaPickerFragment()
        fragment.arguments = bundle
        // replace removes any fragment already in fragment_frame before adding this one, and
        // commit applies the transaction asynchronously.
        transaction.replace(R.id.fragment_frame, fragment)
        transaction.commit()

        Admob.showAdBanner(this, Ads.BANNER_MEDIA.admobId,findViewById(R.id.frBanner))
    }

}
