/*
 * Parses a JSON array string into a typed List with Gson.
 */
package com.jm.clearmaster.sp.utils.ext

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

inline fun <reified T> getList(json: String? = null): List<T> {
    // Null or empty input returns an empty list without parsing.
    if (json.isNullOrEmpty()) return listOf()
    val element = JsonParser.parseString(json)
    val collectionType = object : TypeToken<List<T?>?>() {}.type
    return Gson().fromJson<Any>(element, collectionType) as List<T>
}
