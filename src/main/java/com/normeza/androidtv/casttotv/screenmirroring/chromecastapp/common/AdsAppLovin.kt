/*
 * Lists AppLovin placements as a short name and an id, with one entry per placement and no _2 or
 * _3 fallbacks, unlike Ads.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common

/**
 * Each adsName is the constant name lowercased with the CHROMECAST_ prefix removed; banner_media
 * is the same text as the admobName of Ads.BANNER_MEDIA.
 */
enum class AdsAppLovin(val adsName: String, val adsId: String) {
    CHROMECAST_INTER_SPLASH("inter_splash", "YOUR_APPLOVIN_INTER_SPLASH_ID"),
    CHROMECAST_INTER_CONNECT("inter_connect", "YOUR_APPLOVIN_INTER_CONNECT_ID"),
    CHROMECAST_INTER_ONLINE_VIDEO("inter_online_video", "YOUR_APPLOVIN_INTER_ONLINE_VIDEO_ID"),
    CHROMECAST_INTER_VIDEO("inter_video", "YOUR_APPLOVIN_INTER_VIDEO_ID"),
    CHROMECAST_INTER_IMAGE("inter_image", "YOUR_APPLOVIN_INTER_IMAGE_ID"),
    CHROMECAST_INTER_AUDIO("inter_audio", "YOUR_APPLOVIN_INTER_AUDIO_ID"),
    CHROMECAST_INTER_ONLINE_IMAGE("inter_online_image", "YOUR_APPLOVIN_INTER_ONLINE_IMAGE_ID"),
    CHROMECAST_INTER_MIRROR("inter_mirror", "YOUR_APPLOVIN_INTER_MIRROR_ID"),
    CHROMECAST_BANNER_MEDIA("banner_media", "YOUR_APPLOVIN_BANNER_MEDIA_ID"),
}
