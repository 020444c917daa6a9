/*
 * Covers the splash screen's privacy consent, its countdown to MainActivity and the application's
 * app-open ad. Consent is stored through PreUtils under is_agree_privacy, and that decides whether
 * a launch shows the consent view or starts the countdown at once. The main looper clock is
 * advanced in whole seconds to run the countdown. Ads are shown through
 * MyApplication.showAdIfAvailable, whose listener runs when the ad closes or at once when none can
 * be shown.
 */
package com.jm.clearmaster

import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.jm.clearmaster.sp.application.MyApplication
import com.jm.clearmaster.sp.ui.activity.MainActivity
import com.jm.clearmaster.sp.ui.activity.SplashActivity
import com.jm.clearmaster.sp.utils.PreUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration


@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Creates, starts and resumes a new splash activity.
     */
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    private fun clock(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    /**
     * The resource id the ImageView's drawable was created from, which tells the ticked checkbox
     * image from the unticked one.
     */
    private fun res(v: ImageView) = shadowOf(v.drawable).createdFromResId
    private fun started() = nextStarted()?.component?.className

    @Test
    fun consentThenCountdownAdAndMain() {
        val a = splash()
        val b = a.binding
        assertEquals(View.VISIBLE, b.llAgreeView.visibility)
        assertEquals(View.GONE, b.llProgressView.visibility)
        // The box starts ticked.
        assertEquals(R.mipmap.checkbox_selected, res(b.ivAgreeSelect))

        // Unticked: "agree" only tells the user to tick the box.
        b.ivAgreeSelect.performClick()
        assertEquals(R.mipmap.checkbox_normal, res(b.ivAgreeSelect))
        // With the box unticked, agree shows a toast, keeps the consent view and stores nothing.
        b.btAgreeFuwu.performClick()
        assertEquals(a.getString(R.string.agree_privacy_service), utilToast())
        assertEquals(View.VISIBLE, b.llAgreeView.visibility)
        assertEquals(false, PreUtils.get("is_agree_privacy", false))

        b.ivAgreeSelect.performClick()
        assertEquals(R.mipmap.checkbox_selected, res(b.ivAgreeSelect))
        b.btAgreeFuwu.performClick()
        assertEquals(View.GONE, b.llAgreeView.visibility)
        assertEquals(View.VISIBLE, b.llProgressView.visibility)
        assertEquals(true, PreUtils.get("is_agree_privacy", false))
        // Five seconds in, MainActivity has not started; by seven the bar is full and it has, so
        // the countdown ends between the two.
        clock(5)
        assertNull(started())
        clock(2)
        assertEquals(100, b.numberProgressBar.progress)
        assertEquals(MainActivity::class.java.name, started())

        // A later launch goes straight to the countdown.
        val b2 = splash().binding
        assertEquals(View.GONE, b2.llAgreeView.visibility)
        assertEquals(View.VISIBLE, b2.llProgressView.visibility)
        clock(7)
        assertEquals(MainActivity::class.java.name, started())
    }

    @Test
    fun leavingDuringTheCountdownOpensNothing() {
        PreUtils.put("is_agree_privacy", true)
        // Destroying the activity before the countdown ends must cancel it, so nothing starts once
        // its time has passed.
        Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop().destroy()
        clock(7)
        assertNull(started())
    }

    @Test
    fun appOpenAdShowsOneAtATime() {
        val myApp = app as MyApplication
        idle() // the ad the application loads at start
        val a = splash()
        // first and other count how often each listener is told the ad is over.
        var first = 0
        var other = 0
        val l1 = object : MyApplication.OnShowAdCompleteListener { override fun onShowAdComplete() { first++ } }
        val l2 = object : MyApplication.OnShowAdCompleteListener { override fun onShowAdComplete() { other++ } }
        myApp.showAdIfAvailable(a, l1)
        assertEquals(0, first) // on screen until dismissed
        myApp.showAdIfAvailable(a, l2) // one on screen already: ignored
        shadowOf(Looper.getMainLooper()).runOneTask() // dismissed
        assertEquals(1, first)
        assertEquals(0, other)
        myApp.showAdIfAvailable(a, l2) // the next ad is not loaded yet: goes on at once
        assertEquals(1, other)
    }
}
