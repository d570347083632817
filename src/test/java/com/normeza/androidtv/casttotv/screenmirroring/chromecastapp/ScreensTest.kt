/*
 * Drives the app's first screens under Robolectric: each test builds real activities, taps their
 * views and checks what happens next, such as the screen started, the dialog or toast shown, or
 * the value written to shared preferences. The private helpers form one path. start builds an
 * activity and runs the main looper, tap clicks and runs it again, and next and follow read the
 * intents an activity handed to its shadow and build the screen they name. Common's flags are
 * static and live for the whole process, so tearDown resets them after every test.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.codemybrainsout.ratingdialog.RatingDialog
import com.google.android.material.navigation.NavigationView
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.AboutActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.HomeActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.LanguageActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.ProgressRunningActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.SplashActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.VideoWebViewActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.common.Common
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.guide.GuideOneActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.guide.GuideThreeActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.guide.GuideTwoActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.iap.IapActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.utils.defaultLanguage
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Splash, intro guide, language, home, subscription and about screens. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * One application object backs every helper, so prefs reads the same preference files the
     * screens write.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val pkg = app.packageName

    /**
     * Resets the static purchase and rate flags so a test that buys or rates cannot change what a
     * later test sees, whatever order the tests run in.
     */
    @After
    fun tearDown() {
        Common.isBought = false
        Common.isRateClick = false
    }

    /**
     * Runs every main-looper task due within the next second of virtual time; anything scheduled
     * later stays queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Goes through create, start, resume and visible so views are laid out and clickable, then
     * idles so work posted from onCreate or onResume has run before the test looks.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().visible().get().also { idle() }

    /**
     * Idles after the click so whatever the listener posted, such as a started screen, dialog or
     * toast, is in place before the next assertion.
     */
    private fun tap(view: View) = view.performClick().also { idle() }

    private fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    /**
     * Pops the oldest intent the activity started, so each call consumes one start; null means
     * nothing more was started, which several tests assert.
     */
    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * Fails with a NullPointerException when nothing was started. The intent itself is reused to
     * build the new screen, so its extras and flags reach it.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = next(from)!!
        assertEquals(cls.name, intent.component!!.className)
        return start(cls, intent)
    }

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Only the children currently attached to the list, which are the laid-out rows, not every
     * adapter position.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * A row counts as chosen when its ivCheck is VISIBLE; the labels come back in on-screen order,
     * e.g. [Hindi] after that row is picked.
     */
    private fun checkedRows(list: RecyclerView) = rows(list)
        .filter { it.findViewById<View>(R.id.ivCheck).visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.tvText).text.toString() }

    /**
     * Throws NoSuchElementException when no attached row has exactly that label.
     */
    private fun tapRow(list: RecyclerView, name: String) =
        tap(rows(list).first { it.findViewById<TextView>(R.id.tvText).text == name })

    /**
     * The splash dialog ignores back, keeps btnStart GONE and starts nothing until its button is
     * tapped. The first tap starts a market: view intent. After checkActivities is on, an intent
     * with no resolving activity fails to start, and the test expects the https address of the
     * same package to be started instead.
     */
    @Test
    fun splashStopsAtNonCancelableStoreDialog() {
        val splash = start(SplashActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // A non-cancelable dialog stays showing after back.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.btnStart).visibility)
        assertNull(next(splash))

        tap(dialog.findViewById(R.id.button))
        val market = next(splash)!!
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=$pkg", market.dataString)

        // No store app: only a browser takes the link.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
        // Only the https form gets a resolver, so with checking on the market: intent has no
        // handler.
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        shadowOf(app).checkActivities(true)
        tap(dialog.findViewById(R.id.button))
        assertEquals(web.dataString, next(splash)!!.dataString)
    }

    /**
     * Next on pages one and two opens the following page. Done is clicked twice, and only one
     * LanguageActivity start, carrying FLAG_ACTIVITY_CLEAR_TASK, may come out of it.
     */
    @Test
    fun guideNextNextThenThrottledDone() {
        val one = start(GuideOneActivity::class.java)
        tap(one, R.id.btn_next)
        val two = follow(one, GuideTwoActivity::class.java)
        tap(two, R.id.btn_next)
        val three = follow(two, GuideThreeActivity::class.java)
        val done = three.findViewById<View>(R.id.btn_done)
        // The first click is not followed by an idle, so both clicks fall in the same instant of
        // virtual time.
        done.performClick()
        tap(done)
        val language = next(three)!!
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)
        assertTrue(language.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // A second queued start would mean the repeated click got through.
        assertNull(next(three))
    }

    /**
     * Each exit (skip on pages one and two, done on page three) is checked in two rounds. With
     * fresh preferences isFirst is unset and the exit must open LanguageActivity; once isFirst is
     * written false it must open HomeActivity.
     */
    @Test
    fun guideExitsGoToLanguageOnFirstRunAndHomeLater() {
        val exits = listOf(
            GuideOneActivity::class.java to R.id.tvSkip,
            GuideTwoActivity::class.java to R.id.tvSkip,
            GuideThreeActivity::class.java to R.id.btn_done,
        )
        for (first in listOf(true, false)) {
            // commit writes synchronously, so the guide built next already reads false.
            if (!first) prefs("APP").edit().putBoolean("isFirst", false).commit()
            val want = if (first) LanguageActivity::class.java else HomeActivity::class.java
            for ((cls, id) in exits) {
                val guide = start(cls)
                tap(guide, id)
                // The message names the class and round, so a failure points at one exit.
                assertEquals("${cls.simpleName} first=$first", want.name, next(guide)!!.component!!.className)
            }
        }
    }

    /**
     * The list holds nine languages, none checked. Save then only toasts and writes nothing. After
     * Hindi is picked, save stores hi, sets isFirst false and opens home.
     */
    @Test
    fun languageSaveRefusedUntilChosenThenFirstRunGoesHome() {
        val language = start(LanguageActivity::class.java)
        val list = language.findViewById<RecyclerView>(R.id.rvList)
        assertEquals(9, list.adapter!!.itemCount)
        assertEquals(emptyList<String>(), checkedRows(list))
        tap(language, R.id.iv_save)
        assertEquals(language.getString(R.string.please_select_language), ShadowToast.getTextOfLatestToast())
        assertNull(next(language))
        assertFalse(prefs("com.dktech").contains("current_language"))

        tapRow(list, "Hindi")
        tap(language, R.id.iv_save)
        assertEquals("hi", prefs("com.dktech").getString("current_language", null))
        assertFalse(prefs("APP").getBoolean("isFirst", true))
        assertEquals(HomeActivity::class.java.name, next(language)!!.component!!.className)
    }

    /**
     * With hi already saved, the drawer starts the language screen for a result. It is built from
     * that request's intent, shows Hindi prechecked, and picking Dutch leaves only Dutch checked.
     * Save writes nl, sets RESULT_OK and finishes. Handing that result to home makes it start a
     * fresh home whose drawer entry reads Dutch.
     */
    @Test
    fun languageFromDrawerPrechecksSavesAndRestartsHome() {
        prefs("APP").edit().putBoolean("isFirst", false).commit()
        prefs("com.dktech").edit().putString("current_language", "hi").commit()
        val home = start(HomeActivity::class.java)
        // Fires the drawer item's selection handling as tapping the menu entry would.
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_language, 0)
        idle()
        val request = shadowOf(home).nextStartedActivityForResult
        val language = start(LanguageActivity::class.java, request.intent)
        val list = language.findViewById<RecyclerView>(R.id.rvList)
        assertEquals(listOf("Hindi"), checkedRows(list))
        tapRow(list, "Dutch")
        assertEquals(listOf("Dutch"), checkedRows(list))
        tap(language, R.id.iv_save)
        assertEquals("nl", prefs("com.dktech").getString("current_language", null))
        assertEquals(Activity.RESULT_OK, shadowOf(language).resultCode)
        assertTrue(language.isFinishing)

        // Delivers onActivityResult to home with the code of the original request.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null)
        val restarted = follow(home, HomeActivity::class.java)
        val item = restarted.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_language)
        assertEquals("Dutch", item.actionView!!.findViewById<TextView>(R.id.tvCurrentLang).text)
    }

    /**
     * The toolbar's menu button opens the drawer. The premium icon and the iap action start
     * IapActivity, and the about entry starts AboutActivity. The mirroring and video tiles start
     * their screens, and the cast guide dialog pages forward. A denied storage permission leads
     * through the permission dialog to the app's settings page.
     */
    @Test
    fun homeDrawerToolbarTilesAndDialogs() {
        val home = start(HomeActivity::class.java)
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        val toolbar = home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val navButton = ArrayList<View>()
        // The navigation icon has no id, so it is found by its content description; single() fails
        // unless exactly one view matches.
        toolbar.findViewsWithText(navButton, toolbar.navigationContentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        tap(navButton.single())
        drawer.computeScroll() // the slide's last frame: nothing draws here
        idle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
        // Pops the next started intent and returns its class name; it throws if nothing was
        // started.
        val started = { shadowOf(home).nextStartedActivity.component!!.className }
        tap(home, R.id.ivPremium)
        assertEquals(IapActivity::class.java.name, started())
        tap(home, R.id.action_iap)
        assertEquals(IapActivity::class.java.name, started())
        menu.performIdentifierAction(R.id.nav_about, 0)
        assertEquals(AboutActivity::class.java.name, started())
        tap(home, R.id.cl_mirroring)
        assertEquals(ProgressRunningActivity::class.java.name, started())
        tap(home, R.id.ln_youtube)
        // The video tile opens VideoWebViewActivity, and its string extra type tells that screen
        // what to show.
        assertEquals("youtube", shadowOf(home).nextStartedActivity.also {
            assertEquals(VideoWebViewActivity::class.java.name, it.component!!.className)
        }.getStringExtra("type"))

        tap(home, R.id.ivCastGuide)
        val guide = ShadowDialog.getLatestDialog()
        val pages = guide.findViewById<ViewPager2>(R.id.vpImage)
        // The guide dialog has three pages, and ivNext moves from page 0 to page 1.
        assertEquals(3, pages.adapter!!.itemCount)
        tap(guide.findViewById(R.id.ivNext))
        assertEquals(1, pages.currentItem)
        tap(guide.findViewById(R.id.ivClose))

        // Storage permission denied: the permission dialog, whose Go opens the app's settings.
        tap(home, R.id.ln_image)
        // Drops the permission-request start the tap queued, so the next intent read comes from
        // the permission dialog.
        next(home)
        val request = shadowOf(home).lastRequestedPermission
        // Answers as the system would, denying every requested permission; the result array
        // matches the request's length.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        val permission = ShadowDialog.getLatestDialog()
        assertTrue(permission.isShowing)
        tap(permission.findViewById(R.id.btnGo))
        val settings = next(home)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:$pkg", settings.dataString)
    }

    /**
     * Home opens with the remove-ads dialog. Without product details it shows Error prices, and
     * continue only toasts Error. A purchase reported as OK to onPurchasesUpdated toasts the
     * purchased text and sets Common.isBought. After that, the restarted home adds no dialog and
     * hides its premium icon, native ad frame and more-apps entry.
     */
    @Test
    fun purchaseReportedToListenerTurnsAdsOffAndHidesPremiumItems() {
        // The storage permission is granted before home starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val home = start(HomeActivity::class.java)
        // Billing answers unpaid: the remove-ads dialog without prices.
        val removeAds = ShadowDialog.getLatestDialog()
        assertTrue(removeAds.isShowing)
        assertEquals("Error", removeAds.findViewById<TextView>(R.id.tvYearlyPrice).text)
        tap(removeAds.findViewById(R.id.btnContinue))
        assertEquals("Error", ShadowToast.getTextOfLatestToast())

        // An acknowledged purchase of premium_yearly, built from order JSON and a signature string
        // the way the billing library would deliver it.
        val purchase = Purchase(
            """{"orderId":"o1","packageName":"$pkg","productId":"premium_yearly","purchaseState":0,""" +
                """"purchaseToken":"t1","acknowledged":true}""", "sig"
        )
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        home.onPurchasesUpdated(ok, mutableListOf(purchase))
        assertEquals(home.getString(R.string.you_have_purchased), ShadowToast.getTextOfLatestToast())
        assertTrue(Common.isBought)

        // Comparing dialog counts before and after the restart proves the restarted home opens no
        // dialog once bought.
        val dialogs = ShadowDialog.getShownDialogs().size
        val restarted = follow(home, HomeActivity::class.java)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(View.GONE, restarted.findViewById<View>(R.id.ivPremium).visibility)
        assertEquals(View.GONE, restarted.findViewById<View>(R.id.fr_native).visibility)
        assertFalse(restarted.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_more_app).isVisible)
        // With ads off a tile opens its screen at once.
        tap(restarted, R.id.cl_mirroring)
        assertEquals(ProgressRunningActivity::class.java.name, next(restarted)!!.component!!.className)
    }

    /**
     * With show_rate true, the first back opens a RatingDialog instead of finishing. Once that
     * dialog is dismissed, the second back finishes home, and the latest dialog is still the same
     * instance, so no second rating dialog appeared.
     */
    @Test
    fun backWithShowRateOpensRatingDialogOnce() {
        prefs("com.dktech").edit().putBoolean("show_rate", true).commit()
        val home = start(HomeActivity::class.java)
        home.onBackPressed()
        idle()
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating is RatingDialog && rating.isShowing)
        assertFalse(home.isFinishing)
        rating.dismiss()
        home.onBackPressed()
        assertTrue(home.isFinishing)
        assertSame(rating, ShadowDialog.getLatestDialog())
    }

    /**
     * The yearly plan is checked at start, and tapping a plan's row checks only its radio button.
     * Prices read Error, and continue toasts Error. Restore toasts that there is no subscription
     * and keeps the screen open, while skip and close each finish it.
     */
    @Test
    fun iapPlansNoPricesRestoreAndSkip() {
        val iap = start(IapActivity::class.java)
        val plans = listOf(R.id.rbYear, R.id.rb3Months, R.id.rbMonth)
        val checked = { plans.filter { iap.findViewById<RadioButton>(it).isChecked } }
        assertEquals(listOf(R.id.rbYear), checked())
        tap(iap, R.id.clMonth)
        assertEquals(listOf(R.id.rbMonth), checked())
        tap(iap, R.id.cl3Months)
        assertEquals(listOf(R.id.rb3Months), checked())
        assertEquals(listOf("Error", "Error", "Error"),
            listOf(R.id.tvYearPrice, R.id.tv3MonthsPrice, R.id.tvMonthPrice).map { text(iap, it) })

        tap(iap, R.id.btnContinue)
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        tap(iap, R.id.tvRestore)
        assertEquals(iap.getString(R.string.you_have_no_subscription), ShadowToast.getTextOfLatestToast())
        assertFalse(iap.isFinishing)
        tap(iap, R.id.tvSkip)
        assertTrue(iap.isFinishing)
        // A second, fresh screen is built so that close is tried on an activity that is not
        // already finishing.
        assertTrue(start(IapActivity::class.java).also { tap(it, R.id.ivClose) }.isFinishing)
    }

    /**
     * The title shows app_name, the version line contains the installed versionName, and back
     * finishes the screen.
     */
    @Test
    fun aboutShowsNameVersionAndBack() {
        val about = start(AboutActivity::class.java)
        assertEquals(about.getString(R.string.app_name), text(about, R.id.textView4))
        val version = app.packageManager.getPackageInfo(pkg, 0).versionName!!
        assertTrue(text(about, R.id.tv_version).contains(version))
        tap(about, R.id.iv_back)
        assertTrue(about.isFinishing)
    }

    /**
     * defaultLanguage maps the JVM default locale to a code: with Germany's locale it falls back
     * to en, and with Spain's Spanish it returns es.
     */
    @Test
    fun defaultLanguageIsASupportedCodeElseEnglish() {
        val saved = Locale.getDefault()
        // The JVM default locale is global, so it is restored even when an assertion fails,
        // keeping other tests unaffected.
        try {
            Locale.setDefault(Locale.GERMANY)
            assertEquals("en", defaultLanguage())
            Locale.setDefault(Locale("es", "ES"))
            assertEquals("es", defaultLanguage())
        } finally {
            Locale.setDefault(saved)
        }
    }
}
