/*
 * Lets the user choose the app language and stores its code under current_language in the
 * com.dktech preferences. On first launch (isFirst true in the APP preferences), the back icon is
 * hidden and nothing is preselected. Saving then clears isFirst and replaces this screen with
 * HomeActivity. On later visits the stored language is preselected, and saving shows an
 * interstitial ad whose callback returns RESULT_OK and closes the screen.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter.AdapterLanguage
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Ads
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityLanguageBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.defaultLanguage
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.replaceActivity

class LanguageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLanguageBinding
    /**
     * Empty means nothing is chosen; the save button refuses to continue until the adapter
     * callback sets a code.
     */
    var selectedLanguage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logEvent(this, "language_screen_2")
        val shared = getSharedPreferences("APP", MODE_PRIVATE)
        val isFirst = shared.getBoolean("isFirst", true)
        val shareLan = getSharedPreferences("com.dktech", MODE_PRIVATE)

        if (isFirst) {
            binding.toolbar.navigationIcon = null
        } else {
            // Falls back to defaultLanguage() when nothing is stored yet, so on later visits the
            // list always opens with a selection.
            selectedLanguage =
                shareLan.getString("current_language", defaultLanguage()).toString()
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The adapter gets the current selection for its initial highlight. Its callback only
        // updates selectedLanguage; nothing is stored until save is pressed.
        val adapter = AdapterLanguage(selectedLanguage) {
            selectedLanguage = it.code
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.setAdapter(adapter)
        binding.ivSave.setOnClickListener {
            if (selectedLanguage.length > 0) {
                // apply writes to disk in the background, but the in-memory preferences hold the
                // new value at once, so the next screen can read it.
                shareLan.edit().putString("current_language", selectedLanguage).apply()
                logEvent(this, "ads_language_close_2")
                if (isFirst) {
                    // isFirst is cleared only by a save on first launch, so leaving this screen
                    // without saving keeps it true.
                    shared.edit {
                        this.putBoolean("isFirst", false)

                    }
                    replaceActivity(this, HomeActivity::class.java)
                } else {
                    logEvent(this, "ads_language_load_2")
                    // The result is set and the screen finished only when Admob invokes this
                    // callback, so until then the screen stays open.
                    Admob.showAdInter(
                        this,
                        Ads.INTER_LANGUAGE.admobId,
                        Ads.INTER_LANGUAGE_2.admobId,
                        Ads.INTER_LANGUAGE_3.admobId
                    ) {
                        setResult(RESULT_OK)
                        finish()
                    }

                }


            } else {
                Toast.makeText(this, getString(R.string.please_select_language), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        Admob.showAdNative(
            this,
            Ads.NATIVE_LANGUAGE.admobId,
            Ads.NATIVE_LANGUAGE_2.admobId,
            Ads.NATIVE_LANGUAGE_3.admobId,
            binding.frNative
        )
    }

}
