package com.jm.clearmaster.sp.application

import android.app.Application

/**
 * Holds the running application, set first thing in MyApplication.onCreate.
 */
object AppContext {
    /**
     * Reading it before MyApplication.onCreate has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application
}
