/*
 * Holds process-wide mutable state shared between screens, including purchase and rating flags,
 * the current local and online media lists, and a position counter, along with ad, cast and
 * analytics helpers. The connect dialog dismisses itself, runs an interstitial flow with three ad
 * unit ids, and opens the device picker only after that flow calls back. Ad revenue from AppLovin
 * is reported to Firebase Analytics as an ad_impression event.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.applovin.mediation.MaxAd
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.DevicePickerActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.DialogConnectBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.pixabay.Hit
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.addActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding3.view.clicks
import com.vapp.admoblibrary.ads.AdmodUtils
import java.util.concurrent.TimeUnit

object Common {

    var iapDialogShowed: Boolean = false
    var isBought: Boolean = false
    var count_rate: Int = 0
    /**
     * Both media lists stay null until assigned, so every reader has to handle their absence.
     */
    var mediaList: ArrayList<Media>? = null
    var mediaListOnline: ArrayList<Hit>? = null
    var currentPosition = 0
    var isRateClick = false

    fun disableAdmob(context: Context) {
        AdmodUtils.getInstance().initAdmob(context, 10000, false, false)
    }

    /**
     * The result type is nullable and is passed straight through from CastManager, so callers must
     * decide how to treat null.
     */
    fun isCastConnected(context: Context): Boolean? {
        return CastManager.getInstance().isConnected
    }

    fun showConnectDialog(activity: Activity) {
        val binding = DialogConnectBinding.inflate(LayoutInflater.from(activity))
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setView(binding.root)
        // A transparent window background leaves the inflated layout's own background as the only
        // one visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.btnLater.setOnClickListener {
            dialog.dismiss()
        }
        // Ignore repeated taps within one second
        binding.btnConnect.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            logEvent(activity, "btn_connect_2")
            dialog.dismiss()
            logEvent(activity, "ads_connect_load_2")
            // The device picker opens only from the callback, after the interstitial flow returns.
            Admob.showAdInter(
                activity,
                Ads.INTER_CONNECT.admobId,
                Ads.INTER_CONNECT_2.admobId,
                Ads.INTER_CONNECT_3.admobId,
            ) {
                logEvent(activity, "ads_connect_close_2")
                addActivity(activity, DevicePickerActivity::class.java)
            }
        }
        dialog.show()
    }

    /**
     * The bundle is built even when ad is null, so those string fields hold null and the currency
     * is still USD.
     */
    fun OnPaidEvent(activity: Activity, ad: MaxAd?) {
        val adRevenue = ad?.revenue
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        bundle.putString("ad_platform", "appLovin")
        bundle.putString("ad_source", ad?.networkName)
        bundle.putString("ad_format", ad?.format?.displayName)
        bundle.putString("ad_unit_name", ad?.adUnitId)
        // The value key is added only when the revenue is known, so an impression with no revenue
        // is logged without a value.
        if (adRevenue != null) {
            bundle.putDouble("value", adRevenue)
        }
        bundle.putString("currency", "USD")
        firebaseAnalytics.logEvent("ad_impression", bundle)
    }

}
