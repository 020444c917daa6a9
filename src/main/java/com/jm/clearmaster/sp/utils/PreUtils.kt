package com.jm.clearmaster.sp.utils

import android.content.Context
import android.content.SharedPreferences
import com.jm.clearmaster.sp.application.AppContext

/**
 * Key-value settings in SharedPreferences; the type of the value (or of the default) decides how
 * it is stored and read.
 */
object PreUtils {
    private const val FILE_NAME = "pre_utils"

    private val preferences: SharedPreferences
        get() = AppContext.application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Stores [value]; a type other than String, Int, Boolean, Float or Long is kept as its text.
     */
    fun put(key: String, value: Any) {
        val editor = preferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory at once and writes to disk in the background; a failed write is
        // never reported.
        editor.apply()
    }

    /**
     * Returns the stored value read as the type of [default], or [default] when the key is unset.
     * A value stored under another type gives [default] too.
     */
    fun get(key: String, default: Any): Any? {
        val prefs = preferences
        return try {
            when (default) {
                is String -> prefs.getString(key, default)
                is Int -> prefs.getInt(key, default)
                is Boolean -> prefs.getBoolean(key, default)
                is Float -> prefs.getFloat(key, default)
                is Long -> prefs.getLong(key, default)
                else -> prefs.getString(key, default.toString())
            }
        } catch (e: ClassCastException) {
            default
        }
    }

    fun clearAll() {
        // Clears only the keys in this preferences file.
        preferences.edit().clear().apply()
    }
}
