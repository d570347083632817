/*
 * Serves as the mirroring entry screen: the card opens ProgressRunningActivity, the how-to row and
 * a first-visit check open MirroringGuideActivity, and the back icon uses the normal back
 * handling. Whether this is the first visit is kept in the "first_mirror" preference. It is read
 * with a default of true and set to false once the guide has been launched.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.FragmentMirroringBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.addActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.sharedPrefs

class MirroringActivity : AppCompatActivity() {

    lateinit var binding: FragmentMirroringBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentMirroringBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cardScreenMirroring.setOnClickListener {
            addActivity(this, ProgressRunningActivity::class.java)

        }
        binding.rlHowToConnect.setOnClickListener {
            startActivity(Intent(this, MirroringGuideActivity::class.java))

        }
        binding.toolbar.tvTitle.text = getString(R.string.mirroring)
        binding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Show the guide automatically on the first visit only
        val isFirst = sharedPrefs().getBoolean("first_mirror",true)
        if (isFirst){
            addActivity(this, MirroringGuideActivity::class.java)
            // This is written right after launching the guide, so a missing key counts as a first
            // visit. Every later onCreate skips the guide, including recreation on rotation.
            sharedPrefs().edit().putBoolean("first_mirror",false).apply()
        }
    }




}
