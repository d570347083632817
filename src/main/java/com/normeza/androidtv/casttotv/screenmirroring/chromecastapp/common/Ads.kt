/*
 * Maps each ad placement to two strings, admobName and admobId, covering interstitial, native,
 * banner and app-resume entries. Most placements come as a base entry plus _2 and _3 entries,
 * which fits the three-id parameters of Admob.showAdInter and Admob.showAdNative; BANNER_MEDIA and
 * ON_RESUME stand alone.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common

/**
 * valueOf finds entries by constant name, never by admobName, and ordinals follow declaration
 * order, so inserting an entry shifts every later ordinal.
 */
enum class Ads(val admobName: String, val admobId: String) {
    //    Inter ID Begin
    INTER_SPLASH("ads_admob_inter_splash_id", "YOUR_INTER_SPLASH_AD_UNIT_ID"),
    /**
     * Numbered entries add _2 or _3 to the base entry's admobName, so the three strings of a
     * triple differ only in that suffix.
     */
    INTER_SPLASH_2("ads_admob_inter_splash_id_2", "YOUR_INTER_SPLASH_2_AD_UNIT_ID"),
    INTER_SPLASH_3("ads_admob_inter_splash_id_3", "YOUR_INTER_SPLASH_3_AD_UNIT_ID"),
    INTER_LANGUAGE("ads_admob_inter_language", "YOUR_INTER_LANGUAGE_AD_UNIT_ID"),
    INTER_LANGUAGE_2("ads_admob_inter_language_2", "YOUR_INTER_LANGUAGE_2_AD_UNIT_ID"),
    INTER_LANGUAGE_3("ads_admob_inter_language_3", "YOUR_INTER_LANGUAGE_3_AD_UNIT_ID"),
    /**
     * The admobName strings do not always match the constant names: INTER_START_INTRO uses
     * ads_admob_intro_id, so a text search for one will not find the other.
     */
    INTER_START_INTRO("ads_admob_intro_id", "YOUR_INTER_START_INTRO_AD_UNIT_ID"),
    INTER_START_INTRO_2("ads_admob_intro_id_2", "YOUR_INTER_START_INTRO_2_AD_UNIT_ID"),
    INTER_START_INTRO_3("ads_admob_intro_id_3", "YOUR_INTER_START_INTRO_3_AD_UNIT_ID"),
    INTER_SKIP_INTRO("ads_admob_skip_intro_id", "YOUR_INTER_SKIP_INTRO_AD_UNIT_ID"),
    INTER_SKIP_INTRO_2("ads_admob_skip_intro_id_2", "YOUR_INTER_SKIP_INTRO_2_AD_UNIT_ID"),
    INTER_SKIP_INTRO_3("ads_admob_skip_intro_id_3", "YOUR_INTER_SKIP_INTRO_3_AD_UNIT_ID"),
    /**
     * Some names end in _id and some do not, e.g. ads_admob_inter_connect against
     * ads_admob_inter_splash_id, so no single rule rebuilds them from the constant names.
     */
    INTER_CONNECT("ads_admob_inter_connect", "YOUR_INTER_CONNECT_AD_UNIT_ID"),
    INTER_CONNECT_2("ads_admob_inter_connect_2", "YOUR_INTER_CONNECT_2_AD_UNIT_ID"),
    INTER_CONNECT_3("ads_admob_inter_connect_3", "YOUR_INTER_CONNECT_3_AD_UNIT_ID"),
    /**
     * The mirror entries use the word mirroring in their admobName.
     */
    INTER_MIRROR("ads_admob_inter_mirroring_id", "YOUR_INTER_MIRROR_AD_UNIT_ID"),
    INTER_MIRROR_2("ads_admob_inter_mirroring_id_2", "YOUR_INTER_MIRROR_2_AD_UNIT_ID"),
    INTER_MIRROR_3("ads_admob_inter_mirroring_id_3", "YOUR_INTER_MIRROR_3_AD_UNIT_ID"),
    INTER_IMAGE("ads_admob_inter_image", "YOUR_INTER_IMAGE_AD_UNIT_ID"),
    INTER_IMAGE_2("ads_admob_inter_image_2", "YOUR_INTER_IMAGE_2_AD_UNIT_ID"),
    INTER_IMAGE_3("ads_admob_inter_image_3", "YOUR_INTER_IMAGE_3_AD_UNIT_ID"),
    INTER_VIDEO("ads_admob_inter_video", "YOUR_INTER_VIDEO_AD_UNIT_ID"),
    INTER_VIDEO_2("ads_admob_inter_video_2", "YOUR_INTER_VIDEO_2_AD_UNIT_ID"),
    INTER_VIDEO_3("ads_admob_inter_video_3", "YOUR_INTER_VIDEO_3_AD_UNIT_ID"),
    INTER_AUDIO("ads_admob_inter_audio", "YOUR_INTER_AUDIO_AD_UNIT_ID"),
    INTER_AUDIO_2("ads_admob_inter_audio_2", "YOUR_INTER_AUDIO_2_AD_UNIT_ID"),
    INTER_AUDIO_3("ads_admob_inter_audio_3", "YOUR_INTER_AUDIO_3_AD_UNIT_ID"),
    INTER_ONLINE_IMAGE("ads_admob_inter_online_image_id", "YOUR_INTER_ONLINE_IMAGE_AD_UNIT_ID"),
    INTER_ONLINE_IMAGE_2(
        "ads_admob_inter_online_image_id_2",
        "YOUR_INTER_ONLINE_IMAGE_2_AD_UNIT_ID"
    ),
    INTER_ONLINE_IMAGE_3(
        "ads_admob_inter_online_image_id_3",
        "YOUR_INTER_ONLINE_IMAGE_3_AD_UNIT_ID"
    ),
    /**
     * The online-video entries use web_video in their admobName instead of online_video.
     */
    INTER_ONLINE_VIDEO("ads_admob_inter_web_video_id", "YOUR_INTER_ONLINE_VIDEO_AD_UNIT_ID"),
    INTER_ONLINE_VIDEO_2(
        "ads_admob_inter_web_video_id_2",
        "YOUR_INTER_ONLINE_VIDEO_2_AD_UNIT_ID"
    ),
    INTER_ONLINE_VIDEO_3(
        "ads_admob_inter_web_video_id_3",
        "YOUR_INTER_ONLINE_VIDEO_3_AD_UNIT_ID"
    ),
    //    Inter ID End
    //    Native Ads ID Begin
    NATIVE_HOME("ads_admob_native_home", "YOUR_NATIVE_HOME_AD_UNIT_ID"),
    /**
     * Native entries follow the same base, _2 and _3 pattern, and only the NATIVE_ID triple has an
     * _id suffix in its names.
     */
    NATIVE_HOME_2("ads_admob_native_home_2", "YOUR_NATIVE_HOME_2_AD_UNIT_ID"),
    NATIVE_HOME_3("ads_admob_native_home_3", "YOUR_NATIVE_HOME_3_AD_UNIT_ID"),
    NATIVE_LANGUAGE("ads_admob_native_language", "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID"),
    NATIVE_LANGUAGE_2("ads_admob_native_language_2", "YOUR_NATIVE_LANGUAGE_2_AD_UNIT_ID"),
    NATIVE_LANGUAGE_3("ads_admob_native_language_3", "YOUR_NATIVE_LANGUAGE_3_AD_UNIT_ID"),
    NATIVE_ID("ads_admob_native_id", "YOUR_NATIVE_ID_AD_UNIT_ID"),
    NATIVE_ID_2("ads_admob_native_id_2", "YOUR_NATIVE_ID_2_AD_UNIT_ID"),
    NATIVE_ID_3("ads_admob_native_id_3", "YOUR_NATIVE_ID_3_AD_UNIT_ID"),
    NATIVE_CAST_CONTROL(
        "ads_admob_native_cast_control",
        "YOUR_NATIVE_CAST_CONTROL_AD_UNIT_ID"
    ),
    NATIVE_CAST_CONTROL_2(
        "ads_admob_native_cast_control_2",
        "YOUR_NATIVE_CAST_CONTROL_2_AD_UNIT_ID"
    ),
    /**
     * The two entries after this one are single: BANNER_MEDIA, whose name banner_media has no
     * ads_admob_ prefix, and ON_RESUME, named ads_admob_app_open_resume.
     */
    NATIVE_CAST_CONTROL_3(
        "ads_admob_native_cast_control_3",
        "YOUR_NATIVE_CAST_CONTROL_3_AD_UNIT_ID"
    ),
    //   Banner ID
    BANNER_MEDIA("banner_media", "YOUR_BANNER_MEDIA_AD_UNIT_ID"),

    //   Resume ID
    ON_RESUME("ads_admob_app_open_resume", "YOUR_ON_RESUME_AD_UNIT_ID"),

}
