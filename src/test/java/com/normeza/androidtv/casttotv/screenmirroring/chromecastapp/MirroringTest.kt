/*
 * Robolectric tests of the mirroring guides, the search progress screen and the chain of settings
 * screens that its start button tries. Each test opens real activities from recorded intents and
 * steps the main looper by exact milliseconds, so the progress timer can be followed. Views are
 * read through each activity's binding. The last test registers resolvable activities one at a
 * time to show which intent wins when several could open.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.CastGuideActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.MirroringActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.MirroringGuideActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.activity.ProgressRunningActivity
import com.normeza.androidtv.casttotv.screenmirroring.chromecastapp.fragment.CastGuideFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MirroringTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * idle(0) runs main-looper work that is already due, such as setting up the first page,
     * without moving time forward.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle(0) }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Removes the returned intent, so each call sees the next start; returns null when nothing was
     * started.
     */
    private fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    /**
     * The indicator's first child holds one view per dot, so its child count is the page count.
     */
    private fun dots(indicator: ViewGroup) = (indicator.getChildAt(0) as ViewGroup).childCount

    @Test
    fun mirroringGuideLeadsToProgressAndWifiDisplaySettings() {
        val home = open(MirroringActivity::class.java)
        val toGuide = next(home)!!
        assertEquals(MirroringGuideActivity::class.java.name, toGuide.component!!.className)
        val guide = open(MirroringGuideActivity::class.java, toGuide)
        val b = guide.binding
        val title = { b.toolbarGuide.tvTitle.text.toString() }
        assertEquals("Guide 1", title())
        assertEquals(3, dots(b.dotsIndicator))
        // On the first page there is no step back.
        assertEquals(View.INVISIBLE, b.ivPrev.visibility)
        b.btnNext.performClick()
        assertEquals("Guide 2", title())
        assertEquals(View.VISIBLE, b.ivPrev.visibility)
        b.ivPrev.performClick()
        assertEquals(0, b.viewPager.currentItem)
        assertEquals("Guide 1", title())
        // Two steps from page 0 reach the last page, where Next gives way to the start button.
        b.btnNext.performClick(); b.btnNext.performClick()
        assertEquals("Guide 3", title())
        assertEquals(View.GONE, b.btnNext.visibility)
        assertEquals(View.VISIBLE, b.ivStart.visibility)
        b.ivStart.performClick()
        assertTrue(guide.isFinishing)
        val toProgress = next(guide)!!
        assertEquals(ProgressRunningActivity::class.java.name, toProgress.component!!.className)

        val progress = open(ProgressRunningActivity::class.java, toProgress)
        // Each 300 ms adds 20 to the bar: 20, 40, 60, 80, then 100 after 1.5 s. The start button
        // stays hidden until then.
        for (step in 1..5) {
            assertEquals(View.GONE, progress.binding.btnStart.visibility)
            idle(300)
            assertEquals(step * 20, progress.binding.progressBar.progress)
        }
        assertEquals(View.VISIBLE, progress.binding.btnStart.visibility)
        assertEquals(app.getString(R.string.searching_complete), progress.binding.tvSearching.text.toString())
        progress.binding.btnStart.performClick()
        // Nothing checks resolvability in this test, so the first choice, the Wi-Fi display
        // settings, is started.
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", next(progress)!!.action)

        // Later visits no longer open the guide.
        assertNull(next(open(MirroringActivity::class.java)))
    }

    @Test
    fun castGuideShowsThreePagesAndNextClosesOnTheLast() {
        val guide = open(CastGuideActivity::class.java)
        val b = guide.binding
        assertEquals(3, dots(b.dotsIndicator))
        // Pages are found by their position argument, because the fragment list need not be in
        // page order.
        val page = { pos: Int ->
            guide.supportFragmentManager.fragments.map { it as CastGuideFragment }
                .first { it.requireArguments().getInt("position") == pos }.binding
        }
        with(page(0)) {
            assertEquals(View.GONE, ivLeft.visibility)
            assertEquals(View.VISIBLE, ivRight.visibility)
            assertEquals(app.getString(R.string.intro_title1), tv1.text.toString())
        }
        // The idle lets the page change settle before the pager is checked.
        b.btnNext.performClick(); idle(1000)
        assertEquals(1, b.viewPager.currentItem)
        with(page(1)) {
            assertEquals(View.VISIBLE, ivLeft.visibility)
            assertEquals(View.VISIBLE, ivRight.visibility)
            assertEquals(app.getString(R.string.intro_content2), tv2.text.toString())
        }
        b.btnNext.performClick(); idle(1000)
        assertEquals(2, b.viewPager.currentItem)
        assertEquals(View.GONE, page(2).ivRight.visibility)
        assertFalse(guide.isFinishing)
        // On the last page, Next finishes the activity instead of paging.
        b.btnNext.performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun guideBackStepsOnePageBackAndTheButtonsFollowDotJumps() {
        val guide = open(MirroringGuideActivity::class.java)
        val b = guide.binding
        // Clicking a dot jumps straight to that page; the buttons must follow the jump just as
        // they follow Next.
        val dot = { i: Int -> (b.dotsIndicator.getChildAt(0) as ViewGroup).getChildAt(i).performClick() }
        dot(2)
        assertEquals(View.VISIBLE, b.ivPrev.visibility)
        assertEquals(View.VISIBLE, b.ivStart.visibility)
        // Back steps one page instead of finishing; the toolbar's back button does the same.
        guide.onBackPressed()
        assertEquals(1, b.viewPager.currentItem)
        b.toolbarGuide.ivBack.performClick()
        assertEquals(0, b.viewPager.currentItem)
        assertFalse(guide.isFinishing)
        dot(2); dot(0)
        assertEquals("Guide 1", b.toolbarGuide.tvTitle.text.toString())
        assertEquals(View.VISIBLE, b.btnNext.visibility)
        assertEquals(View.GONE, b.ivStart.visibility)
        // From the first page, back finishes the activity.
        guide.onBackPressed()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun startTriesTheFallbacksThenSaysTheDeviceIsNotSupported() {
        // With checking on, starting an intent that no activity resolves fails, so the screen
        // falls back to the next choice.
        shadowOf(app).checkActivities(true)
        val pm = shadowOf(app.packageManager)
        // Implicit starts only match filters with the default category, so it is added to each
        // filter.
        val resolve = { cn: ComponentName, filter: IntentFilter ->
            filter.addCategory(Intent.CATEGORY_DEFAULT)
            pm.addActivityIfNotPresent(cn); pm.addIntentFilterForActivity(cn, filter)
        }
        val progress = open(ProgressRunningActivity::class.java)
        val start = { progress.binding.btnStart.performClick(); next(progress) }

        // With nothing registered every choice fails: nothing is started and a not-supported toast
        // is shown.
        assertNull(start())
        assertEquals(app.getString(R.string.device_not_support), ShadowToast.getTextOfLatestToast())

        resolve(ComponentName("com.android.settings", "com.android.settings.CastSettings"),
            IntentFilter("android.settings.CAST_SETTINGS"))
        assertEquals("android.settings.CAST_SETTINGS", start()!!.action)

        // Once resolvable, the launcher picker wins over the cast settings, which are still
        // registered.
        val picker = ComponentName("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG", "com.samsung.wfd.Picker")
        resolve(picker, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        assertEquals(picker, start()!!.component)

        // The Wi-Fi display settings win over both. The order tried is therefore the Wi-Fi display
        // settings, then the picker, then the cast settings, then the toast.
        resolve(ComponentName("com.android.settings", "com.android.settings.WifiDisplaySettings"),
            IntentFilter("android.settings.WIFI_DISPLAY_SETTINGS"))
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", start()!!.action)
        // Only the first attempt, when nothing resolved, showed a toast.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
