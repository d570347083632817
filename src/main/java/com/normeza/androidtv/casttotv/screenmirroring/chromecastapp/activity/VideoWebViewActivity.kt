/*
 * Runs an in-app browser whose WebView page requests are scanned for media links, which the
 * ViewModel collects. onCreate binds the layout, creates the ViewModel, configures the WebView,
 * wires the address bar and buttons, and observes ViewModel LiveData for URLs to load and for scan
 * completion. Each intercepted request whose extension maps to a known MIME type goes to the
 * ViewModel for filtering. The floating button, enabled once scanning reports finished, opens a
 * bottom sheet listing the collected items. The ViewModel must be assigned before setupWebview
 * runs, because the WebView callbacks read it.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityWebViewBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.DialogCastWebGuideBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment.AdapterCastVideoGuide
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment.VideoLinkListDialogFragment
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.model.MediaModel
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.gone
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.visible
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.viewmodel.WebViewViewModel
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2

class VideoWebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding
    private lateinit var viewModel: WebViewViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        logEvent(this, "cast_web_video_screen_2")
        val bundle = intent.extras
        if (bundle != null){
            // getBoolean returns false when the key is absent, so the guide opens on start only
            // when the caller set it to true.
            val isGuide = bundle.getBoolean("guide")
            if (isGuide){
                showHowToUseDialog()
            }
        }

        viewModel = ViewModelProvider(this)[WebViewViewModel::class.java]
        viewModel.initVideoList()

        binding.apply {
            viewModel = this@VideoWebViewActivity.viewModel
            // The address bar binding starts with an empty query.
            queryString = ""
        }

        // This runs after the viewModel assignment because the clients installed here call into
        // it, and reading the lateinit field earlier would throw.
        setupWebview()
        binding.edtUrl.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                viewModel.onTextSubmit(v.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.fab.setOnClickListener {
            // The cast requires the LiveData's current value to be a HashSet of MediaModel.
            val data = viewModel.videoLiveDataList.value as HashSet<MediaModel>
            showBottomSheetDialogFragment(data)
        }
        binding.btnGuide.setOnClickListener {
            showHowToUseDialog()
        }

        viewModel.queryStringUrl.observe(this) {
            // Each URL the ViewModel publishes from a submitted query is loaded in the WebView.
            binding.webview.loadUrl(it)
        }

        viewModel.isFinishedScanning().observe(this) {
            binding.fab.isEnabled = it
        }
        // These loads come after setupWebview's homepage load, so they replace it; an absent or
        // unmatched type leaves the bundled homepage showing.
        val type = intent?.getStringExtra("type")
        type?.let {
            when (it) {
                "google" -> {
                    binding.webview.loadUrl("https://google.com")
                }
                "youtube" -> {
                    binding.webview.loadUrl("https://youtube.com")
                }
                "vimeo" -> {
                    binding.webview.loadUrl("https://vimeo.com/watch")
                }
            }
        }
    }


    private fun setupWebview() {
        binding.webview.loadUrl("file:///android_asset/homepage.html")
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            // This is called for every resource the page fetches and only observes it, returning
            // the superclass result so loading continues unchanged.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                val url = request.url.toString()
                Log.d("URLL", url)
                // For example, a URL ending in clip.mp4 gives the extension mp4, which resolves to
                // video/mp4, so the URL is forwarded; a URL with no recognised extension gives a
                // null MIME type and is skipped.
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                mimeType?.let { viewModel.filterUrl(url) }
                return super.shouldInterceptRequest(view, request)
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // Every history change, including back and forward navigation, is reported so the
                // ViewModel can track the current page.
                viewModel.onUrlChanged(url!!);
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
        binding.webview.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {

                super.onProgressChanged(view, newProgress)
                binding.pbLoading.progress = newProgress
                // The bar stays visible below 99 percent and is hidden at 99 or 100.
                if (newProgress < 99) {
                    binding.pbLoading.visible()
                } else {
                    binding.pbLoading.gone()
                }
            }

        }
    }

    override fun onBackPressed() {
        // Back steps through the WebView's history first and closes the screen only when there is
        // nothing left to go back to.
        if (binding.webview.canGoBack()){
            binding.webview.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The destroy is passed on to the ViewModel after the activity's own teardown.
        viewModel.onDestroy()
    }

    private fun showBottomSheetDialogFragment(mediaSet: HashSet<MediaModel>) {
        // The set is copied into an ArrayList, the type newInstance accepts.
        val arrayList = ArrayList(mediaSet)
        val bottomSheetDialogFragment = VideoLinkListDialogFragment.newInstance(arrayList)
        bottomSheetDialogFragment.show(supportFragmentManager, bottomSheetDialogFragment.tag)
    }

    private fun showHowToUseDialog() {
        val dialogBinding = DialogCastWebGuideBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(dialogBinding.root)
        // A transparent window background lets the inflated layout's own background be the only
        // visible frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.ivNext.setOnClickListener {
            // Next and back shift the pager by one page.
            dialogBinding.vpImage.currentItem += 1
        }
        dialogBinding.ivBack.setOnClickListener {
            dialogBinding.vpImage.currentItem -= 1
        }
        dialogBinding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.vpImage.adapter = AdapterCastVideoGuide(this)
        // The empty configuration callback gives the tabs no text, so they act only as page
        // indicators.
        TabLayoutMediator(dialogBinding.tabLayout, dialogBinding.vpImage) { _, _ -> }.attach()
        dialogBinding.vpImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions are zero-based, so the first page logs guide_cast_web1.
                logEvent(this@VideoWebViewActivity, "guide_cast_web${position + 1}")
                // Positions 0 to 2 are handled: the first page hides back, the middle one shows
                // both arrows, and the third hides next.
                if (position == 0) {
                    dialogBinding.ivBack.gone()
                }
                if (position == 1) {
                    dialogBinding.ivBack.visible()
                    dialogBinding.ivNext.visible()
                }
                if (position == 2) {
                    dialogBinding.ivNext.gone()
                }
            }
        })
        dialog.show()

    }
}
