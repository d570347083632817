/*
 * Runs the home screen of the casting app: a side drawer, a toolbar holding the cast button and a
 * premium entry, and tiles for mirroring, local image, video and audio browsing, and web, YouTube,
 * Google and Vimeo casting. Each tile click is throttled and logged, then passed to showAdInter
 * with a lambda that opens the target screen. The local-media tiles first check storage permission
 * and, if it is missing, go through requestStoragePermissions, which resumes the same ad-then-open
 * path once permission is granted. The first time per ViewModel, setupIAP builds a BillingClient
 * and querySkuDetails fetches the monthly and yearly subscription details for the remove-ads
 * dialog; onClick starts the billing flow and onPurchasesUpdated acknowledges the purchase.
 * Common.isBought is the shared flag that hides the native ad frame, the premium icon and the
 * more-apps drawer entry.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.bumptech.glide.Glide
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.R
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.adapter.Language
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob.showAdInter
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Admob.showAdNative
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Ads.*
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Common
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.hasStoragePermission
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.ActivityHomeBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.DialogCastWebGuideBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.DialogPermissionBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.LayoutLanguageMenuItemBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.databinding.RemoveAdsDialogBinding
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment.AdapterCastVideoGuide
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.iap.IapActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.ui.imageonline.CastImageOnlineActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.CastManager
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.addActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.defaultLanguage
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.gone
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.logEvent
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.openWorkerBee
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.replaceActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.sharedPrefs
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.toast
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.visible
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse.AudioBrowseActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse.ImageBrowseActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.videobrowse.VideoBrowseActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.viewmodel.HomeViewModel
import com.codemybrainsout.ratingdialog.RatingDialog
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding3.view.clicks
import com.tbruyelle.rxpermissions2.RxPermissions
import com.vapp.admoblibrary.ads.AppOpenManager
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * Acts as its own drawer listener, its own click listener for the remove-ads dialog's continue
 * button, and the PurchasesUpdatedListener given to the BillingClient in setupIAP, so all purchase
 * results come back to onPurchasesUpdated here.
 */
