/*
 * Checks under Robolectric the library pieces that need Android: handlers built by
 * MainThreadHelper, the main dispatcher and HandlerMainDispatcher on a live and on a quit looper,
 * and the AdDebugLogUpdater task. Each test makes its own loopers or task and cleans up what it
 * queued.
 */
package com.jm.clearmaster

import android.content.Context
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.ads.BackgroundTask
import com.google.android.gms.internal.ads.AdDebugLogging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.main.HandlerMainDispatcher
import ui.main.MainThreadHelper
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext

/** Library parts that need Android: ui.main and app.ads. */
@RunWith(RobolectricTestRunner::class)
class AndroidLibraryPartsTest {
    @Test
    fun createHandlerMakesSyncOrAsyncHandlersOnTheGivenLooper() {
        val thread = HandlerThread("h").apply { start() }
        // Covers the main looper both as async and as sync, and a background looper as async.
        for ((looper, async) in listOf(Looper.getMainLooper() to true, Looper.getMainLooper() to false, thread.looper to true)) {
            val handler = MainThreadHelper.createHandler(looper, async)
            assertEquals(looper, handler.looper)
            val msg = Message.obtain(handler) {}
            // Sending is what gives the message its handler's async flag; the minute's delay keeps
            // it queued until the removal below drops it.
            handler.sendMessageDelayed(msg, 60_000)
            assertEquals(async, msg.isAsynchronous)
            handler.removeCallbacksAndMessages(null)
        }
        thread.quit()
    }

    @Test
    fun mainDispatcherRunsBlocksOnTheMainLooperAndCancelsOnAQuitLooper() {
        val main = MainThreadHelper.mainDispatcher!!
        val ranOn = mutableListOf<Looper?>()
        CoroutineScope(main).launch { ranOn += Looper.myLooper() }
        assertTrue(ranOn.isEmpty()) // dispatched, not run in place
        // A launch from another thread must also land on the main looper.
        val fromBackground = Thread { CoroutineScope(main).launch { ranOn += Looper.myLooper() } }
        fromBackground.start(); fromBackground.join()
        idle()
        assertEquals(listOf(Looper.getMainLooper(), Looper.getMainLooper()), ranOn)
        // The plain dispatcher always posts, while its immediate form runs in place on the test
        // thread, which is the main looper's thread here.
        assertTrue(main.isDispatchNeeded(EmptyCoroutineContext))
        assertFalse(main.immediate.isDispatchNeeded(EmptyCoroutineContext))

        val dead = HandlerThread("dead").apply { start() }
        val deadHandler = MainThreadHelper.createHandler(dead.looper, false)
        // Joined so the looper has fully quit before the launch: the post is refused and dispatch
        // cancels the job.
        dead.quit(); dead.join()
        @Suppress("OPT_IN_USAGE")
        val job = GlobalScope.launch(HandlerMainDispatcher(deadHandler)) {}
        runBlocking { job.join() }
        assertTrue(job.isCancelled)
    }

    @Test
    fun adDebugLogUpdaterTurnsDebugLoggingOffWhenTheAdIdLookupFails() {
        // The constructor is not public, so the task is made by reflection.
        val ctor = Class.forName("app.ads.AdDebugLogUpdater").getDeclaredConstructor(Context::class.java)
        ctor.isAccessible = true
        val task = ctor.newInstance(app) as BackgroundTask

        AdDebugLogging.setEnabled(true)
        task.submit().get(10, TimeUnit.SECONDS) // this host has no Play services: the lookup throws
        assertFalse(AdDebugLogging.isEnabled())
    }
}
