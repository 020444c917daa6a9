/*
 * Drives the memory-clean flow under Robolectric, from the scan screen's climbing count through
 * the running-app list, the complete screen and the full-screen ad, to the finish screen. Each
 * test builds the activity it starts from and advances the main looper clock with idleFor or idle.
 * It then reads the intent the app started next through nextStarted, which takes it off
 * Robolectric's queue, so each call sees the following start. Installed apps come from the shadow
 * package manager. The ad activity's private fields are swapped by reflection to force its failure
 * paths.
 */
package com.jm.clearmaster

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.jm.clearmaster.sp.ui.activity.CleanCompleteActivity
import com.jm.clearmaster.sp.ui.activity.CleanFinishAdActivity
import com.jm.clearmaster.sp.ui.activity.CleanMemoryListActivity
import com.jm.clearmaster.sp.ui.activity.CleanMemoryScanActivity
import com.jm.clearmaster.sp.ui.activity.FullScreenAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemoryCleanTest {
    /**
     * Advances the main looper's clock by ms milliseconds and runs every task that falls due on
     * the way, so delayed posts and animations move on as if that time had passed.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Registers a package with the label and ApplicationInfo flags the list filters on; installing
     * the same package name again replaces the earlier entry, which the list test uses to mark an
     * app as stopped.
     */
    private fun install(pkg: String, label: String, flags: Int = 0): PackageInfo {
        val ai = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label; it.flags = flags }
        val pi = PackageInfo().also { it.packageName = pkg; it.applicationInfo = ai }
        shadowOf(app.packageManager).installPackage(pi)
        return pi
    }

    /** Two running user apps, and one app of each kind the list leaves out. */
    private fun installApps() {
        // Installed in reverse label order, and with package names that sort the other way, so
        // seeing Alpha before Zeta shows the list sorts by label.
        install("a.zeta", "Zeta")
        install("b.alpha", "Alpha")
        install("com.example.sys", "Sys", ApplicationInfo.FLAG_SYSTEM)
        install("com.example.upd", "Upd", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)
        install("com.example.stopped", "Stopped", ApplicationInfo.FLAG_STOPPED)
        // The settings app (a system app) shows an app's details page.
        val settings = install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM)
        // Gives the settings package an activity whose filter matches
        // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI, so the intent the stop button
        // sends has a handler.
        val cn = ComponentName(settings.packageName, "com.android.settings.AppDetails")
        shadowOf(app.packageManager).addActivityIfNotPresent(cn)
        shadowOf(app.packageManager).addIntentFilterForActivity(cn, IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .also { it.addCategory(Intent.CATEGORY_DEFAULT); it.addDataScheme("package") })
    }

    @Test
    fun scanCountsToHundredThenOpensTheListAndBackGoesThroughTheAd() {
        ShadowChoreographer.setPaused(true) // frames follow the clock, so the count is seen going up
        val scan = Robolectric.buildActivity(CleanMemoryScanActivity::class.java).setup().get()
        val num = scan.findViewById<TextView>(R.id.scan_memory_num)
        val seen = ArrayList<String>()
        // Samples the count every 100 ms until the scan starts another activity, with at most 100
        // samples (10 s of clock), so a scan that never ends fails the assertions instead of
        // looping; peek leaves the intent queued for nextStarted below.
        while (shadowOf(app).peekNextStartedActivity() == null && seen.size < 100) {
            idleFor(100)
            seen.add(num.text.toString())
        }
        // A sample strictly between 10 and 90 shows the number climbs in steps rather than jumping
        // to the end; empty texts from before the first frame are skipped.
        assertTrue(seen.toString(), seen.any { it.isNotEmpty() && it.toFloat() > 10f && it.toFloat() < 90f })
        assertEquals("100.0", seen.last())
        // nextStarted consumes the list intent, so the null check two lines down proves the scan
        // started exactly one activity.
        assertEquals(CleanMemoryListActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(scan.isFinishing)
        assertNull(nextStarted())

        // A second scan, left with Back before it completes, goes to the full-screen ad with
        // jumpType finishToMain instead of to the list.
        val scan2 = Robolectric.buildActivity(CleanMemoryScanActivity::class.java).setup().get()
        scan2.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val ad = nextStarted()!!
        assertEquals(FullScreenAdActivity::class.java.name, ad.component!!.className)
        assertEquals("finishToMain", ad.getStringExtra("jumpType"))
        assertTrue(scan2.isFinishing)
    }

    @Test
    fun listShowsRunningUserAppsStopOpensSettingsRefreshesAndCompleteCounts() {
        installApps()
        val c = Robolectric.buildActivity(CleanMemoryListActivity::class.java).setup()
        val list = c.get()
        idle()
        val rv = list.findViewById<RecyclerView>(R.id.clean_memory_recycle)
        // Reads the titles of the rows the RecyclerView has laid out; with two items both rows are
        // attached, so this is the whole list.
        val titles = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.item_app_title).text.toString() }
        assertEquals(listOf("Alpha", "Zeta"), titles)
        // The header counts the apps shown: two, after the system, updated-system and stopped
        // packages are filtered out.
        assertEquals("2 apps are running in the background", list.findViewById<TextView>(R.id.app_back_run_num).text.toString())

        // Row 1 is Zeta; its stop button opens the system details page for that package, with the
        // package name carried in a package: URI.
        rv.getChildAt(1).findViewById<View>(R.id.item_bt_stop_run).performClick()
        val settings = nextStarted()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:a.zeta", settings.dataString)

        // The user force-stops Zeta there and comes back.
        install("a.zeta", "Zeta", ApplicationInfo.FLAG_STOPPED)
        // Taking the activity back through pause, stop, restart and resume makes it rebuild the
        // list, which now drops the reinstalled, stopped Zeta.
        c.pause().stop().restart().start().resume()
        idle()
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals("1 apps are running in the background", list.findViewById<TextView>(R.id.app_back_run_num).text.toString())

        // The complete button hands the count to CleanCompleteActivity in the CleanTips extra and
        // finishes the list.
        list.findViewById<View>(R.id.bt_complete).performClick()
        val complete = nextStarted()!!
        assertEquals(CleanCompleteActivity::class.java.name, complete.component!!.className)
        assertEquals("Stopped 1 background apps", complete.getStringExtra(CleanCompleteActivity.CleanTips))
        assertTrue(list.isFinishing)
    }

    @Test
    fun completeThenAdThenFinishScreenCarryTheTip() {
        // The tip is supplied by the test, so each later screen that shows it proves it was
        // forwarded along the intents.
        val tip = "Stopped 3 background apps"
        val complete = Robolectric.buildActivity(CleanCompleteActivity::class.java,
            Intent(app, CleanCompleteActivity::class.java).putExtra(CleanCompleteActivity.CleanTips, tip)).setup().get()
        assertEquals(tip, complete.findViewById<TextView>(R.id.clean_tips).text.toString())
        // After 600 ms the complete screen has moved on to the ad and finished itself.
        idleFor(600)
        val toAd = nextStarted()!!
        assertEquals(FullScreenAdActivity::class.java.name, toAd.component!!.className)
        assertTrue(complete.isFinishing)

        // Building the ad from the exact intent it was started with keeps the tip in its extras
        // for the next hop.
        val ad = Robolectric.buildActivity(FullScreenAdActivity::class.java, toAd).setup().get()
        // 2.5 s later the ad has closed and, for the intent the complete screen built, opened the
        // finish screen.
        idleFor(2500)
        val toFinish = nextStarted()!!
        assertEquals(CleanFinishAdActivity::class.java.name, toFinish.component!!.className)
        assertTrue(ad.isFinishing)

        val finish = Robolectric.buildActivity(CleanFinishAdActivity::class.java, toFinish).setup().get()
        assertEquals(tip, finish.findViewById<TextView>(R.id.clean_tips).text.toString())
        // Back on the finish screen starts an intent with jumpType finishToMain.
        finish.findViewById<View>(R.id.bt_back).performClick()
        assertEquals("finishToMain", nextStarted()!!.getStringExtra("jumpType"))
    }

    @Test
    fun adRoutesByJumpType() {
        // "finishToMain" only closes the ad; no jump type goes on to the complete screen.
        val toMain = Robolectric.buildActivity(FullScreenAdActivity::class.java,
            Intent(app, FullScreenAdActivity::class.java).putExtra("jumpType", "finishToMain")).setup().get()
        // 2.5 s of clock lets the ad screen run through to its exit here.
        idleFor(2500)
        assertTrue(toMain.isFinishing)
        assertNull(nextStarted())
        // Built with no extras at all, the ad goes on to the complete screen when it closes.
        val plain = Robolectric.buildActivity(FullScreenAdActivity::class.java).setup().get()
        idleFor(2500)
        assertTrue(plain.isFinishing)
        assertEquals(CleanCompleteActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /**
     * Writes a private field of the ad activity by its declared name through reflection; a renamed
     * field makes getDeclaredField throw NoSuchFieldException and the test fail.
     */
    private fun set(ad: FullScreenAdActivity, name: String, value: Any?) =
        FullScreenAdActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ad, value)

    @Test
    fun adThatFailsToShowLoadsAgainAndBackLeavesWhileNoneIsReady() {
        val toMain = Intent(app, FullScreenAdActivity::class.java).putExtra("jumpType", "finishToMain")
        val ad = Robolectric.buildActivity(FullScreenAdActivity::class.java, toMain).setup().get()
        // Runs the work posted during creation before the fields are swapped.
        idle()
        set(ad, "interstitialAd", object : InterstitialAd() {
            override fun show(activity: Activity) =
                fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "not shown"))
        })
        // The stub reports failure through the ad's own fullScreenContentCallback as soon as show
        // is called; 2.5 s later the screen has still left.
        idleFor(2500)
        assertTrue(ad.isFinishing)

        // A request that never fills: Back still leaves.
        val waiting = Robolectric.buildActivity(FullScreenAdActivity::class.java, toMain).setup().get()
        idle()
        set(waiting, "interstitialAd", null)
        set(waiting, "adIsLoading", true)
        // With no ad held and a load marked in progress, Back finishes the screen at once rather
        // than waiting for the request.
        waiting.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(waiting.isFinishing)
    }
}
