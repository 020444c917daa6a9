/*
 * Checks the home activity and the screens it leads to under Robolectric: the two tabs with their
 * icons and status bar colors, the memory and storage figures and clean status on the home page,
 * the privacy options form offered once, the all-files access gate on the clean buttons, and the
 * rows of the Mine tab with the about and web pages they open. Helpers open MainActivity fully,
 * advance the main looper clock, and read back drawable resource ids and texts, so checks compare
 * against resources rather than drawn pixels.
 */
package com.jm.clearmaster

import android.app.AppOpsManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jm.clearmaster.sp.ui.activity.AboutUsActivity
import com.jm.clearmaster.sp.ui.activity.CleanMemoryScanActivity
import com.jm.clearmaster.sp.ui.activity.CleanRubbishScanActivity
import com.jm.clearmaster.sp.ui.activity.MainActivity
import com.jm.clearmaster.sp.ui.activity.SplashActivity
import com.jm.clearmaster.sp.ui.activity.WebViewActivity
import com.jm.clearmaster.sp.ui.fragment.MineFragment
import com.jm.clearmaster.sp.ui.fragment.SpeedUpFragment
import com.jm.clearmaster.sp.utils.PreUtils
import com.jm.clearmaster.sp.viewmodel.SpeedUpFragmentViewModel
import com.jm.clearmaster.sp.viewmodel.vMStores
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private val day = 24 * 60 * 60 * 1000L

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().visible().also { idle() }
    private fun clock(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()
    private fun started() = nextStarted()?.component?.className
    private fun color(id: Int) = ContextCompat.getColor(app, id)

    private fun mineTab(a: MainActivity): View {
        // Tab 1 is the Mine page; its fragment has the tag "f1", while the home page has "f0".
        a.binding.tlTab.getTabAt(1)!!.view.performClick()
        idle()
        return (a.supportFragmentManager.findFragmentByTag("f1") as MineFragment).requireView()
    }

    private fun row(mine: View, id: Int) = mine.findViewById<View>(id)

    /** Clicks [v]: a WebViewActivity opens with [title] in its header and [url] loaded; back leaves it. */
    private fun opensWeb(v: View, title: Int, url: String) {
        v.performClick()
        val intent = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val w = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(app.getString(title), w.binding.includeBaseHeadTitle.tvTitle.text.toString())
        assertEquals(url, shadowOf(w.binding.webView).lastLoadedUrl)
        w.binding.includeBaseHeadTitle.ivBack.performClick()
        assertTrue(w.isFinishing)
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app-op for the app's own uid and package, which decides
     * what the home clean buttons do.
     */
    private fun allFilesAccess(mode: Int) =
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

    @Test
    fun webLinksOpenTitledPages() {
        // The splash screen, the about screen and the Mine tab each link to web pages, each with
        // its own expected address.
        val s = Robolectric.buildActivity(SplashActivity::class.java).setup().get().binding
        opensWeb(s.tvServer, R.string.service_agreement, "https://www.sample-host.example/agreed.html")
        opensWeb(s.tvPrivacy, R.string.privacy_policy, "https://www.sample-host.example/protocol.html")
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get().binding
        opensWeb(about.itemService.llNext, R.string.service_agreement, "https://www.vendor-site.example/agreed.html")
        opensWeb(about.itemPrivacy.llNext, R.string.privacy_policy, "https://www.vendor-site.example/protocol.html")
        val mine = mineTab(main().get())
        opensWeb(row(mine, R.id.speed_up_item_two).findViewById(R.id.ll_next), R.string.third_party_list_sdk,
            "https://www.app-vendor.example/sdk.html")
        opensWeb(row(mine, R.id.speed_up_item_three).findViewById(R.id.ll_next),
            R.string.collect_personal_information_express_list, "https://www.app-vendor.example/person.html")
    }

    @Test
    fun tabsSwapPagesIconsAndStatusBar() {
        val a = main().get()
        val tl = a.binding.tlTab
        // Tab icons are read back as the resource each drawable came from.
        fun icons() = (0..1).map { shadowOf(tl.getTabAt(it)!!.icon).createdFromResId }
        assertEquals(2, tl.tabCount)
        assertEquals(listOf(R.mipmap.home_selected, R.mipmap.setting_normal), icons())
        // With home selected the status bar is colorPrimary; the Mine tab switches it to
        // color_status_bar and home switches it back.
        assertEquals(color(R.color.colorPrimary), a.window.statusBarColor)
        assertTrue(a.supportFragmentManager.findFragmentByTag("f0") is SpeedUpFragment)

        val mine = mineTab(a)
        assertEquals(1, a.binding.vpContainer.currentItem)
        assertEquals(app.getString(R.string.mine), text(mine, R.id.tv_title))
        assertEquals(listOf(R.mipmap.home_normal, R.mipmap.setting_selected), icons())
        assertEquals(color(R.color.color_status_bar), a.window.statusBarColor)

        tl.getTabAt(0)!!.view.performClick()
        idle()
        assertEquals(0, a.binding.vpContainer.currentItem)
        assertEquals(listOf(R.mipmap.home_selected, R.mipmap.setting_normal), icons())
        assertEquals(color(R.color.colorPrimary), a.window.statusBarColor)
    }

    @Test
    fun homeShowsUseAndCleanStatus() {
        // Cleared so the Morgan scope is made fresh by this home screen.
        vMStores.clear()
        val c = main()
        val home = c.get().supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        val mem = home.findViewById<TextView>(R.id.tv_memory_use_ratio)
        val sto = home.findViewById<TextView>(R.id.tv_storage_use_ratio)
        // The figures are filled in by background work, so the test polls for up to ten seconds of
        // real time.
        val end = System.currentTimeMillis() + 10_000
        while ((mem.text.isEmpty() || sto.text.isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(20); idle()
        }
        // The view model the fragment uses, taken from its shared store, supplies the expected
        // figures.
        val vm = ViewModelProvider(vMStores["Morgan"]!!, ViewModelProvider.NewInstanceFactory())
            .get(SpeedUpFragmentViewModel::class.java)
        val memUse = vm.usedMemoryRatio.value!!
        val stoUse = vm.usedStorageRatio.value!!
        assertEquals("$memUse%", mem.text.toString())
        assertEquals("$stoUse%", sto.text.toString())
        // The bars take the ratio truncated to an int, e.g. "42.7" gives progress 42.
        assertEquals(memUse.toFloat().toInt(), home.findViewById<ProgressBar>(R.id.progressBar_memory).progress)
        assertEquals(stoUse.toFloat().toInt(), home.findViewById<ProgressBar>(R.id.progressBar_storage).progress)

        fun status() = text(home, R.id.tv_clean_big_status) to text(home, R.id.tv_clean_small_status)
        val junk = app.getString(R.string.junk_files) to app.getString(R.string.wait_clean)
        val good = app.getString(R.string.good) to app.getString(R.string.best_state)
        assertEquals(junk, status()) // never cleaned
        // A clean 23 hours ago shows the good status, while one 25 hours ago falls back to the
        // junk status.
        PreUtils.put("IS_CLEAN_TIME", System.currentTimeMillis() - day + 3_600_000)
        // The status is read again on resume, so pausing and resuming picks up the new time.
        c.pause().resume(); idle()
        assertEquals(good, status())
        PreUtils.put("IS_CLEAN_TIME", System.currentTimeMillis() - day - 3_600_000)
        c.pause().resume(); idle()
        assertEquals(junk, status())
    }

    @Test
    fun privacyOptionsFormOfferedOnce() {
        main()
        assertEquals(false, PreUtils.get("ISLoadAdsConsent", false)) // offered a second after consent
        // Two seconds of looper time pass the one-second delay, after which the flag is set.
        clock(2)
        assertEquals(true, PreUtils.get("ISLoadAdsConsent", false))
        // Offered already: a later home, once consent is gathered, offers nothing.
        main()
        // Reset so that a second offer would show up by setting it again.
        PreUtils.put("ISLoadAdsConsent", false)
        clock(2)
        assertEquals(false, PreUtils.get("ISLoadAdsConsent", false))
    }

    @Test
    fun homeButtonsNeedAllFilesAccess() {
        val home = main().get().supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        ShadowEnvironment.addExternalDir("sdcard") // the all-files check reads the first external dir
        val rubbish = home.findViewById<View>(R.id.rl_clean_rubbish_detail)
        val oneKey = home.findViewById<View>(R.id.btn_one_key_clean)
        // The memory button opens its scan without any file access check.
        home.findViewById<View>(R.id.rl_memory_item_detail).performClick()
        assertEquals(CleanMemoryScanActivity::class.java.name, started())

        // With access granted both clean buttons open the junk scan.
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        for (button in listOf(rubbish, oneKey)) {
            button.performClick()
            assertEquals(CleanRubbishScanActivity::class.java.name, started())
        }
        // Without access each button shows the denial toast and opens the system's all-files
        // access page for this package.
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        for (button in listOf(rubbish, oneKey)) {
            // Reset so each button's own toast is read.
            ShadowToast.reset()
            button.performClick()
            assertEquals(app.getString(R.string.all_permiss_denied), utilToast())
            val settings = nextStarted()!!
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
            assertEquals("package:" + app.packageName, settings.dataString)
            // Each click starts exactly one activity.
            assertNull(nextStarted())
        }
    }

    @Test
    fun mineRowsAndAbout() {
        val mine = mineTab(main().get())
        val rows = listOf(R.id.speed_up_item_one, R.id.speed_up_item_two, R.id.speed_up_item_three)
            .map { row(mine, it) }
        // Three rows: about, the third-party SDK list and the personal information list, each with
        // its own icon and label.
        assertEquals(listOf(R.mipmap.icon_about, R.mipmap.icon_sdk, R.mipmap.icon_collection),
            rows.map { icon(it.findViewById(R.id.iv)) })
        assertEquals(listOf(R.string.about, R.string.third_party_list_sdk, R.string.collect_personal_information_express_list)
            .map { app.getString(it) }, rows.map { text(it, R.id.tv) })

        rows[0].findViewById<View>(R.id.ll_next).performClick()
        val intent = nextStarted()!!
        assertEquals(AboutUsActivity::class.java.name, intent.component!!.className)
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, intent).setup().get().binding
        // The about page shows the installed version name and keeps it visible.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName,
            about.itemUpdate.tvVersion.text.toString())
        assertEquals(View.VISIBLE, about.itemUpdate.tvVersion.visibility)
    }
}
