/*
 * Shows interstitial, native and banner ads through AdmodUtils, using ad-unit ids that the caller
 * passes in. Interstitial calls take a continuation, adListener, that runs after the ad closes or
 * fails, so the caller's next step waits on the ad. Native calls load the ad_unified_medium layout
 * into a ViewGroup the caller owns and hide it when no ad can be shown. Banner calls hand the
 * container straight to loadAdBanner.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.gone
import com.vapp.admoblibrary.ads.AdCallback
import com.vapp.admoblibrary.ads.AdmodUtils
import com.vapp.admoblibrary.ads.AppOpenManager
import com.vapp.admoblibrary.ads.NativeAdCallback
import com.vapp.admoblibrary.ads.admobnative.enumclass.GoogleENative

/**
 * Compile-time constants, so they can appear in annotations and other const expressions; the
 * object below repeats ADMOB_BASE_URL as a plain val with the same text.
 */
const val ADMOB_BASE_URL = "http://ads-config.example/"
const val TRACKER_KEY = "YOUR_TRACKER_KEY"

/**
 * Every entry point checks Common.isBought first. When it is true, nothing loads and the
 * caller's continuation or view hiding runs at once.
 */
object Admob {
    val ADMOB_BASE_URL = "http://ads-config.example/"
    var isShowAd = true
    var isDebug = true

    /**
     * Passes all three ids to loadAndShowAdInterstitialWithCallbackMultiAds in a single call and
     * leaves the choice among them to the library; activity must be an AppCompatActivity or the
     * cast throws ClassCastException.
     */
    fun showAdInter(
        activity: Activity,
        adsId: String,
        adsId2: String,
        adsId3: String,
        adListener: () -> Unit
    ) {
        if (Common.isBought) {
            adListener()
        } else {
            AdmodUtils.getInstance().loadAndShowAdInterstitialWithCallbackMultiAds(
                activity as AppCompatActivity?, adsId, adsId2, adsId3,
                object : AdCallback {
                    override fun onAdClosed() {
                        AdmodUtils.getInstance().dismissAdDialog()
                        adListener()
                    }

                    // A failed load goes through onAdClosed, so dismissAdDialog and then the
                    // caller's continuation run whether or not an ad was shown.
                    override fun onAdFail() {
                        onAdClosed()
                    }
                }, true
            )
        }
    }

    /**
     * The non-null cast throws ClassCastException unless activity is an AppCompatActivity; a
     * failure continues just like a close, as in the three-id variant.
     */
    fun showAdInter(activity: Activity, adsId: String, adListener: () -> Unit) {
        if (Common.isBought) {
            adListener()
        } else {
            Log.e("WWW", "showAdInter: $adsId")
            // Only this variant sets isAppResumeEnabled to true before loading; the three-id
            // variant leaves the flag as it is.
            AppOpenManager.getInstance().isAppResumeEnabled = true
            AdmodUtils.getInstance().loadAndShowAdInterstitialWithCallback(
                activity as AppCompatActivity, adsId, 15000,
                object : AdCallback {
                    override fun onAdClosed() {
                        AdmodUtils.getInstance().dismissAdDialog()
                        adListener()
                    }

                    override fun onAdFail() {
                        onAdClosed()
                    }
                }, true
            )
        }
    }

    /**
     * Makes a single native load with one id; a null viewGroup is passed to the library unchanged,
     * and only the hide steps check it for null.
     */
    fun showAdNativeOneTime(
        activity: Activity,
        adsId: String,
        viewGroup: ViewGroup?
    ) {
        if (Common.isBought) {
            if (viewGroup != null) {
                viewGroup.gone()
            }
        } else {
            AdmodUtils.getInstance().loadNativeAdsWithLayout(
                activity,
                adsId,
                viewGroup,
                R.layout.ad_unified_medium,
                GoogleENative.UNIFIED_MEDIUM,
                object : NativeAdCallback {
                    // A loaded ad needs no step here; the container keeps its visibility.
                    override fun onNativeAdLoaded() {}
                    // On failure the container is hidden, and no retry is made.
                    override fun onAdFail() {
                        if (viewGroup != null) {
                            viewGroup.gone()
                        }
                    }
                })
        }
    }

    fun showAdNative(
        activity: Activity,
        adsId: String,
        adsId2: String,
        adsId3: String,
        viewGroup: ViewGroup?
    ) {
        if (Common.isBought) {
            if (viewGroup != null) {
                viewGroup.gone()
            }
        } else {
            // Falls back to the second and then the third ad id when loading fails
            AdmodUtils.getInstance().loadNativeAdsWithLayout(
                activity,
                adsId,
                viewGroup,
                R.layout.ad_unified_medium,
                GoogleENative.UNIFIED_MEDIUM,
                object : NativeAdCallback {
                    override fun onNativeAdLoaded() {}
                    // Each failure starts the next load into the same viewGroup and layout, so at
                    // most three requests run, one after another; e.g. adsId fails, adsId2 fails,
                    // adsId3 loads, and the container stays visible.
                    override fun onAdFail() {
                        AdmodUtils.getInstance().loadNativeAdsWithLayout(
                            activity,
                            adsId2,
                            viewGroup,
                            R.layout.ad_unified_medium,
                            GoogleENative.UNIFIED_MEDIUM,
                            object : NativeAdCallback {
                                override fun onNativeAdLoaded() {}
                                override fun onAdFail() {
                                    AdmodUtils.getInstance().loadNativeAdsWithLayout(
                                        activity,
                                        adsId3,
                                        viewGroup,
                                        R.layout.ad_unified_medium,
                                        GoogleENative.UNIFIED_MEDIUM,
                                        object : NativeAdCallback {
                                            override fun onNativeAdLoaded() {}
                                            // The container is hidden only when all three ids have
                                            // failed.
                                            override fun onAdFail() {
                                                if (viewGroup != null) {
                                                    viewGroup.gone()
                                                }
                                            }
                                        })
                                }
                            })
                    }
                }
            )
        }
    }

    /**
     * No failure callback is passed here, so this object hides the banner container only when
     * Common.isBought is true, never after a failed load.
     */
    fun showAdBanner(
        activity: Activity,
        adsId: String,
        viewGroup: ViewGroup
    ) {
        if (Common.isBought) {
            viewGroup.gone()
        } else {
            AdmodUtils.getInstance().loadAdBanner(activity, adsId, viewGroup)
        }
    }
}
