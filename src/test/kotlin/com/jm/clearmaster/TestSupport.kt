package com.jm.clearmaster

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.widget.TextView

// Small helpers shared by the Robolectric tests.
val app: Application get() = RuntimeEnvironment.getApplication()

/** Runs what is due on the main looper (posted work, and delayed work up to the clock). */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The next activity that the app started (from any context), or null. */
fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

/** Idles the main looper until [done] holds (work on other threads posts back to it), at most 10 s. */
fun idleUntil(done: () -> Boolean) {
    // Uses the wall clock, not the looper's, because the awaited work runs on real threads.
    val end = System.currentTimeMillis() + 10_000
    idle()
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // The sleep gives other threads time to post back. The deadline is checked before each
        // sleep, so a done() that never holds fails with "timed out".
        Thread.sleep(5)
        idle()
    }
}

/** Text of the latest toast: utilcode's ToastUtils puts it in its own view, so ShadowToast has no text of its own. */
fun utilToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
