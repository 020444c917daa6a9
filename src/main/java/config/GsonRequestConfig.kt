/*
 * Turns a response body into an object of the given type with one shared Gson instance, and throws
 * JsonParseException when Gson yields null.
 */
package config

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * 用 Gson 把响应体解析为 [type]；[className] 为目标类型的名称，用于报错。
 */
class GsonRequestConfig(
    private val type: Type,
    private val className: String
) : RequestConfig {

    override fun convert(body: String): Any? {
        return gson.fromJson<Any>(body, type)
            ?: throw JsonParseException("Empty response body, expected $className")
    }

    private companion object {
        val gson = Gson()
    }
}
