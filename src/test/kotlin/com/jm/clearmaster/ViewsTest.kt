/*
 * Robolectric tests that check the app's views inside a CleanRubbishListNewActivity: that every
 * generated binding inflates, that the outer rubbish list expands and collapses its groups, what
 * VideoCoverImageView and RoundImageView draw, that the scan dial posts rising values on EventBus,
 * and that LoadingDialog shows once, ignores back and goes away on dismiss. Most tests start from
 * a fresh activity from activity(). The drawing tests pass views through drawn(), which sizes and
 * lays out a view exactly and then draws it onto a canvas whose calls the test reads back.
 */
package com.jm.clearmaster

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnolin.view.RoundImageView
import com.ixnolin.view.VideoCoverImageView
import com.jm.clearmaster.sp.event.CleanMemoryScanNumEvent
import com.jm.clearmaster.sp.ui.activity.CleanRubbishListNewActivity
import com.jm.clearmaster.sp.ui.adapter.OuterRubbishAdapter
import com.jm.clearmaster.sp.ui.dialog.LoadingDialogFragment
import com.jm.clearmaster.sp.ui.widget.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    /**
     * setup() takes the activity through create, start, resume and visible, and each call builds a
     * new instance, so two calls in one test give two separate screens.
     */
    private fun activity() = Robolectric.buildActivity(CleanRubbishListNewActivity::class.java).setup().get()

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val inflater = LayoutInflater.from(activity())
        // Lists the compiled binding classes in the build output, relative to the working
        // directory; names with '$' are nested or synthetic classes and are dropped.
        val bindings = java.io.File("target/classes/com/jm/clearmaster/databinding").list()!!.filter { '$' !in it }
        // The count is fixed, so adding or removing a layout file makes this fail until the number
        // is updated.
        assertEquals(36, bindings.size)
        for (name in bindings) {
            val cls = Class.forName("com.jm.clearmaster.databinding." + name.removeSuffix(".class"))
            val parent = android.widget.FrameLayout(inflater.context)
            // bind() throws when a view that the binding looks up is missing or of another type
            val binding = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false) as androidx.viewbinding.ViewBinding
            // With attachToParent false, the root must come back unattached even though a parent
            // was passed for its layout params.
            assertTrue(name, binding.root.parent == null)
        }
    }

    @Test
    fun rubbishGroupsShowCollapsedAndHeadersToggleTheirItems() {
        val list = activity().findViewById<RecyclerView>(R.id.outerRecyclerView)
        // Rows are read only after this call, and the first three positions are expected to be
        // bound.
        idle()
        fun group(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun inner(i: Int) = group(i).findViewById<RecyclerView>(R.id.innerRecyclerView)
        fun header(i: Int) = group(i).findViewById<TextView>(R.id.outerTextView)
        assertEquals(listOf("Outer 1", "Outer 2", "Outer 3"), (0..2).map { header(it).text.toString() })
        // Every group starts collapsed, with its inner list GONE.
        assertTrue((0..2).all { inner(it).visibility == View.GONE })

        header(1).performClick()
        idle()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), (0..2).map { inner(it).visibility })
        // The second group's inner list holds Item 4 to Item 6, so each group's items are numbered
        // on from the previous group's.
        assertEquals(listOf("Item 4", "Item 5", "Item 6"),
            (0..2).map { inner(1).getChildAt(it).findViewById<TextView>(R.id.innerTextView).text.toString() })
        // Rebound rows show their own group's state: the open group moves to the top.
        val adapter = list.adapter as OuterRubbishAdapter
        // Moves the expanded group's data to position 0 and rebinds; the open state must follow
        // the data, not the row position.
        java.util.Collections.swap(adapter.data, 0, 1)
        adapter.notifyDataSetChanged()
        idle()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), (0..2).map { inner(it).visibility })
        // Clicking the header that is now at the top closes it again, leaving all groups
        // collapsed.
        header(0).performClick()
        idle()
        assertTrue((0..2).all { inner(it).visibility == View.GONE })
    }

    /**
     * Records each drawRect(RectF, Paint) call, copying the rect so later changes to the caller's
     * object don't alter what was recorded.
     */
    class RectCanvas : Canvas() {
        val rects = mutableListOf<Pair<RectF, Paint>>()
        override fun drawRect(rect: RectF, paint: Paint) { rects += RectF(rect) to paint }
    }

    private fun <C : Canvas> drawn(view: View, w: Int, h: Int, canvas: C): C {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
        return canvas.also { view.draw(it) }
    }

    /**
     * Draws onto a bitmap-backed canvas, whose Robolectric shadow is then read for the circles
     * drawn.
     */
    private fun drawn(view: View, w: Int, h: Int): Canvas {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
        return Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)).also { view.draw(it) }
    }

    @Test
    fun videoCoverCropsPortraitBitmapsToFillAndDrawsOthersAsUsual() {
        val view = VideoCoverImageView(app)
        view.setImageBitmap(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888))
        // A 100x200 portrait bitmap must give exactly one drawRect covering the whole 300x300
        // view.
        val (rect, paint) = drawn(view, 300, 300, RectCanvas()).rects.single()
        assertEquals(RectF(0f, 0f, 300f, 300f), rect)
        val m = Matrix().also { paint.shader.getLocalMatrix(it) }
        val mapped = RectF(0f, 0f, 100f, 200f).also { m.mapRect(it) }
        // Scale is 300/100 = 3, so the bitmap becomes 300x600; centring gives a top of (300 - 600)
        // / 2 = -150, so it spans -150 to 450.
        assertEquals(RectF(0f, -150f, 300f, 450f), mapped) // scaled 3x, centred, overflow cropped

        // Covers a landscape bitmap replaced by a ColorDrawable, and a landscape bitmap alone;
        // neither may go through drawRect.
        for (d in listOf(ColorDrawable(Color.RED), null)) {
            view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
            d?.let { view.setImageDrawable(it) }
            assertTrue(drawn(view, 300, 300, RectCanvas()).rects.isEmpty())
        }

        // Saves state under id 7, writes it to a Parcel and reads it back, then restores it into a
        // new view; the test passes if nothing throws.
        view.id = 7
        val saved = SparseArray<Parcelable>()
        view.saveHierarchyState(saved)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(saved[7], 0)
        parcel.setDataPosition(0)
        val copy = SparseArray<Parcelable>().apply { put(7, parcel.readParcelable(javaClass.classLoader)) }
        VideoCoverImageView(app).apply { id = 7 }.restoreHierarchyState(copy)
        parcel.recycle()
    }

    @Test
    fun roundImageDrawsACircleInThePaddedAreaAndNothingWithoutRoom() {
        val view = RoundImageView(app)
        view.setPadding(10, 10, 10, 10)
        view.setImageDrawable(ColorDrawable(Color.BLUE))
        // 200x100 minus 10 padding on each side leaves 180x80; the centre is (10 + 90, 10 + 40) =
        // (100, 50) and the radius is min(180, 80) / 2 = 40.
        val circle = shadowOf(drawn(view, 200, 100)).getDrawnCircle(0)
        assertEquals(listOf(100f, 50f, 40f), listOf(circle.centerX, circle.centerY, circle.radius))
        view.setImageBitmap(Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888))
        // A bitmap image also draws exactly one circle.
        assertEquals(1, shadowOf(drawn(view, 200, 100)).circlePaintHistoryCount)
        // At 20x20 the padding leaves a 0x0 area, so no circle is drawn.
        assertEquals(0, shadowOf(drawn(view, 20, 20)).circlePaintHistoryCount)
    }

    /**
     * Keeps every scanNum posted on the default EventBus, in arrival order.
     */
    class Collector { val texts = mutableListOf<String>()
        @Subscribe fun on(e: CleanMemoryScanNumEvent) { texts += e.scanNum } }

    @Test
    fun dialCountsUpToItsMaxOncePostingEachShownValue() {
        val activity = activity()
        val collector = Collector()
        EventBus.getDefault().register(collector)
        try {
            val root = LayoutInflater.from(activity).inflate(R.layout.item_clean_memory_scan_center_view, null)
            // The layout is inflated without a parent and then added to the activity, so it is
            // attached to a window before the clock runs.
            activity.addContentView(root, ViewGroup.LayoutParams(-2, -2))
            // Moves the main looper's clock 3.1 seconds ahead, running every task due in that
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
            val values = collector.texts.map { it.toFloat() }
            assertEquals("100.0", collector.texts.last())
            // More than five values, each strictly above the one before, ending at exactly
            // "100.0".
            assertTrue(values.size > 5 && values.zipWithNext().all { (a, b) -> a < b })
            assertTrue(collector.texts.all { Regex("\\d+\\.\\d").matches(it) })
        } finally {
            // Unregistered in finally so the shared default bus does not keep this collector for
            // later tests.
            EventBus.getDefault().unregister(collector)
        }
    }

    @Test
    fun loadingDialogShowsOnceStaysOnBackAndDismisses() {
        val fm = activity().supportFragmentManager
        val loading = LoadingDialog()
        loading.showLoading(fm)
        idle()
        loading.showLoading(fm) // a second call replaces the first, not stacked
        idle()
        // Only one LoadingDialogFragment may be in the manager after the two calls.
        val shown = fm.fragments.filterIsInstance<LoadingDialogFragment>()
        assertEquals(1, shown.size)
        val fragment = shown.single()
        val dialog = fragment.requireDialog()
        assertTrue(dialog.isShowing)

        loading.noBackDismiss()
        dialog.onBackPressed()
        idle()
        assertTrue(dialog.isShowing)
        // Back stays blocked even after the fragment is made cancelable again, once disableBackKey
        // has run.
        fragment.isCancelable = true
        fragment.disableBackKey()
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertTrue(dialog.isShowing)

        loading.dismiss()
        idle()
        assertFalse(dialog.isShowing)
        // Dismissing removes the fragment tagged "loadingDialog" as well as hiding its dialog.
        assertTrue(fm.findFragmentByTag("loadingDialog") == null)

        // A screen recreated (rotated) while the dialog shows, and the request's dismissal after;
        // then a request that ends with the screen in the background, its state saved.
        val screen = Robolectric.buildActivity(CleanRubbishListNewActivity::class.java).setup()
        val again = LoadingDialog()
        again.showLoading(screen.get().supportFragmentManager)
        idle()
        // Recreating swaps in a new activity, so screen.get() returns the new instance from here
        // on.
        screen.recreate()
        again.dismiss()
        again.showLoading(screen.get().supportFragmentManager)
        idle()
        // The dismiss comes after the state has been saved; the screen must still end with no
        // fragments left.
        screen.pause().stop().saveInstanceState(android.os.Bundle())
        again.dismiss()
        idle()
        assertTrue(screen.get().supportFragmentManager.fragments.isEmpty())
    }
}
