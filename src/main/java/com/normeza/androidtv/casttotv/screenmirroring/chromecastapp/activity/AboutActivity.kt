/*
 * Shows the app's version under a title bar: the included action bar gets the About title and a
 * back arrow, and tvVersion gets the build's version name formatted through a string resource.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.BuildConfig
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityAboutBinding

/**
 * The app's name and version, opened from Home's drawer.
 */
class AboutActivity : AppCompatActivity() {
    lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about)
        // The toolbar binding is reached with safe calls, so when it is null the title and back
        // arrow are skipped.
        binding.toolbar?.tvTitle?.text = getString(R.string.menu_about)
        binding.toolbar?.ivBack?.setOnClickListener {
            onBackPressed()
        }
        binding.tvVersion.text = getString(R.string.screens_version, BuildConfig.VERSION_NAME)
    }
}
