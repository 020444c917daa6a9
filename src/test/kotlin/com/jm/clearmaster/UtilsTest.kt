/*
 * Checks the app's helper classes and Kotlin extensions under Robolectric: size formatting,
 * storage and memory ratios, store links, file and package scans, the Android/data folder grant,
 * Gson list parsing, intent extras, full-screen flags and view animations. Each test arranges the
 * shadow state a helper reads, such as StatFs stats, ActivityManager memory info, installed
 * packages and activities, or files under external storage. It then calls the helper and checks
 * the value returned, the intent started or the view's state. Helpers that start activities need a
 * live activity, which activity() supplies after finishing any left from earlier tests.
 */
package com.jm.clearmaster

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityManager
import com.blankj.utilcode.util.ActivityUtils
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Transformation
import com.jm.clearmaster.sp.model.RubbishItemBean
import com.jm.clearmaster.sp.ui.activity.AboutUsActivity
import com.jm.clearmaster.sp.ui.activity.CleanRubbishListNewActivity
import com.jm.clearmaster.sp.ui.anima.SlideInLeftAnimation
import com.jm.clearmaster.sp.utils.AdUtils
import com.jm.clearmaster.sp.utils.AndroidDataUtils
import com.jm.clearmaster.sp.utils.AnimationState
import com.jm.clearmaster.sp.utils.AnimationUtils
import com.jm.clearmaster.sp.utils.AnimatorUtils
import com.jm.clearmaster.sp.utils.ApkUtils
import com.jm.clearmaster.sp.utils.AppMyUtils
import com.jm.clearmaster.sp.utils.FileUtils
import com.jm.clearmaster.sp.utils.Formatter
import com.jm.clearmaster.sp.utils.HardwareInfoUtils
import com.jm.clearmaster.sp.utils.MemoryCpuUtils
import com.jm.clearmaster.sp.utils.ext.enableFullScreen
import com.jm.clearmaster.sp.utils.ext.getList
import com.jm.clearmaster.sp.utils.ext.hideALlBar
import com.jm.clearmaster.sp.utils.ext.hideNavigationBar
import com.jm.clearmaster.sp.utils.ext.startToActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.text.DecimalFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    /** A fresh activity; utilcode starts activities from its top one, so earlier tests' are finished first. */
    private fun activity(): Activity {
        // Finishing every activity utilcode tracks leaves the new one as its top activity.
        ActivityUtils.finishAllActivities()
        return Robolectric.buildActivity(CleanRubbishListNewActivity::class.java).setup().get()
    }

    @Test
    fun formatterGivesNumberAndUnitOnTheSameScale() {
        // Zero gives a bare 0 from the number-only formatter and 0B from the label one.
        assertEquals("0", Formatter.formatFileSize(0))
        assertEquals("0B", Formatter.formatFileSizeLabel(0))
        assertEquals("500.00B", Formatter.formatFileSizeLabel(500))
        // 1536 bytes is 1536 / 1024 = 1.5 KB, printed with two decimals.
        assertEquals("1.50KB", Formatter.formatFileSizeLabel(1536))
        assertEquals("2.00MB", Formatter.formatFileSizeLabel(2L shl 20))
        assertEquals("5.00GB", Formatter.formatFileSizeLabel(5L shl 30))
        assertEquals("3.00TB", Formatter.formatFileSizeLabel(3L shl 40))
        // formatFileLabel returns only the unit; 2^50 bytes is one PB.
        assertEquals("PB", Formatter.formatFileLabel(1L shl 50))
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale.GERMANY) // decimal comma comes back as a dot
            assertEquals(1.5, Formatter.formatFileSize(1536).toDouble(), 0.0)
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun storageAndMemoryRatiosAndTheirFallbacks() {
        val data = Environment.getDataDirectory()
        // 100 GB total (4 KB blocks), 500 MB available: the two sizes fall in different units
        ShadowStatFs.registerStats(data, 26_214_400, 128_000, 128_000)
        assertEquals("99.51", MemoryCpuUtils.getStorageRatio())
        ShadowStatFs.registerStats(data, 100, 40, 40)
        // 40 of 100 blocks available leaves 60 % used.
        assertEquals("60.00", MemoryCpuUtils.getStorageRatio())
        ShadowStatFs.registerStats(data, 0, 0, 0)
        // An all-zero StatFs leaves no ratio to compute; the test expects the helper's fixed
        // fallback string.
        assertEquals("56.67", MemoryCpuUtils.getStorageRatio())

        // Total memory in MB from the first /proc/meminfo line, whose figure is in kB.
        val totalMb = File("/proc/meminfo").readLines()[0].trim().split(Regex("\\s+"))[1].toInt() / 1024
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        fun avail(mb: Int) = shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = mb * 1048576L })
        avail(1000)
        // With 1000 MB free the expected used ratio is (total − 1000) / (total / 100), formatted
        // to two decimals.
        assertEquals(DecimalFormat("#0.00").format((totalMb - 1000) / (totalMb / 100.0)),
            runBlocking { HardwareInfoUtils().getUsedMemoryRatio() })
        avail(totalMb + 10)
        // Free memory above the total is out of range, and the helper is expected to return its
        // fixed fallback.
        assertEquals("66.22", runBlocking { HardwareInfoUtils().getUsedMemoryRatio() })
    }

    @Test
    fun openGooglePlayUsesTheStoreElseTheWeb() {
        // Starts that nothing resolves now throw, so each call can reach only the handlers
        // registered below.
        shadowOf(app).checkActivities(true)
        val pm = shadowOf(app.packageManager)
        fun handler(pkg: String, scheme: String) = ComponentName(pkg, "$pkg.Main").also {
            pm.addActivityIfNotPresent(it)
            pm.addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme)
            })
        }
        // With only a browser, openGooglePlay falls back to the https store page.
        handler("org.browser", "https")
        AppMyUtils().openGooglePlay(app)
        assertEquals("https://play.google.com/store/apps/details?id=com.jm.clearmaster", nextStarted()!!.dataString)
        // Once the store package handles market URIs, the market URI is used and pinned to that
        // package.
        handler("com.android.vending", "market")
        AppMyUtils().openGooglePlay(app)
        val store = nextStarted()!!
        assertEquals("market://details?id=com.jm.clearmaster", store.dataString)
        assertEquals("com.android.vending", store.`package`)
    }

    @Test
    fun fileAndPackageScansFindWhatTheTestMade() {
        val root = Environment.getExternalStorageDirectory()
        // Files are made under the shadow external storage directory, including a nested folder,
        // an empty file and an empty folder.
        val deep = File(root, "a/b").apply { mkdirs() }
        val apk1 = File(deep, "one.APK").apply { writeText("x") }
        val apk2 = File(root, "two.apk").apply { writeText("x") }
        File(root, "note.txt").writeText("x")
        val empty = File(deep, "empty.log").apply { createNewFile() }
        File(root, "emptyDir").mkdirs()
        // The uppercase .APK in a nested folder is found as well as two.apk; note.txt is not.
        assertEquals(setOf(apk1, apk2), ApkUtils.getAllApkFiles().toSet())
        // Only the zero-length file counts as empty: neither emptyDir nor the one-byte files are
        // listed.
        assertEquals(listOf(empty), FileUtils.getEmptyFiles())

        // sourceDir points at the file given as the app's apk; by default a path that does not
        // exist.
        fun install(pkg: String, label: String, flags: Int = 0, source: File = File(root, "missing.apk")) =
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply {
                    packageName = pkg; nonLocalizedLabel = label; this.flags = flags; sourceDir = source.path
                }
            })
        install("com.user.game", "Game", source = apk2)
        install("com.sys.tool", "Tool", ApplicationInfo.FLAG_SYSTEM, apk1)
        install("com.user.gone", "Gone")
        install("com.x.offerwall", "Thing")
        install("org.plain", "My Sponsor")
        val apks = ApkUtils.getAllApks(app.packageManager)
        // Only the user app whose sourceDir exists is listed: the system app's apk and the missing
        // file are left out.
        assertTrue(apk2 in apks && apk1 !in apks && File(root, "missing.apk") !in apks)
        val ads = AdUtils.getAllAds(app).map { it.packageName }
        // Of the two expected hits, one stands out only by its package name and the other only by
        // its label.
        assertTrue(ads.containsAll(listOf("com.x.offerwall", "org.plain")))
        assertFalse(ads.contains("com.user.game") || ads.contains("com.sys.tool"))
    }

    @Test
    fun androidDataGrantCheckAndOpenTreeIntent() {
        activity()
        val utils = AndroidDataUtils()
        // No persisted grant yet, so the check fails; once one is taken on stringUrl it passes.
        assertFalse(utils.isGrantAndroidDataDirPermission())
        app.contentResolver.takePersistableUriPermission(Uri.parse(utils.stringUrl), Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertTrue(utils.isGrantAndroidDataDirPermission())
        // A document picker for ACTION_OPEN_DOCUMENT_TREE, so jumpIntent has a handler to start.
        val tree = ComponentName("com.android.documentsui", "Picker")
        shadowOf(app.packageManager).addActivityIfNotPresent(tree)
        shadowOf(app.packageManager).addIntentFilterForActivity(tree,
            IntentFilter(Intent.ACTION_OPEN_DOCUMENT_TREE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        utils.jumpIntent()
        val intent = nextStarted()!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, intent.action)
        // The tree picker opens at stringUrl and is allowed to hand back a grant that can be
        // persisted.
        assertEquals(Uri.parse(utils.stringUrl), intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI"))
        assertTrue(intent.flags and Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION != 0)
    }

    @Test
    fun gsonListAndStartToActivityExtras() {
        // Null and empty JSON both give an empty list instead of an error.
        assertTrue(getList<String>(null).isEmpty() && getList<String>("").isEmpty())
        assertEquals(listOf(RubbishItemBean.InnerItem("a"), RubbishItemBean.InnerItem("b")),
            getList<RubbishItemBean.InnerItem>("""[{"name":"a"},{"name":"b"}]"""))

        // String, Int and Boolean pairs become extras; the Long pair is dropped, as hasExtra
        // shows.
        activity().startToActivity<AboutUsActivity>("s" to "x", "i" to 3, "b" to true, "l" to 5L)
        val intent = nextStarted()!!
        assertEquals(AboutUsActivity::class.java.name, intent.component!!.className)
        assertEquals("x", intent.getStringExtra("s"))
        assertEquals(3, intent.getIntExtra("i", 0))
        assertTrue(intent.getBooleanExtra("b", false))
        assertFalse(intent.hasExtra("l"))
    }

    @Test
    fun screenExtHidesBarsAndGoesFullScreen() {
        val activity = activity()
        activity.enableFullScreen()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        // hideALlBar lets hidden system bars come back briefly on a swipe.
        activity.hideALlBar()
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
            activity.window.insetsController!!.systemBarsBehavior)
        activity.hideNavigationBar()
        // hideNavigationBar sets exactly these two flags on the decor view, so any other flag
        // would fail the comparison.
        @Suppress("DEPRECATION")
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
            activity.window.decorView.systemUiVisibility)
    }

    @Test
    fun showOrHideAnimationShowsOrHidesWithFadeAndMove() {
        val activity = activity()
        var last: Animation? = null
        // A view that remembers the last animation set on it, so the set showOrHideAnimation
        // builds can be inspected.
        val view = object : View(activity) {
            override fun setAnimation(animation: Animation?) { animation?.let { last = it }; super.setAnimation(animation) }
        }
        activity.addContentView(view, ViewGroup.LayoutParams(100, 200))
        idle()
        // Each state gives whether the view ends visible and whether it also moves, which adds a
        // second animation to the fade.
        for ((state, shown, moves) in listOf(
            Triple(AnimationState.STATE_SHOW_UP, true, true), Triple(AnimationState.STATE_SHOW, true, false),
            Triple(AnimationState.STATE_SHOW_RIGHT, true, true), Triple(AnimationState.STATE_HIDE_RIGHT, false, true),
            Triple(AnimationState.STATE_HIDE, false, false))) {
            AnimationUtils.showOrHideAnimation(view, state, 300)
            idle()
            val set = last as AnimationSet
            assertEquals(state.name, if (shown) View.VISIBLE else View.INVISIBLE, view.visibility)
            assertEquals(state.name, if (moves) 2 else 1, set.animations.size)
            val t = Transformation()
            // The set is sized like the view, started at 1000 and sampled at 1300, after its 300
            // ms, so alpha is at its end value.
            set.initialize(100, 200, 100, 200)
            set.startTime = 1000
            set.getTransformation(1300, t)
            assertEquals(state.name, if (shown) 1f else 0f, t.alpha, 0.01f)
        }
    }

    @Test
    fun listAnimationsSlideInFromTheLeftOneAfterAnother() {
        // The layout animation starts each child 0.4 of the animation's duration after the one
        // before.
        val controller = AnimatorUtils().getLayoutAnimation(app)
        assertNotNull(controller.animation)
        assertEquals(0.4f, controller.delay, 0f)

        val activity = activity()
        idle()
        val view = activity.findViewById<View>(R.id.outerRecyclerView)
        // SlideInLeftAnimation gives a single 1000 ms ObjectAnimator on translationX.
        val anim = SlideInLeftAnimation().animators(view).single() as ObjectAnimator
        assertEquals(1000L, anim.duration)
        // At fraction 0 the view sits one root-view width to the left; the width check after makes
        // sure that offset is not zero.
        anim.setCurrentFraction(0f)
        assertEquals(-view.rootView.width.toFloat(), view.translationX, 0f)
        assertTrue(view.rootView.width > 0)
        // At fraction 1 it is back in place.
        anim.setCurrentFraction(1f)
        assertEquals(0f, view.translationX, 0f)
    }
}
