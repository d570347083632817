/*
 * Loads up to five device images and five device videos as suggestions and publishes them through
 * LiveData for the UI to observe. Each getSuggest call starts its own IO coroutine in
 * viewModelScope, so the query stops being awaited once the ViewModel is cleared. Results go out
 * through postValue because the coroutine is not on the main thread.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse.FileOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    var iapShowed = false
    val imageList = MutableLiveData<List<Media>>()
    val videoList = MutableLiveData<List<Media>>()

    fun getSuggestImage() {
        viewModelScope.launch(Dispatchers.IO) {
            FileOperations.queryImagesOnDevice(getApplication<Application>().applicationContext)
                .let {
                    // take(5) keeps the first five in the order the query returned them. A device
                    // with no matches still posts an empty list, so observers get a value.
                    if (it.isNotEmpty()) imageList.postValue(it.take(5))
                    else imageList.postValue(ArrayList())
                }
        }
    }

    fun getSuggestVideo() {
        viewModelScope.launch(Dispatchers.IO) {
            FileOperations.queryVideosOnDevice(getApplication<Application>().applicationContext)
                .let {
                    if (it.isNotEmpty()) videoList.postValue(it.take(5))
                    else videoList.postValue(ArrayList())
                }
        }
    }
}
