/*
 * Checks the screens and helpers that talk to the HTTP server against StandInServer, a local
 * server started on a free port. serve points HttpRequests at it and stops any server started
 * earlier in the test; the @After hook stops the last one. The requests finish on other threads
 * and post back to the main looper, so the tests wait with idleUntil and check that the loading
 * dialog appears and goes. Results are read back from toasts, from the next started activity and
 * from the records the server keeps.
 */
package com.jm.clearmaster

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jm.clearmaster.sp.ui.activity.AboutUsActivity
import com.jm.clearmaster.sp.ui.activity.SuggestionsActivity
import com.jm.clearmaster.sp.ui.fragment.SpeedUpFragment
import com.jm.clearmaster.sp.utils.AppMyUtils
import com.jm.clearmaster.sp.utils.ext.addCleanLog
import com.jm.clearmaster.sp.utils.ext.checkCleanLog
import net.rentarex.HttpRequests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer


@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    private var server: StandInServer? = null

    /**
     * newest is the version the server reports as the latest; port 0 lets the system pick a free
     * port, and baseUrl is read only after start so it carries that port.
     */
    private fun serve(newest: String = "1") = StandInServer(newest).also {
        server?.stop()
        server = it
        it.start(0)
        HttpRequests.baseUrl = it.baseUrl
    }

    @After
    fun stop() {
        server?.stop()
    }

    /** Waits until a started loading dialog is shown and then gone. */
    private fun loadingShowsAndGoes(a: FragmentActivity) {
        val fm = a.supportFragmentManager
        // Commits the pending transaction that adds the dialog fragment, so findFragmentByTag sees
        // it right after the click.
        fm.executePendingTransactions()
        assertTrue((fm.findFragmentByTag("loadingDialog") as DialogFragment).dialog!!.isShowing)
        // The dialog is removed once the request's callback has run on the main looper, and by
        // then the toast or started activity is there too.
        idleUntil { fm.findFragmentByTag("loadingDialog") == null }
    }

    private fun checkForUpdates(a: AboutUsActivity) {
        a.binding.itemUpdate.llNext.performClick()
        loadingShowsAndGoes(a)
    }

    @Test
    fun aboutCheckForUpdatesWithoutNewerVersion() {
        // A newest version of 1 is not treated as newer than the app: only a toast, no activity.
        serve("1")
        val a = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        checkForUpdates(a)
        assertEquals(a.getString(R.string.not_need_upgraded), utilToast())
        assertNull(nextStarted())
    }

    @Test
    fun aboutNewerVersionOpensStoreElseWebElseShowsFailure() {
        serve("1.2")
        val a = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        checkForUpdates(a)
        // Without activity checks Robolectric records the start even with no store installed, so
        // the first try goes to the market URI in the store package.
        val store = nextStarted()!!
        assertEquals("market://details?id=com.jm.clearmaster", store.dataString)
        assertEquals("com.android.vending", store.`package`)

        // No store app: the web page (a browser is there to open it).
        shadowOf(app).checkActivities(true)
        // With checkActivities on, starting an intent nothing resolves throws, so the store
        // attempt fails and the only handler, this https browser, gets the web page.
        val browser = ComponentName("org.browser", "org.browser.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
            })
        }
        checkForUpdates(a)
        assertEquals("https://play.google.com/store/apps/details?id=com.jm.clearmaster", nextStarted()!!.dataString)

        // With the server stopped the request cannot connect; the toast carries the connection
        // error and neither store nor web page is opened.
        server!!.stop()
        checkForUpdates(a)
        assertTrue(utilToast(), utilToast()!!.startsWith("Failed to connect to /127.0.0.1"))
        assertNull(nextStarted())
    }

    private fun suggest(s: SuggestionsActivity, message: String, email: String) {
        s.binding.tvInputMessage.setText(message)
        s.binding.tvInputEmail.setText(email)
        s.binding.btnSuggest.performClick()
    }

    @Test
    fun feedbackIsSentAndScreenCloses() {
        val server = serve()
        val s = Robolectric.buildActivity(SuggestionsActivity::class.java).setup().get()
        suggest(s, "Scan is slow", "me@mail.com")
        loadingShowsAndGoes(s)
        // The server recorded one suggestion with both fields exactly as typed.
        assertEquals(listOf(mapOf("email" to "me@mail.com", "content" to "Scan is slow")), server.suggestions)
        assertEquals(s.getString(R.string.add_suggest_success), utilToast())
        assertTrue(s.isFinishing)
    }

    @Test
    fun feedbackFormErrorsSendNothingAndRefusalKeepsScreen() {
        val server = serve()
        val s = Robolectric.buildActivity(SuggestionsActivity::class.java).setup().get()
        // Each case is stopped by the screen's own checks: its toast shows, no loading dialog
        // appears and nothing reaches the server.
        for ((message, email, error) in listOf(
            Triple("", "me@mail.com", R.string.please_input_message),
            Triple("Hi", "", R.string.please_input_contact_email),
            Triple("Hi", "me@mail", R.string.intut_right_contact_email),
        )) {
            suggest(s, message, email)
            s.supportFragmentManager.executePendingTransactions()
            assertEquals(s.getString(error), utilToast())
            assertNull(s.supportFragmentManager.findFragmentByTag("loadingDialog"))
        }
        // Blank (not empty) content passes the form; the server refuses it.
        suggest(s, "   ", "me@mail.com")
        loadingShowsAndGoes(s)
        // The server's refusal text reaches the user as the toast, and the screen stays open.
        assertEquals("content is empty", utilToast())
        assertFalse(s.isFinishing)
        assertTrue(server.suggestions.isEmpty())
    }

    @Test
    fun cleanLogRecordsTheCleanAndChecksIt() {
        val server = serve()
        val fm = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get().supportFragmentManager
        // The fragment is never attached; the About screen's fragment manager is passed in to host
        // the check's loading dialog.
        val f = SpeedUpFragment()
        val seen = mutableListOf<Any>()
        // The first check, before any log is added, reports false.
        f.checkCleanLog(fm) { seen += it }
        idleUntil { seen.size == 1 }
        f.addCleanLog(success = { seen += "success:" + it.success }, complete = { seen += "complete" })
        idleUntil { seen.size == 3 }
        f.checkCleanLog(fm) { seen += it }
        idleUntil { seen.size == 4 }
        // The order shows complete runs before success and the second check then reports true; the
        // server stores the operation under the device's OAID.
        assertEquals(listOf(false, "complete", "success:true", true), seen)
        assertEquals(listOf("CLEAN_RUBBISH"), server.getOperations(AppMyUtils().getOAID()))

        // Server gone: complete still runs, success does not; the check's dialog goes.
        server.stop()
        seen.clear()
        f.addCleanLog(success = { seen += "success" }, complete = { seen += "complete" })
        f.checkCleanLog(fm) { seen += it }
        fm.executePendingTransactions()
        // Waits for both the complete callback and the dialog's removal, since the failed check
        // never calls its callback.
        idleUntil { seen.isNotEmpty() && fm.findFragmentByTag("loadingDialog") == null }
        assertEquals(listOf("complete"), seen)
    }
}
