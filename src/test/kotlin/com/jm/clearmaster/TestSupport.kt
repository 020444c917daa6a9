package com.jm.clearmaster

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Small helpers shared by the Robolectric tests.
val app: Application get() = RuntimeEnvironment.getApplication()

/** Runs what is due on the main looper (posted work, and delayed work up to the clock). */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The next activity that the app started (from any context), or null. */
fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
