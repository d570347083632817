/*
 * Runs the launch screen. It first checks the app's ads application id and, if it differs, stops
 * behind a blocking dialog. It also closes duplicate launcher starts. Otherwise it builds a
 * billing client and asks for active subscriptions: subscribers go straight to HomeActivity, and
 * everyone else gets ads set up. Ad setup tries up to three splash interstitial ids in turn, and
 * every load result reveals the start button. A throttled tap on that button shows the
 * interstitial, and when it closes or fails this screen is replaced with GuideOneActivity.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Ads
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Common
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.replaceActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivitySplashBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.DialogCheckBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.guide.GuideOneActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.gone
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.sharedPrefs
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.visible
import com.jakewharton.rxbinding3.view.clicks
import com.vapp.admoblibrary.ads.AdCallbackNew
import com.vapp.admoblibrary.ads.AdLoadCallback
import com.vapp.admoblibrary.ads.AdmodUtils
import com.vapp.admoblibrary.ads.AppOpenManager
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

class SplashActivity : AppCompatActivity(), LifecycleObserver {
    private var count: Int = 0

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->

        }
    /**
     * Assigned in onCreate only after both early returns are passed, so queryPurchase is the first
     * and only place that uses it.
     */
    lateinit var billingClient: BillingClient

    /**
     * Inflated before any other step in onCreate, because the ad load callbacks later use it to
     * hide the progress view and show the start button.
     */
    lateinit var binding: ActivitySplashBinding

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Returning here means billing, ads and the start button are never set up when the id
        // check fails, so the dialog is the only thing the user can act on.
        if (!isAppIdGenuine()) {
            showAlertDialog()
            return
        }

        // A launcher intent that reaches a non-root activity means the app already has a task, so
        // this extra splash closes instead of stacking a second launch flow on top.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(
                Intent.ACTION_MAIN
            )
        ) {
            finish()
            return
        }

        logEvent(this, "open_app_176")

        Common.iapDialogShowed = false
        Common.isRateClick = false

        val show = sharedPrefs().getBoolean("show_rate", true)
        // Flips the stored flag on every launch: the first launch reads the default true and
        // stores false, the next reads false and stores true, and so on.
        sharedPrefs().edit().putBoolean("show_rate", !show).apply()

        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        queryPurchase()

        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap calls showAds once.
        binding.btnStart.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            showAds()
        }
    }

    private fun queryPurchase() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                billingClient.queryPurchasesAsync(
                    BillingClient.SkuType.SUBS
                ) { _, subsPurchases ->
                    val enableAds = subsPurchases.isEmpty()
                    // The state flags and the activity switch are run through runOnUiThread so
                    // they happen on the main thread.
                    runOnUiThread {
                        Common.isBought = !enableAds
                        Admob.isShowAd = enableAds
                        if (enableAds) {
                            // Example: no subscriptions gives enableAds true, so ads are set up
                            // here; a single subscription skips ads and opens HomeActivity
                            // instead.
                            initAdmob(enableAds)
                        } else {
                            replaceActivity(this@SplashActivity, HomeActivity::class.java)
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d("===Splash", "ServiceDisconnected")
            }
        })
    }

    private fun initAdmob(enableAds: Boolean) {
        // Passes enableAds through, then sets up resume ads before the first interstitial load
        // begins.
        AdmodUtils.getInstance().initAdmob(this, 10000, false, enableAds)
        initAdOnResume()
        loadAds()
    }

    private fun loadAds() {
        logEvent(this, "ads_splash_load_2")
        // Each failure moves on to the next id (INTER_SPLASH, then INTER_SPLASH_2, then
        // INTER_SPLASH_3). Every branch, including the final failure, ends by hiding the progress
        // view and showing the start button, so the user can always go on.
        AdmodUtils.getInstance().loadAdInterstitial(
            this, Ads.INTER_SPLASH.admobId,
            object : AdLoadCallback {
                override fun onAdLoaded() {
                    binding.progress.gone()
                    binding.btnStart.visible()

                }

                override fun onAdFail() {
                    AdmodUtils.getInstance().loadAdInterstitial(
                        this@SplashActivity, Ads.INTER_SPLASH_2.admobId,
                        object : AdLoadCallback {
                            override fun onAdLoaded() {
                                binding.progress.gone()
                                binding.btnStart.visible()
                            }

                            override fun onAdFail() {
                                AdmodUtils.getInstance().loadAdInterstitial(
                                    this@SplashActivity,
                                    Ads.INTER_SPLASH_3.admobId,
                                    object : AdLoadCallback {
                                        override fun onAdLoaded() {
                                            binding.progress.gone()
                                            binding.btnStart.visible()
                                        }

                                        override fun onAdFail() {
                                            binding.progress.gone()
                                            binding.btnStart.visible()
                                        }

                                    },
                                    false
                                )
                            }

                        },
                        false
                    )
                }
            },
            false
        )
    }

    private fun showAds() {
        // Shows the interstitial that loadAds left in mInterstitialAd; this method does not load a
        // new one.
        AdmodUtils.getInstance().showAdInterstitialWithCallbackNotLoad(
            AdmodUtils.getInstance().mInterstitialAd,
            this,
            object : AdCallbackNew {
                override fun onAdShowed() {

                }

                override fun onAdClosed() {
                    logEvent(this@SplashActivity, "ads_splash_close_2")
                    replaceActivity(this@SplashActivity, GuideOneActivity::class.java)
                }

                override fun onEventClickAdClosed() {

                }

                override fun onAdFail() {
                    // A failed show is treated like a close, so the user reaches GuideOneActivity
                    // whether or not an ad appears.
                    onAdClosed()
                }

            }
        )
    }

    private fun initAdOnResume() {
        // Subscribers get no resume ads. queryPurchase sets isBought before initAdmob calls this
        // method, so this check sees the current result.
        if (Common.isBought) {
            return
        }
        // Resume ad setup is skipped only on API level P exactly; every other version goes
        // through.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            return
        }
        AppOpenManager.getInstance().init(application, Ads.ON_RESUME.admobId)
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
        Log.e("WWW", "initAdOnResume: Success")
    }

    private fun showAlertDialog() {
        val dialogCheckBinding = DialogCheckBinding.inflate(layoutInflater)
        // The dialog is made non-cancelable below and its button never dismisses it, so it stays
        // on screen even after the store is opened.
        val dialog =
            AlertDialog.Builder(this, R.style.CustomTransparentDialog).create()
        dialog.setView(dialogCheckBinding.root)
        dialogCheckBinding.button.setOnClickListener {
            // Tries the store app's market link for this package first; if no activity can handle
            // it, falls back to the web listing.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    // Compares the Base64 form of the manifest's ads application id with the expected value
    private fun isAppIdGenuine(): Boolean {
        var applicationId = ""

        try {
            val info: ApplicationInfo = packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            // Reads the ads application id from the manifest meta-data for this package.
            val value = info.metaData.getString("com.google.android.gms.ads.APPLICATION_ID")!!
            val bytes = value.toByteArray(StandardCharsets.UTF_8)
            // NO_WRAP keeps the encoded text on one line, with no line breaks, so it can be
            // compared directly with the constant below.
            applicationId = Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return applicationId == "Y2EtYXBwLXB1Yi0zNDkyMTQ5MzAxNTkxNDAxfjk0MjE1NzA4OTE="
    }
}