class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    View.OnClickListener,
    PurchasesUpdatedListener {
    private lateinit var  binding: ActivityHomeBinding
    /**
     * Survives configuration changes, so its iapShowed flag keeps the billing setup and the
     * remove-ads dialog from running again when the activity is recreated.
     */
    private val viewModel : HomeViewModel by viewModels()
    /**
     * Created the first time storage permission is denied, then reused on later denials;
     * onActivityResult dismisses it once the permission is held.
     */
    private var permissionDialog: AlertDialog? = null
    /**
     * Assigned only in setupIAP, and only on the first pass guarded by viewModel.iapShowed;
     * querySkuDetails, handlePurchase and onClick all use this same client.
     */
    lateinit var billingClient: BillingClient
    /**
     * Set only when a SKU query returns a non-null list; onClick checks isInitialized before use,
     * and index 0 is the monthly plan and index 1 the yearly plan.
     */
    lateinit var skuDetailsList: List<SkuDetails>
    /**
     * Replaced by a new inflation on every openIapDialog call; onClick reads the checked radio
     * button from whichever binding is current.
     */
    lateinit var dialogBinding: RemoveAdsDialogBinding

    /**
     * Passed to requestStoragePermissions so that, after a grant, the code knows which browser
     * screen to open behind the interstitial.
     */
    private val TYPE_VIDEO = 1
    private val TYPE_IMAGE = 0
    private val TYPE_AUDIO = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Connect SDK discovery is initialised here in onCreate, ahead of onResume, where
        // CastManager sets up discovery and registers the cast menu item.
        DiscoveryManager.init(applicationContext)
        logEvent(this, "home_screen_2")
        // setupIAP runs before setupView; it may open the remove-ads dialog, and that dialog hides
        // the native ad frame while it is showing.
        setupIAP()
        setupView()
        // The native ad is requested only for users who have not bought; onStart also hides its
        // frame when Common.isBought is set.
        if (!Common.isBought){
            initAdNative()
        }


    }

    private fun setupIAP() {
        // The premium icon sits in the drawer header; header index 0 is the only header this code
        // reads.
        val ivPremium = binding.navView.getHeaderView(0).findViewById<ImageView>(R.id.ivPremium)
        if (Common.isBought) {
            ivPremium.gone()
        }
        // The GIF is loaded even when the icon has just been hidden, so the image stays set if
        // onStart or a later state change shows the view again.
        Glide.with(this).load(R.drawable.gif_premium).into(ivPremium)
        ivPremium.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            addActivity(this, IapActivity::class.java)
        }
        // Returns early on every pass after the first for the same ViewModel. In that case
        // billingClient is not rebuilt here and no dialog opens again.
        if(viewModel.iapShowed){
            return
        }
        viewModel.iapShowed = true
        billingClient =
            BillingClient.newBuilder(this).enablePendingPurchases().setListener((this)).build()
        // The SKU query, and therefore the remove-ads dialog, only starts when storage permission
        // is already held and nothing has been bought; otherwise no connection is opened here.
        if (hasStoragePermission(this)) {
            if (
                !Common.isBought

            ) {
                querySkuDetails()
            }
        }
    }

    /**
     * Runs on every return to the screen, so a purchase completed in IapActivity is reflected
     * here: bought users get the premium toolbar icon and lose the ad frame and the more-apps
     * entry.
     */
    override fun onStart() {
        super.onStart()
        if (Common.isBought){
            val header = binding.navView.getHeaderView(0)
            val ivPremium = header.findViewById<View>(R.id.ivPremium)
            ivPremium.gone()
            binding.toolbar.menu.findItem(R.id.action_iap).setIcon(R.drawable.ic_premium)
            val frNative = binding.main.frNative
            frNative.gone()
            binding.navView.menu.findItem(R.id.nav_more_app).isVisible = false
        }else {
            // Only the toolbar icon changes for non-buyers; the drawer's premium view keeps
            // whatever visibility it was given in setupIAP.
            binding.toolbar.menu.findItem(R.id.action_iap).setIcon(R.drawable.ic_purchase)
        }
    }

    /**
     * Cast registration repeats on every resume so the media route menu item stays bound to this
     * activity. Other handlers here call disableAppResumeWithActivity before handing off to
     * another screen or app, and this call turns it back on when the user returns.
     */
    override fun onResume() {
        super.onResume()
        CastManager.getInstance().setDiscoveryManager()
        CastManager.getInstance().registerForActivity(
            this,
            binding.toolbar.menu,
            R.id.media_route_menu_item
        )
        AppOpenManager.getInstance().enableAppResumeWithActivity(HomeActivity::class.java)
    }


    private fun setupView() {
        binding.toolbar.apply {
            setNavigationOnClickListener {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
            // The listener returns true for every item, so every toolbar menu click counts as
            // handled, even items other than action_iap.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.action_iap){
                    // A buyer is sent to the Play subscriptions page for this package to manage
                    // the plan; a non-buyer is sent to IapActivity to buy one.
                    if(Common.isBought){
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/account/subscriptions?&package=com.normeza.androidtv.casttotv.screenmirroring.chromecastapp")))
                        } catch (e: ActivityNotFoundException) {
                            this@HomeActivity.toast("Can't open the browser", Toast.LENGTH_LONG)
                            e.printStackTrace()
                        }
                    } else {
                        addActivity(this@HomeActivity,IapActivity::class.java)
                    }
                }
                true
            }
        }

        // Sets the first_open flag to false on the first run; nothing else in this class reads the
        // flag.
        if (sharedPrefs().getBoolean("first_open", true)) {
            sharedPrefs().edit().putBoolean("first_open", false).apply()
        }

        binding.navView.setNavigationItemSelectedListener(this)

        binding.navView.getHeaderView(0).findViewById<View>(R.id.ivClose).setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        val itemLanguage = binding.navView.menu.findItem(R.id.nav_language)
        // The language menu item's action view is taken as a LinearLayout, and the inflated row
        // showing the current language is added to it.
        val actionView = itemLanguage.actionView as LinearLayout

        val languageBinding =
            LayoutLanguageMenuItemBinding.inflate(layoutInflater)
        actionView.addView(languageBinding.root)
        val sharedPref = getSharedPreferences(
            "com.dktech",
            Context.MODE_PRIVATE
        )
        val defaultLanguage = defaultLanguage()
        // The language code is read from the com.dktech preferences and defaults to
        // defaultLanguage(). Any code not listed below, including a null result, shows the English
        // label. For example, a stored Spanish code shows Language.SPANISH.text, while an unknown
        // code shows Language.ENGLISH.text.
        val currentCode = sharedPref.getString("current_language", defaultLanguage)
        val currentLanguage = when (currentCode) {
            Language.SPANISH.code -> Language.SPANISH.text
            Language.FRENCH.code -> Language.FRENCH.text
            Language.DUTCH.code -> Language.DUTCH.text
            Language.MAORI.code -> Language.MAORI.text
            Language.HINDI.code -> Language.HINDI.text
            Language.NORWEGIAN.code -> Language.NORWEGIAN.text
            Language.DANISH.code -> Language.DANISH.text
            Language.SWEDISH.code -> Language.SWEDISH.text
            else -> Language.ENGLISH.text
        }
        languageBinding.tvCurrentLang.text = currentLanguage

        binding.main.apply {
            ivCastGuide.setOnClickListener {

                showHowToUseDialog()
            }
            ivMirrorGuide.setOnClickListener {
                addActivity(this@HomeActivity, MirroringGuideActivity::class.java)
            }

            // throttleFirst lets the first click through and drops further clicks for 2000 ms. For
            // example, taps at 0 ms and 1500 ms open one interstitial and one screen, while a tap
            // at 2100 ms passes again. Each tile below follows the same pattern.
            clMirroring.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                logEvent(this@HomeActivity,"btn_screen_mirroring_click_2")
                logEvent(this@HomeActivity, "ads_mirro_Tv_load_2")
                showAdInter(this@HomeActivity, INTER_MIRROR.admobId, INTER_MIRROR_2.admobId, INTER_MIRROR_3.admobId) {
                    logEvent(this@HomeActivity, "ads_mirro_Tv_close_2")
                    addActivity(this@HomeActivity, ProgressRunningActivity::class.java)
                }
            }
            lnImage.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                logEvent(this@HomeActivity, "btn_cast_image_click_2")
                // Without storage permission, the request is made first and the image browser
                // opens from the grant branch in requestStoragePermissions; with permission, it
                // goes straight to the interstitial.
                if (!hasStoragePermission(this@HomeActivity)) {
                    requestStoragePermissions(TYPE_IMAGE)
                } else {
                    logEvent(this@HomeActivity, "ads_image_load_2")
                    showAdInter(this@HomeActivity, INTER_IMAGE.admobId, INTER_IMAGE_2.admobId, INTER_IMAGE_3.admobId) {
                        logEvent(this@HomeActivity, "ads_image_close_2")
                        addActivity(this@HomeActivity, ImageBrowseActivity::class.java)
                    }
                }
            }
            lnVideo.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                logEvent(this@HomeActivity, "btn_cast_video_click_2")
                if (!hasStoragePermission(this@HomeActivity)) {
                    requestStoragePermissions(TYPE_VIDEO)
                } else {
                    logEvent(this@HomeActivity, "ads_video_load_2")
                    showAdInter(this@HomeActivity, INTER_VIDEO.admobId, INTER_VIDEO_2.admobId, INTER_VIDEO_3.admobId) {
                        logEvent(this@HomeActivity, "ads_video_close_2")
                        addActivity(this@HomeActivity, VideoBrowseActivity::class.java)}

                }

            }
            lnAudio.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                logEvent(this@HomeActivity, "btn_cast_audio_click_2")
                if (!hasStoragePermission(this@HomeActivity)) {
                    requestStoragePermissions(TYPE_AUDIO)
                } else {
                    logEvent(this@HomeActivity, "ads_audio_load_2")
                    showAdInter(this@HomeActivity, INTER_AUDIO.admobId, INTER_AUDIO_2.admobId, INTER_AUDIO_3.admobId) {
                        logEvent(this@HomeActivity, "ads_audio_close_2")
                        addActivity(this@HomeActivity, AudioBrowseActivity::class.java)
                    }
                }
            }
            lnOnlineImage.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                logEvent(this@HomeActivity, "btn_cast_online_image_click_2")
                logEvent(this@HomeActivity, "ads_image_online_load_2")
                showAdInter(this@HomeActivity, INTER_ONLINE_IMAGE.admobId, INTER_ONLINE_IMAGE_2.admobId, INTER_ONLINE_IMAGE_3.admobId) {
                    logEvent(this@HomeActivity, "ads_image_online_close_2")
                    addActivity(this@HomeActivity, CastImageOnlineActivity::class.java)}
            }
            lnMore.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                logEvent(this@HomeActivity, "btn_cast_web_browser_click_2")
                logEvent(this@HomeActivity, "ads_web_browser_load_2")
                // The web, YouTube, Google and Vimeo tiles share the online-video ad unit IDs and
                // the same target activity, and differ only in the "type" extra; the web browser
                // tile sends no extra.
                showAdInter(this@HomeActivity, INTER_ONLINE_VIDEO.admobId, INTER_ONLINE_VIDEO_2.admobId, INTER_ONLINE_VIDEO_3.admobId) {
                    logEvent(this@HomeActivity, "ads_web_browser_close_2")
                    addActivity(this@HomeActivity, VideoWebViewActivity::class.java)}
            }
            lnYoutube.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                logEvent(this@HomeActivity, "btn_cast_youtube_click_2")
                logEvent(this@HomeActivity, "ads_youtube_load_2")
                showAdInter(this@HomeActivity, INTER_ONLINE_VIDEO.admobId, INTER_ONLINE_VIDEO_2.admobId, INTER_ONLINE_VIDEO_3.admobId) {
                    logEvent(this@HomeActivity, "ads_youtube_close_2")
                    val intent = Intent(this@HomeActivity, VideoWebViewActivity::class.java)
                    intent.putExtra("type", "youtube")
                    startActivity(intent)}
            }
            lnGoogle.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                logEvent(this@HomeActivity, "btn_cast_GG_click_2")
                logEvent(this@HomeActivity, "ads_GG_load_2")
                showAdInter(this@HomeActivity, INTER_ONLINE_VIDEO.admobId, INTER_ONLINE_VIDEO_2.admobId, INTER_ONLINE_VIDEO_3.admobId) {
                    logEvent(this@HomeActivity, "ads_GG_close_2")
                    val intent = Intent(this@HomeActivity, VideoWebViewActivity::class.java)
                    intent.putExtra("type", "google")
                    startActivity(intent)}
            }
            lnVimeo.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                logEvent(this@HomeActivity, "btn_cast_Vimeo_click_2")
                logEvent(this@HomeActivity, "ads_vimeo_load_2")
                showAdInter(this@HomeActivity, INTER_ONLINE_VIDEO.admobId, INTER_ONLINE_VIDEO_2.admobId, INTER_ONLINE_VIDEO_3.admobId) {
                    logEvent(this@HomeActivity, "ads_vimeo_close_2")
                    val intent = Intent(this@HomeActivity, VideoWebViewActivity::class.java)
                    intent.putExtra("type", "vimeo")
                    startActivity(intent)}
            }
        }
    }

    /**
     * The rating dialog replaces the back action at most once per process, because
     * Common.isRateClick stays true after the first time. It is shown only when the show_rate
     * preference is on and the user has not bought. A second back press falls through to the
     * default behaviour.
     */
    override fun onBackPressed() {
        if (sharedPrefs().getBoolean("show_rate", false)) {
            if (!Common.isRateClick) {
                if (!Common.isBought) {
                    Common.isRateClick = true
                    rateApp()
                    return
                }
            }
        }
        super.onBackPressed()
    }

    private fun showHowToUseDialog() {
        val dialogBinding = DialogCastWebGuideBinding.inflate(LayoutInflater.from(this))
        val dialog = android.app.AlertDialog.Builder(this).create()

        dialog.setView(dialogBinding.root)
        dialog.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )

        dialogBinding.ivNext.setOnClickListener {
            // ViewPager2 clamps currentItem to the adapter's range, so pressing next on the last
            // page or back on the first does not move.
            dialogBinding.vpImage.currentItem = dialogBinding.vpImage.currentItem + 1
        }
        dialogBinding.ivBack.setOnClickListener {
            dialogBinding.vpImage.currentItem = dialogBinding.vpImage.currentItem - 1
        }
        dialogBinding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.vpImage.adapter = AdapterCastVideoGuide(this)
        // The mediator sets no tab text or icon, so the tab layout only shows which page is
        // selected.
        TabLayoutMediator(dialogBinding.tabLayout, dialogBinding.vpImage) { _, _ ->

        }.attach()
        dialogBinding.vpImage.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions are logged starting from 1, so the first page logs "guide_cast_web1".
                logEvent(this@HomeActivity, "guide_cast_web" + (position + 1))
                // Arrows are toggled only for positions 0, 1 and 2: the first page hides back, the
                // middle page shows both arrows, and the last page hides next.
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

    /**
     * Shown from onBackPressed. The later button is relabelled as exit and ends the process with
     * exitProcess(0), so choosing it closes the app instead of just dismissing the dialog.
     */
    private fun rateApp() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity::class.java)
        RatingDialog.Builder(this)
            .title(getString(R.string.how_was_your_experience))
            .titleTextColor(R.color.black)
            .setNameApp(getString(R.string.app_name))
            .setIcon(R.mipmap.ic_launcher)
            .setEmail("contact@studio.example")
            .isShowButtonLater(true)
            .isClickLaterDismiss(true)
            .ratingButtonColor(R.color.purple_200)
            .setTextButtonLater(getString(R.string.exit_app))
            .setOnlickMaybeLate {
                exitProcess(0)
            }
            .setOnlickRate {
                AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity::class.java)

            }
            .build().show()
    }

    override fun onSupportNavigateUp(): Boolean {
        binding.drawerLayout.openDrawer(GravityCompat.START)
        return super.onSupportNavigateUp()
    }

    /**
     * The drawer is closed first for every item, and the method always returns true, so each
     * drawer item is marked as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.nav_rate_us -> {
                AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity::class.java)
                // This rating dialog opened from the drawer is separate from rateApp: its later
                // button only dismisses it and does not exit, and it is not limited by
                // Common.isRateClick.
                RatingDialog.Builder(this)
                    .session(1)
                    .date(1)
                    .setNameApp(getString(R.string.app_name))
                    .setIcon(R.mipmap.ic_launcher)
                    .setEmail("contact@studio.example")
                    .ratingButtonColor(R.color.colorAccent)
                    .isShowButtonLater(true)
                    .setTextButtonLater("Maybe Later")
                    .isClickLaterDismiss(true)
                    .setOnlickRate {
                        AppOpenManager.getInstance()
                            .disableAppResumeWithActivity(HomeActivity::class.java)

                    }
                    .setOnlickMaybeLate {
                    }
                    .build().show()

            }
            R.id.nav_about -> {
                addActivity(this, AboutActivity::class.java)
            }

            R.id.nav_language -> {
                logEvent(this, "btn_language_click")
                openLanguage()
            }
            R.id.nav_more_app -> {
                AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity::class.java)
                openWorkerBee()

            }
            R.id.nav_support -> {
                AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(getString(R.string.help))
                    .setMessage(getString(R.string.help_details))
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
                R.id.nav_home -> {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                }
        }
        return true
    }


    private fun openLanguage() {
        // Request code 333 is matched in onActivityResult; only a RESULT_OK reply leads to
        // replaceActivity with this same class.
        startActivityForResult(Intent(this, LanguageActivity::class.java), 333)

    }


    // 333: language picker result, 222: return from the app settings screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            replaceActivity(this, HomeActivity::class.java)
        }else if (requestCode == 222 && hasStoragePermission(this)) {
            permissionDialog?.dismiss()
        }
    }

    /**
     * The native ad frame is hidden while the system prompt or the rationale dialog is showing.
     * requestEachCombined emits a single result for both permissions together, and that result
     * counts as granted only when both are granted.
     */
    private fun requestStoragePermissions(type : Int) {
        val rxPermissions = RxPermissions(this)
        binding.main.frNative.gone()
        rxPermissions.requestEachCombined(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { permission ->
            if (permission.granted) {
                permissionDialog?.dismiss()
                // After a grant, the ad frame comes back only for non-buyers; then the stored type
                // chooses which interstitial and browser screen follow, using the same IDs and
                // events as the direct tile clicks.
                if (!Common.isBought) {
                    binding.main.frNative.visible()
                }
                if (type == TYPE_IMAGE){
                    logEvent(this@HomeActivity, "ads_image_load_2")
                    showAdInter(this@HomeActivity, INTER_IMAGE.admobId, INTER_IMAGE_2.admobId, INTER_IMAGE_3.admobId) {
                        logEvent(this@HomeActivity, "ads_image_close_2")
                        addActivity(this@HomeActivity, ImageBrowseActivity::class.java)}

                } else if(type == TYPE_VIDEO) {
                    logEvent(this@HomeActivity, "ads_video_load_2")
                    showAdInter(this@HomeActivity, INTER_VIDEO.admobId, INTER_VIDEO_2.admobId, INTER_VIDEO_3.admobId) {
                        logEvent(this@HomeActivity, "ads_video_close_2")
                        addActivity(this@HomeActivity, VideoBrowseActivity::class.java)}
                } else if(type == TYPE_AUDIO) {
                    logEvent(this@HomeActivity, "ads_audio_load_2")
                    showAdInter(this@HomeActivity, INTER_AUDIO.admobId, INTER_AUDIO_2.admobId, INTER_AUDIO_3.admobId) {
                        logEvent(this@HomeActivity, "ads_audio_close_2")
                        addActivity(this@HomeActivity, AudioBrowseActivity::class.java)}
                }

            } else {
                // The dialog is built only once, so its views, dismiss listener and settings
                // button are set up a single time; later denials just show it again.
                if (permissionDialog == null) {
                    val permissionBinding =
                        DialogPermissionBinding.inflate(layoutInflater)
                    permissionDialog = AlertDialog.Builder(this).create()

                    permissionDialog?.setView(permissionBinding.root)
                    permissionDialog?.window?.setBackgroundDrawableResource(
                        android.R.color.transparent
                    )

                    // Closing the rationale dialog always shows the native ad frame again, whether
                    // or not the user granted the permission in settings.
                    permissionDialog?.setOnDismissListener {
                        binding.main.frNative.visible()
                    }
                    permissionBinding.btnGo.setOnClickListener {
                        AppOpenManager.getInstance()
                            .disableAppResumeWithActivity(HomeActivity::class.java)
                        // Opens this app's system details page, built from the package: URI.
                        // Request code 222 lets onActivityResult check the permission again when
                        // the user comes back.
                        startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", packageName, null)
                        }, 222)
                    }
                }
                permissionDialog?.setCancelable(true)
                permissionDialog?.show()
            }
        }

    }

    private fun initAdNative() {
       showAdNative(
           this,
           NATIVE_HOME.admobId,
           NATIVE_HOME_2.admobId,
           NATIVE_HOME_3.admobId,
           binding.main.frNative)
    }

    /**
     * Takes a null or empty list to mean the prices could not be loaded. The native ad frame is
     * hidden while the dialog is open and shown again on dismiss. The dialog is only shown to
     * users who have not bought.
     */
    fun openIapDialog(skuDetailsList: List<SkuDetails>?) {
        binding.main.frNative.gone()
        dialogBinding = RemoveAdsDialogBinding.inflate(layoutInflater)
        try {

            // The binding was inflated just above and has no parent yet; the check detaches the
            // root before it is used as the dialog's view.
            if (dialogBinding.root.parent != null) {
                (dialogBinding.root.parent as ViewGroup).removeView(dialogBinding.root)
            }
            val mAlertDialog =
                AlertDialog.Builder(this).setView(dialogBinding.root).create()
            mAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialogBinding.ivClose.setOnClickListener { mAlertDialog.dismiss() }
            dialogBinding.btnContinue.setOnClickListener(this)
            // The two radio buttons are kept mutually exclusive by hand. Checking one unchecks the
            // other, which runs the other's listener with false and resets its card background
            // through getBackGround(false). Only the checked card's texts are recoloured to white;
            // the other card's texts are set to the unselected colours.
            dialogBinding.rbMonth.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                     dialogBinding.rbYear.setChecked(false)
                    dialogBinding.tvMonthLy.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    dialogBinding.tvCharge.setTextColor(ContextCompat.getColor(this, R.color.white))
                    dialogBinding.tvMonthPrice.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )

                    dialogBinding.tv3Months.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.tv_iap_unselected
                        )
                    )
                    dialogBinding.tvCharge3Months.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.text_body
                        )
                    )
                    dialogBinding.tvYearlyPrice.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.tv_price_unselected
                        )
                    )
                }
                dialogBinding.clMonth.background = getBackGround(isChecked)
            }
            dialogBinding.rbYear.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    dialogBinding.rbMonth.setChecked(false)
                    dialogBinding.tv3Months.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    dialogBinding.tvCharge3Months.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    dialogBinding.tvYearlyPrice.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    dialogBinding.tvMonthLy.setTextColor(ContextCompat.getColor(this, R.color.tv_iap_unselected))
                    dialogBinding.tvCharge.setTextColor(ContextCompat.getColor(this, R.color.text_body))
                    dialogBinding.tvMonthPrice.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.tv_price_unselected
                        )
                    )
                }
                dialogBinding.clYear.background = getBackGround(isChecked)
            }
            dialogBinding.clYear.setOnClickListener { dialogBinding.rbYear.performClick() }
            dialogBinding.clMonth.setOnClickListener { dialogBinding.rbMonth.performClick() }
            // Yearly starts selected. Setting it here runs its listener, which colours the yearly
            // texts white and gives the yearly card the selected background.
            dialogBinding.rbYear.isChecked = true
            dialogBinding.tvTermsOfUse.setOnClickListener {
                val browse = Intent(Intent.ACTION_VIEW)
                browse.data =
                    Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Privacy-Policy-Acme.html?alt=media&token=YOUR_TOKEN")
                startActivity(browse)
                AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity::class.java)
            }
            dialogBinding.tvSkip.setOnClickListener { mAlertDialog.dismiss() }
            // Prices are read by index: 0 fills the monthly price and 1 fills the yearly price,
            // the same mapping onClick uses to launch the billing flow.
            if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                runOnUiThread {
                    dialogBinding.tvYearlyPrice.setText(skuDetailsList[1].price)
                    dialogBinding.tvMonthPrice.setText(skuDetailsList[0].price)
                }
            } else {
                runOnUiThread {
                    dialogBinding.tvYearlyPrice.setText("Error")
                    dialogBinding.tvMonthPrice.setText("Error")
                }
            }
            mAlertDialog.setOnDismissListener { binding.main.frNative.visible() }
            if (!Common.isBought) {
                mAlertDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The same two drawables are used for both cards: the one named yearly is the selected look
     * and the one named monthly is the unselected look.
     */
    private fun getBackGround(isSelected: Boolean): Drawable? {
        return if (isSelected) {
            ResourcesCompat.getDrawable(resources, R.drawable.remove_ads_item_yearly_bg, null)
        } else {
            ResourcesCompat.getDrawable(resources, R.drawable.remove_ads_item_monthly_bg, null)
        }
    }

    /**
     * Only purchases in the PURCHASED state that are not yet acknowledged are acknowledged;
     * pending purchases are skipped. Play Billing refunds purchases that stay unacknowledged. The
     * result of the acknowledge call is not read.
     */
    private fun handlePurchase(purchases: Purchase) {
        if (purchases.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchases.isAcknowledged()) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchases.getPurchaseToken())
                billingClient.acknowledgePurchase((acknowledgePurchaseParams.build())) { billingResult -> }
            }
        }
    }
    /**
     * The connection is asynchronous. On a successful setup, the monthly and yearly subscription
     * IDs are queried, and the dialog opens from the query callback on the UI thread. If setup
     * fails, the dialog opens with null, so both prices read "Error".
     */
    fun querySkuDetails() {
        val connectToGG: BillingClientStateListener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val skuList: MutableList<String> = ArrayList()
                    skuList.add(this@HomeActivity.getString(R.string.premium_monthly_id))
                    skuList.add(this@HomeActivity.getString(R.string.premium_yearly_id))
                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                    billingClient.querySkuDetailsAsync(
                        params.build()
                    ) { billingResult, skuDetailsList ->
                        this@HomeActivity.runOnUiThread {
                            // The dialog opens even when the list is null, but the list is cached
                            // for onClick only when it is non-null; until then, pressing continue
                            // shows an "Error" toast.
                            openIapDialog(skuDetailsList)
                            if (skuDetailsList != null) {
                                this@HomeActivity.skuDetailsList = skuDetailsList
                            }
                        }
                    }
                } else {
                    openIapDialog(null)
                }
            }

            // A lost connection is not retried here, so a later launch or acknowledge call will
            // use whatever state the client is in at that point.
            override fun onBillingServiceDisconnected() {}
        }
        billingClient.startConnection(connectToGG)
    }
    /**
     * Only an OK response with a non-null list is handled; cancelled or failed flows are ignored.
     * If any purchase is in the PURCHASED state, the user is marked as bought, ads are disabled
     * through Common.disableAdmob, and the home screen is passed to replaceActivity so the UI is
     * rebuilt with the bought state.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
            if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                Toast.makeText(this, getString(R.string.you_have_purchased), Toast.LENGTH_LONG).show()
                logEvent(this,"purchase_success")
                Common.isBought = true
                Common.disableAdmob(this)
                replaceActivity(this, HomeActivity::class.java)
            }

        }
    }

    /**
     * Only the remove-ads continue button is handled. The checked radio button chooses the SKU:
     * rbYear uses index 1 and rbMonth uses index 0. If no button is checked, nothing happens, and
     * a missing or empty list shows an "Error" toast.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnContinue) {
            logEvent(this,"btn_subscribe_now_click")
            if (this::skuDetailsList.isInitialized) {
                if(skuDetailsList.isNotEmpty()){
                    when (dialogBinding.lnRadioGroup.checkedRadioButtonId) {
                        R.id.rbYear -> {
                            val flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList[1])
                                .build()
                            billingClient.launchBillingFlow(this, flowParams)
                        }
                        R.id.rbMonth -> {
                            val flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList[0])
                                .build()
                            billingClient.launchBillingFlow(this, flowParams)
                        }
                    }
                }
                else{
                    Toast.makeText(this, "Error", Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_LONG).show()
            }

        }
    }
}
