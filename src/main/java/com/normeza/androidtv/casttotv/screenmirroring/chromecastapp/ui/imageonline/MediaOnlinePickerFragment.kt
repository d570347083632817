/*
 * Runs a search on the keyboard's search action and shows preview thumbnails in a three-column
 * grid; a tapped image's large version is cast. search sends the query through a Retrofit Api
 * built on first use and routes the answer, on the main thread, to showHits or showMessage.
 * showHits keeps the raw hits and gives the adapter Media items in the same order. Because of
 * that, a position reported by the adapter indexes hits directly in castImage.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.ui.imageonline

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter.AdapterCastImage
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.api.Api
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Common
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.FragmentImageBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.Media
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.pixabay.Hit
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.pixabay.PixabayModel
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.gone
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.visible
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Searches Pixabay for images and shows the hits in a grid; a tap shows the image on the TV.
 * The API key and the base URL are settings: the system properties pixabay.api.key and
 * pixabay.base.url override PIXABAY_API_KEY and PIXABAY_BASE_URL.
 */
class MediaOnlinePickerFragment : Fragment() {

    private lateinit var binding: FragmentImageBinding
    /**
     * The hits behind the grid, in adapter order; the list is replaced on every answer or error
     * and never changed in place.
     */
    private var hits: List<Hit> = emptyList()

    // No position carries the check icon.
    private val imageAdapter: AdapterCastImage by lazy {
        AdapterCastImage(-1, ::castImage)
    }

    // Callbacks run on the main thread, where the views are updated.
    private val api: Api by lazy {
        // Built on first use, so requireContext needs the fragment to be attached then; the base
        // URL property is read only here, and Retrofit rejects a base URL that does not end in a
        // slash.
        Retrofit.Builder()
            .baseUrl(System.getProperty("pixabay.base.url", PIXABAY_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(ContextCompat.getMainExecutor(requireContext()))
            .build()
            .create(Api::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImageBinding.inflate(inflater, container, false)
        binding.mediaToolbar.tbTitle.text = getString(R.string.online_image_title)
        binding.mediaToolbar.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.rvImages.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvImages.adapter = imageAdapter
        binding.edtSearch.visible()
        // Returning true consumes the search action; other actions return false so the keyboard
        // handles them as usual.
        binding.edtSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed first, so a query of only spaces counts as empty.
                search(v.text.toString().trim())
                return@setOnEditorActionListener true
            }
            false
        }
        return binding.root
    }

    private fun search(query: String) {
        // An empty query sends nothing.
        if (query.isEmpty()) {
            // The message appears, but any earlier hits stay in the grid.
            showMessage(getString(R.string.online_image_empty_query))
            return
        }
        // Hides the message from an earlier search or error before the new request.
        binding.tvMessage.gone()
        binding.pbLoading.visible()
        // Read on every search, so a changed property applies from the next search.
        val key = System.getProperty("pixabay.api.key", PIXABAY_API_KEY)
        api.searchPixabay(key, query, PER_PAGE).enqueue(object : Callback<PixabayModel> {
            override fun onResponse(call: Call<PixabayModel>, response: Response<PixabayModel>) {
                binding.pbLoading.gone()
                val body = response.body()
                if (body == null) {
                    // A refused request: the API's error text, or the HTTP status without one.
                    val error = response.errorBody()?.string().orEmpty().ifBlank { "HTTP ${response.code()}" }
                    // An error body of only whitespace also falls back, for example to HTTP 403;
                    // the grid is cleared so no hits from an earlier query stay tappable beside
                    // the error.
                    showHits(emptyList())
                    showMessage(binding.root.resources.getString(R.string.online_image_failed, error))
                    return
                }
                showHits(body.hits)
                // An empty but successful answer has already cleared the grid, and the message
                // names the query.
                if (body.hits.isEmpty()) {
                    showMessage(binding.root.resources.getString(R.string.online_image_no_hits, query))
                }
            }

            override fun onFailure(call: Call<PixabayModel>, t: Throwable) {
                binding.pbLoading.gone()
                showHits(emptyList())
                showMessage(binding.root.resources.getString(R.string.online_image_failed, t.message.toString()))
            }
        })
    }

    /**
     * Maps each hit to a Media with the preview address as its Uri, the tags as its name, no
     * duration and date 0; order is kept so that positions match hits.
     */
    private fun showHits(list: List<Hit>) {
        hits = list
        imageAdapter.submitList(list.map {
            Media(it.id, Uri.parse(it.previewURL), it.tags, "", 0, typeOf(it.previewURL), false, false)
        })
    }

    private fun showMessage(text: String) {
        binding.tvMessage.text = text
        binding.tvMessage.visible()
    }

    /**
     * Keeps the results and the tapped position in Common, then shows the image on the TV; with no
     * TV connected the connect dialog opens instead. CastManager opens CastControlsOnlineActivity.
     */
    private fun castImage(position: Int) {
        // A copy, so Common keeps this result list even after later searches replace hits; it is
        // stored even when no TV is connected.
        Common.mediaListOnline = ArrayList(hits)
        Common.currentPosition = position
        if (!CastManager.getInstance().isConnected) {
            Common.showConnectDialog(requireActivity())
        } else {
            // position comes from the adapter built from hits, so it indexes the same hit;
            // castEvent 3 makes playWebMedia show the image rather than play it as video.
            val hit = hits[position]
            CastManager.getInstance().castEvent = 3
            CastManager.getInstance().playWebMedia(requireContext(), hit.largeImageURL, typeOf(hit.largeImageURL), hit.tags, hit.user, hit.previewURL)
        }
    }

    /** The image's MIME type by its address's extension, as the web screen types videos; JPEG when unknown. */
    private fun typeOf(url: String) =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)) ?: "image/jpeg"

    companion object {
        const val PIXABAY_API_KEY = "YOUR_PIXABAY_API_KEY"
        const val PIXABAY_BASE_URL = "https://pixabay.com/"
        /**
         * How many hits one search asks for; only that first page is fetched.
         */
        private const val PER_PAGE = 60
    }
}
