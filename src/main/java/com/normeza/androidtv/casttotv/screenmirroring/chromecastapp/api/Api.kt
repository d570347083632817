/*
 * Declares two Retrofit GET calls: a Pixabay search that sends key, query and page size, and an
 * ad-config lookup by package name. Each returns a Call that runs only when executed or enqueued.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.api

import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.pixabay.PixabayModel
import com.vapp.admoblibrary.ads.model.AdsConfigModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface Api {
    @GET("api")
    fun searchPixabay(
        @Query("key") key: String?,
        @Query("q") q: String,
        @Query("per_page") per_page: Int,
    ): Call<PixabayModel>

    @GET("getAdConfig")
    fun getAdsConfig(@Query("packageName") packageName: String?): Call<AdsConfigModel>
}
