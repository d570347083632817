/*
 * Hosts a MediaOnlinePickerFragment in the fragment_frame container and logs a screen event on
 * every onCreate.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.ui.imageonline

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent

class CastImageOnlineActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_online_cast)
        logEvent(this, "cast_web_image_screen_2")
        val mediaOnlineFragment = MediaOnlinePickerFragment()
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // This runs on every creation, including recreation. Any fragment the manager restored
        // into fragment_frame is replaced with a new instance.
        transaction.replace(R.id.fragment_frame, mediaOnlineFragment)
        transaction.commit()

    }
}
