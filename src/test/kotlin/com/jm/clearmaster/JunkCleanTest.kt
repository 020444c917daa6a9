/*
 * Drives the junk-clean flow under Robolectric: the scan of external storage, the result list with
 * its groups and selection, the clean count-down and deletion, the completion screen, the
 * full-screen ads, and the home status afterwards. Each test starts from an emptied storage root,
 * a cleared vMStores and a cleared scanner, so no view model scope or scan state carries over.
 * Screens are chained by taking the intent each one starts and opening it with an
 * ActivityController; waitFor and idleFor advance the main looper while background scan and delete
 * threads run.
 */
package com.jm.clearmaster

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jm.clearmaster.sp.ui.activity.CleanCompleteActivity
import com.jm.clearmaster.sp.ui.activity.CleanFinishAdActivity
import com.jm.clearmaster.sp.ui.activity.CleanRubbishListActivity
import com.jm.clearmaster.sp.ui.activity.CleanRubbishNowActivity
import com.jm.clearmaster.sp.ui.activity.CleanRubbishScanActivity
import com.jm.clearmaster.sp.ui.activity.FullScreenAdActivity
import com.jm.clearmaster.sp.ui.activity.MainActivity
import com.jm.clearmaster.sp.utils.PreUtils
import com.jm.clearmaster.sp.viewmodel.CleanRubbishViewModel
import com.jm.clearmaster.sp.viewmodel.vMStores
import io.haydar.filescanner.FileScanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun reset() {
        // The CleanRubbish scope is global, so without this a new screen could get a view model
        // left by an earlier test.
        vMStores.clear()
        // The scanner is reached through getInstance, so its state is cleared here too.
        FileScanner.getInstance(app).clear()
        root.mkdirs()
        // Every file under root is removed, so only the files a test writes can be found.
        root.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun file(path: String, size: Int) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * The hprof and the non-empty log count as redundant, the apk and the screenshot have their
     * own groups, and the empty log and the camera photo must be ignored; sizes give 1024+2048 = 3
     * KB, 512 B and 1536 B = 1.5 KB, 5 KB in all.
     */
    private fun junk() = listOf(
        file("dump/a.hprof", 1024), file("logs/b.log", 2048), file("logs/empty.log", 0),
        file("Download/c.apk", 512), file("Pictures/Screenshots/Screen_1.jpg", 1536),
        file("DCIM/photo.jpg", 4096),
    )

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper (and lets background threads run) until [cond] holds, at most ~10 s. */
    private fun <T> waitFor(cond: () -> T?): T {
        // Up to 100 rounds of 500 ms looper time and 50 ms real sleep, so background threads can
        // post their results.
        repeat(100) {
            cond()?.let { return it }
            idleFor(500)
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * The intent must name the expected activity before it is launched, so a wrong hop fails here.
     */
    private fun <A : android.app.Activity> open(cls: Class<A>, intent: Intent): ActivityController<A> {
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /**
     * The resource the image was made from, used to tell the selected checkbox from the normal
     * one.
     */
    private fun tick(iv: ImageView) = shadowOf(iv.drawable).createdFromResId

    private fun scan(): Pair<ActivityController<CleanRubbishScanActivity>, Intent> {
        val c = Robolectric.buildActivity(CleanRubbishScanActivity::class.java).setup()
        // The scan screen ends by starting the next screen, and that intent is what the test waits
        // for.
        return c to waitFor { nextStarted() }
    }

    private fun list(): Pair<ActivityController<*>, CleanRubbishListActivity> {
        junk()
        val (s, next) = scan()
        val l = open(CleanRubbishListActivity::class.java, next)
        // The scan screen is destroyed only after the list has opened and bound itself, so the
        // shared scope stays alive across the hop.
        s.destroy()
        idleFor(100)
        return l to l.get()
    }

    @Test
    fun scanFindsJunkShowsProgressAndOpensList() {
        junk()
        val (c, next) = scan()
        val a = c.get()
        assertEquals(CleanRubbishListActivity::class.java.name, next.component?.className)
        // The scan screen finishes itself after starting the next one.
        assertTrue(a.isFinishing)
        fun names(l: List<com.jm.clearmaster.sp.model.RubbishItemInfoBean>) = l.map { File(it.filePath!!).name }.toSet()
        assertEquals(setOf("a.hprof", "b.log"), names(a.rubbishRedunInfoList))
        assertEquals(setOf("c.apk"), names(a.rubbishApkInfoList))
        assertEquals(setOf("Screen_1.jpg"), names(a.rubbishScreenInfoList))
        val path = a.binding.tvScanFilePath.text.toString()
        // The path line shows the prefix and a path under the storage root.
        assertTrue(path, path.startsWith("Scanning: " + root.absolutePath))
        a.binding.scanLoadView.run {
            for (iv in listOf(ivScanLoadViewRognyu, ivScanLoadViewApk, ivScanLoadViewSceen))
                assertEquals(R.mipmap.checkbox_selected, tick(iv))
        }
    }

    @Test
    fun scanWithNothingFoundOpensCompletionWithCleanTip() {
        // Nothing here counts: a plain text file, an empty log and a camera photo.
        file("notes/readme.txt", 10); file("logs/empty.log", 0); file("DCIM/photo.jpg", 10)
        val (_, next) = scan()
        assertEquals(CleanCompleteActivity::class.java.name, next.component?.className)
        assertEquals(app.getString(R.string.phone_is_clean), next.getStringExtra("CleanTips"))
        val done = open(CleanCompleteActivity::class.java, next).get()
        assertEquals("Your phone is clean", done.binding.cleanTips.text.toString())
    }

    /**
     * Only the rows the RecyclerView has laid out as children.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    @Test
    fun listShowsGroupsTotalsAndSelection() {
        val (_, a) = list()
        val b = a.binding
        fun total() = b.tvAllRubbishData.text.toString() + b.tvAllRubbishLabel.text + "|" + b.btnAllRubbishData.text
        // Group totals are 1 KB + 2 KB of redundant files, the 512 B apk and the 1536 B
        // screenshot; the 0-byte log gets no row, so the redundant group has two.
        assertEquals("3.00KB", b.mainItemRongyu.tvMainData.text.toString())
        assertEquals("512.00B", b.mainItemApk.tvMainData.text.toString())
        assertEquals("1.50KB", b.mainItemScreen.tvMainData.text.toString())
        assertEquals("5.00KB|Clean up 5.00KB", total())
        assertEquals(2, rows(b.recyclerViewRongyu).size)

        b.mainItemRongyu.llMainOpenOrClose.performClick()
        assertEquals(View.GONE, b.recyclerViewRongyu.visibility)
        b.mainItemRongyu.llMainOpenOrClose.performClick()
        assertEquals(View.VISIBLE, b.recyclerViewRongyu.visibility)

        // Unticking the redundant group shows 0B for it and takes 3 KB off the 5 KB total; ticking
        // it again brings the total back.
        b.mainItemRongyu.ivMainSelect.performClick()
        idleFor(100)
        assertEquals("0B", b.mainItemRongyu.tvMainData.text.toString())
        assertEquals(R.mipmap.checkbox_normal, tick(b.mainItemRongyu.ivMainSelect))
        assertEquals("2.00KB|Clean up 2.00KB", total())
        b.mainItemRongyu.ivMainSelect.performClick()
        idleFor(100)
        assertEquals("5.00KB|Clean up 5.00KB", total())

        // Unticking only b.log (2 KB) leaves 1 KB in its group and 3 KB overall.
        val logRow = rows(b.recyclerViewRongyu).first { it.findViewById<TextView>(R.id.item_rubbish_app_title).text.endsWith("b.log") }
        logRow.findViewById<View>(R.id.item_rel_rubbish_child).performClick()
        idleFor(100)
        assertEquals("3.00KB|Clean up 3.00KB", total())
        assertEquals("1.00KB", b.mainItemRongyu.tvMainData.text.toString())
        logRow.findViewById<View>(R.id.item_rel_rubbish_child).performClick()
        idleFor(100)
        assertEquals("5.00KB|Clean up 5.00KB", total())

        // With every group unticked, the clean button only shows a toast and the list stays open.
        for (g in listOf(b.mainItemRongyu, b.mainItemApk, b.mainItemScreen)) g.ivMainSelect.performClick()
        idleFor(100)
        assertEquals("0", b.tvAllRubbishData.text.toString())
        b.btnAllRubbishData.performClick()
        assertEquals(app.getString(R.string.please_select_delete),
            utilToast())
        assertNull(nextStarted())
        assertFalse(a.isFinishing)

        // Back from the list goes through a full-screen ad that leads back to main.
        b.btBack.performClick()
        val ad = nextStarted()!!
        assertEquals(FullScreenAdActivity.finishToMain, ad.getStringExtra("jumpType"))
        assertTrue(a.isFinishing)
        assertAdReturnsToMain(ad)
    }

    /** The full-screen ad with "finishToMain" shows and then only closes itself, back to main. */
    private fun assertAdReturnsToMain(intent: Intent) {
        val ad = open(FullScreenAdActivity::class.java, intent).get()
        // Two seconds of looper time let the ad show and close itself.
        idleFor(2000)
        assertTrue(ad.isFinishing)
        assertNull(nextStarted())
    }

    @Test
    fun listKeepsItsRowsOnRecreateAndEachCleanSendsTheCurrentSelection() {
        junk()
        val (s, next) = scan()
        val l = open(CleanRubbishListActivity::class.java, next) // the scan screen still holds the scope
        // The rows must survive recreation because the view model lives in the shared store, not
        // in the activity.
        l.recreate()
        idleFor(100)
        assertEquals(2, l.get().binding.recyclerViewRongyu.adapter!!.itemCount)
        // The same view model is taken from the store so the test can call checkDeleteFile itself.
        val vm = ViewModelProvider(vMStores["CleanRubbish"]!!, ViewModelProvider.NewInstanceFactory())
            .get(CleanRubbishViewModel::class.java)
        // Called before and after unticking the apk group; the value must follow the last call, so
        // it holds every listed file but c.apk.
        vm.checkDeleteFile()
        l.get().binding.mainItemApk.ivMainSelect.performClick()
        vm.checkDeleteFile()
        assertEquals(listOf("Screen_1.jpg", "a.hprof", "b.log"), vm.deleteFileListValue.value!!.map { it.name }.sorted())
        // Releases the scan screen's hold on the scope.
        s.destroy()
    }

    @Test
    fun cleanCountDownFromZeroOpensTheCompletionOnce() {
        Robolectric.buildActivity(CleanRubbishNowActivity::class.java).setup() // every frame carries 0
        idleFor(6000)
        assertEquals(CleanCompleteActivity::class.java.name, nextStarted()!!.component?.className)
        // Six seconds of looper time cover the whole count-down, and the completion must be
        // started only once.
        assertNull(nextStarted())
    }

    @Test
    fun cleanDeletesSelectedFilesAndGoesThroughCompletionAndAd() {
        val (lc, l) = list()
        val log = File(root, "logs/b.log")
        // b.log is unticked so it must survive the clean.
        rows(l.binding.recyclerViewRongyu).first { it.findViewById<TextView>(R.id.item_rubbish_app_title).text.endsWith("b.log") }
            .findViewById<View>(R.id.item_rel_rubbish_child).performClick()
        l.binding.btnAllRubbishData.performClick()
        // Taken before the clean screen runs; the stored clean time must be no earlier.
        val before = System.currentTimeMillis()
        val nowIntent = nextStarted()!!
        assertEquals(CleanRubbishNowActivity::class.java.name, nowIntent.component?.className)
        val nc = Robolectric.buildActivity(CleanRubbishNowActivity::class.java, nowIntent).create()
        val now = nc.get()
        val shown = mutableListOf<String>() // Robolectric's idle() runs the whole count-down
        // Only changed texts are kept, so repeated frames collapse into one entry.
        now.binding.tvAllRubbishData.doAfterTextChanged { if (shown.lastOrNull() != "$it") shown += "$it" }
        nc.start().resume().visible()
        lc.destroy()
        // The 3 KB still selected first shows as 3.00, then counts down 3, 2, 1, 0 in KB.
        assertEquals(listOf("3.00", "3", "2", "1", "0"), shown)
        assertEquals("KB", now.binding.tvAllRubbishLabel.text.toString())
        val gone = listOf("dump/a.hprof", "Download/c.apk", "Pictures/Screenshots/Screen_1.jpg").map { File(root, it) }
        // Deletion runs off the main thread, so the test waits for the three selected files to
        // vanish.
        waitFor { if (gone.none { it.exists() }) true else null }
        // The unticked b.log and the never-listed photo remain.
        assertTrue(log.exists() && File(root, "DCIM/photo.jpg").exists())
        assertTrue(PreUtils.get("IS_CLEAN_TIME", 0L) as Long >= before)
        assertTrue(now.isFinishing)
        val complete = open(CleanCompleteActivity::class.java, nextStarted()!!)
        nc.destroy()
        assertFalse("the scope ends with its last screen", vMStores.containsKey("CleanRubbish"))
        val tip = app.getString(R.string.clean_success)
        assertEquals(tip, complete.get().binding.cleanTips.text.toString())
        // The completion screen starts its ad after a short delay.
        idleFor(600)
        val adIntent = nextStarted()!!
        // This ad leads on to CleanFinishAdActivity instead of main.
        assertEquals(FullScreenAdActivity.finishToCleanFinishAdActivity, adIntent.getStringExtra("jumpType"))
        val ad = open(FullScreenAdActivity::class.java, adIntent).get()
        idleFor(2000)
        assertTrue(ad.isFinishing)
        val fin = open(CleanFinishAdActivity::class.java, nextStarted()!!).get()
        assertEquals(tip, fin.binding.cleanTips.text.toString())
        fin.binding.btBack.performClick()
        assertTrue(fin.isFinishing)
        assertAdReturnsToMain(nextStarted()!!)

        // A new home screen now reports the good state, since IS_CLEAN_TIME was just written.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleFor(500)
        assertEquals(app.getString(R.string.good), main.findViewById<TextView>(R.id.tv_clean_big_status).text.toString())
    }
}
