// Stand-in for com.vapp.admoblibrary.ads.AdmodUtils of the unserved vapp admob library (an ad
// service): there is no ad network here, so no ad ever fills. Every load and show reports its
// failure callback at once, on the caller's thread, so the caller's continuation runs (the next
// screen opens, a native slot is hidden); a banner container is hidden.
package com.vapp.admoblibrary.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.vapp.admoblibrary.ads.admobnative.enumclass.GoogleENative;

public class AdmodUtils {
    private static final String TAG = "AdmodUtils";
    private static AdmodUtils instance;

    // The loaded interstitial: stays null, as no load ever succeeds.
    public Object mInterstitialAd;

    private boolean isEnableAds = true;

    public static synchronized AdmodUtils getInstance() {
        if (instance == null) {
            instance = new AdmodUtils();
        }
        return instance;
    }

    public void initAdmob(Context context, int timeOut, boolean isDebug, boolean isEnableAds) {
        this.isEnableAds = isEnableAds;
    }

    public void loadAdInterstitial(Context context, String adId, AdLoadCallback callback,
                                   boolean showLoadingDialog) {
        logNoFill("interstitial", adId);
        mInterstitialAd = null;
        callback.onAdFail();
    }

    public void showAdInterstitialWithCallbackNotLoad(Object interstitialAd, Activity activity,
                                                      AdCallbackNew callback) {
        // No load ever succeeds, so interstitialAd is null and there is nothing to show.
        Log.d(TAG, "no interstitial loaded to show");
        callback.onAdFail();
    }

    public void loadAndShowAdInterstitialWithCallbackMultiAds(AppCompatActivity activity,
                                                              String adId, String adId2,
                                                              String adId3, AdCallback callback,
                                                              boolean showLoadingDialog) {
        logNoFill("interstitial", adId);
        logNoFill("interstitial", adId2);
        logNoFill("interstitial", adId3);
        callback.onAdFail();
    }

    public void loadAndShowAdInterstitialWithCallback(AppCompatActivity activity, String adId,
                                                      int limitTime, AdCallback callback,
                                                      boolean showLoadingDialog) {
        logNoFill("interstitial", adId);
        callback.onAdFail();
    }

    // The stand-in opens no loading dialog, so there is none to dismiss.
    public void dismissAdDialog() {
    }

    public void loadNativeAdsWithLayout(Activity activity, String adId, ViewGroup viewGroup,
                                        int layoutId, GoogleENative size,
                                        NativeAdCallback callback) {
        logNoFill("native", adId);
        callback.onAdFail();
    }

    public void loadAdBanner(Activity activity, String adId, ViewGroup viewGroup) {
        logNoFill("banner", adId);
        viewGroup.setVisibility(View.GONE);
    }

    private void logNoFill(String format, String adId) {
        Log.d(TAG, format + " " + adId + ": " + (isEnableAds ? "no fill" : "ads disabled"));
    }
}
