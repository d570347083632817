/*
 * Collects playable video links for the page the in-app browser shows, and exposes them as
 * LiveData alongside the page title, a search URL and a scan-finished flag. A URL change clears
 * the set and starts up to three lookups: YouTube extraction for mobile watch pages, Vimeo
 * extraction, and a youtube-dl info request on a new thread. filterUrl adds resource URLs whose
 * extension maps to a video MIME type. Every source goes through addNewVideoLink, which keeps one
 * entry per URL. initVideoList must run first, because the other methods dereference the set with
 * !!.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.viewmodel

import android.app.Application
import android.util.Log
import android.util.SparseArray
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile
import com.abdellatif.youtubedl_android.YoutubeDL
import com.abdellatif.youtubedl_android.YoutubeDLRequest
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.MediaModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

class WebViewViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * onTextSubmit appends the query text to this prefix as is, with no URL encoding.
     */
    val GOOGLE_SEARCH_QUERY_URL = "https://www.google.com/search?q="
    var videoLiveDataList: MutableLiveData<HashSet<MediaModel>> = MutableLiveData<HashSet<MediaModel>>()
    val queryStringUrl= MutableLiveData<String>()
    var siteTitle: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Exposed through isFinishedScanning(). onUrlChanged resets it to false, and a source sets it
     * to true when it adds a link or completes.
     */
    private val isFinishedScanning = MutableLiveData<Boolean>()

    fun isFinishedScanning(): MutableLiveData<Boolean> {
        return isFinishedScanning
    }
    private val compositeDisposable = CompositeDisposable()
    fun initVideoList(){
        videoLiveDataList.value = HashSet<MediaModel>()
    }
    /**
     * Adds the link in place, then removes duplicates by URL. It builds the set of URLs, and
     * filter keeps an item only if remove(url) succeeds. Example: items A(x), B(y), C(x) give the
     * URL set {x, y}. A removes x and stays, B removes y and stays, C finds no x and is dropped.
     * Which of two same-URL items survives depends on the set's iteration order.
     */
    private fun addNewVideoLink(link : MediaModel){
        videoLiveDataList.value!!.add(link)
        val uniqueList = videoLiveDataList.value!!
            .map { it.url }
            .toHashSet()
            .run { videoLiveDataList.value!!.filter { this.remove(it.url) } }
        videoLiveDataList.postValue(uniqueList.toHashSet())
    }

    /**
     * Blank input is ignored. Submitting cats, for example, posts the Google prefix followed by
     * cats.
     */
    fun onTextSubmit(queryString: String) {
        if (queryString.isNotEmpty())  queryStringUrl.value = GOOGLE_SEARCH_QUERY_URL + queryString
    }
    fun onUrlChanged(url: String){

        // Clears the current set in place, and throws if initVideoList has not run yet.
        videoLiveDataList.value!!.clear()
        // siteTitle holds the raw URL until onSiteTitleChanged replaces it with the page title.
        siteTitle.value = url
       isFinishedScanning.value = false

       // parse single video youtube, vimeo
        if(url.contains("youtube")){
            getYtbDirectLink(siteTitle.value.toString())
        }
        if(url.contains("vimeo")){
            try {
                getVimeoDirectLink(url)
            }catch (e : Exception){
            }
        }

        // tim video trong trang web
        try {
            // getInfo blocks, so it runs on a fresh thread. Its result is handled on the main
            // thread, where addNewVideoLink reads and changes the LiveData value.
            val disposable = Observable.fromCallable {
                YoutubeDL.getInstance().getInfo(YoutubeDLRequest(url))
            }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    addNewVideoLink(
                        MediaModel(
                            url = it.url.toString(), type = it.ext, title = it.title, playbackLocation = MediaModel.PlaybackLocation.REMOTE,
                            localImageUri = it.thumbnail
                        )
                    )
                    isFinishedScanning.postValue(true)
                }, {
                    Log.e("AAAA", "failed to get stream info $it")
                })


            // clear() disposes the previous page's pending request before this one is tracked, so
            // a late result from the old page is not added. The YouTube and Vimeo callbacks are
            // not tracked here.
            compositeDisposable.clear()
            compositeDisposable.add(disposable)
        }catch (e : Exception){
            Log.e("AAAA", "failed to get stream info $e")
        }
    }
    fun onBackPressed() {
        // Empties the set in place without posting, so observers are not notified.
        videoLiveDataList.value!!.clear()
    }

    fun onSiteTitleChanged(newTitle: String) {
        // Passes the new title to getYtbDirectLink, which does nothing unless that text contains a
        // mobile YouTube watch URL.
        siteTitle.value = newTitle
        getYtbDirectLink(siteTitle.value.toString())
    }

    /**
     * Classifies the URL by its extension. For example, .../clip.mp4 gives mp4 and video/mp4, so
     * it is added with type mp4. A URL with no known extension yields a null type and is ignored,
     * and Vimeo URLs are skipped here.
     */
    fun filterUrl(url: String) {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)

        if (type != null && type.startsWith("video/") && !url.contains("vimeo")) {
            // siteTitle must already be set by onUrlChanged or onSiteTitleChanged, or !! throws.
            addNewVideoLink(MediaModel(url = url, type = fileExtension, title = siteTitle.value!!, playbackLocation = MediaModel.PlaybackLocation.REMOTE ))
            isFinishedScanning.postValue(true)
        }

    }

    fun onDestroy() {
        // After dispose the composite disposes anything added later, so onUrlChanged no longer
        // keeps requests alive.
        compositeDisposable.dispose()
    }

    private fun getYtbDirectLink(siteUrl: String){
        try {
            // Desktop youtube.com URLs pass the check in onUrlChanged but stop here.
            if(siteUrl.contains("https://m.youtube.com/watch")){
                val youTubeExtractor: YouTubeExtractor = object : YouTubeExtractor(getApplication<Application>().applicationContext) {
                    // With null metadata nothing is added, but the scan is still marked finished,
                    // so the UI stops waiting.
                    override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, vMeta: VideoMeta?) {
                        if(vMeta!=null){
                            if (ytFiles != null) {
                                // Four format keys are looked up, each labelled with the
                                // resolution in its title. A key that is absent is simply skipped.
                                ytFiles.get(18)?.let { addNewVideoLink(MediaModel(url = it.url, type =it.format.ext, title = "360P : " + vMeta.title , playbackLocation = MediaModel.PlaybackLocation.REMOTE, localImageUri = vMeta.hqImageUrl ))  }
                            }
                            if (ytFiles != null) {
                                ytFiles.get(22)?.let { addNewVideoLink(MediaModel(url = it.url, type =it.format.ext, title = "720P : "+ vMeta.title , playbackLocation = MediaModel.PlaybackLocation.REMOTE, localImageUri = vMeta.hqImageUrl))  }
                            }
                            if (ytFiles != null) {
                                ytFiles.get(59)?.let { addNewVideoLink(MediaModel(url = it.url, type =it.format.ext, title = "480P : "+ vMeta.title , playbackLocation = MediaModel.PlaybackLocation.REMOTE, localImageUri = vMeta.hqImageUrl))  }
                            }
                            if (ytFiles != null) {
                                ytFiles.get(37)?.let { addNewVideoLink(MediaModel(url = it.url, type =it.format.ext, title = "1080P : " + vMeta.title , playbackLocation = MediaModel.PlaybackLocation.REMOTE, localImageUri = vMeta.hqImageUrl))  }
                            }
                        }
                        isFinishedScanning().postValue(true)
                    }
                }
                youTubeExtractor.extract(siteUrl, true, true)
            }

        } catch (e : Exception){ }

    }
    private fun getVimeoDirectLink(siteUrl: String){


        VimeoExtractor.getInstance()
            .fetchVideoWithURL(siteUrl, null, object : OnVimeoExtractionListener{
                override fun onSuccess(video: VimeoVideo?) {
                    // Each stream quality present is added with a thumbnail from a matching thumbs
                    // key. A missing thumb becomes the text "null" through toString() instead of
                    // failing.
                    video?.streams?.get("360p")?.let {
                        addNewVideoLink(MediaModel(url=it, type ="mp4",  title = "360p: " + video.title ,localImageUri = video.thumbs["base"].toString(),playbackLocation = MediaModel.PlaybackLocation.REMOTE ))
                    }
                    video?.streams?.get("480p")?.let {
                        addNewVideoLink(MediaModel(url=it, type ="mp4",  title = "480p: " + video.title ,localImageUri = video.thumbs["640"].toString(),playbackLocation = MediaModel.PlaybackLocation.REMOTE ))
                    }
                    video?.streams?.get("720p")?.let {
                        addNewVideoLink(MediaModel(url=it, type ="mp4",  title = "720p: " + video.title ,localImageUri = video.thumbs["960"].toString(),playbackLocation = MediaModel.PlaybackLocation.REMOTE ))
                    }
                    video?.streams?.get("1080p")?.let {
                        addNewVideoLink(MediaModel(url=it, type ="mp4",  title = "1080p: " + video.title ,localImageUri = video.thumbs["1280"].toString(),playbackLocation = MediaModel.PlaybackLocation.REMOTE ))
                    }
                    // The flag is set only on success, because onFailure leaves it untouched.
                    isFinishedScanning().postValue(true)
                }

                override fun onFailure(throwable: Throwable?) {
                }

            })

    }

}
