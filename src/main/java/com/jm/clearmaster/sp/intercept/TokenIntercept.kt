/*
 * OkHttp interceptor that reads the whole response body, decompressing gzip when needed, parses it
 * as BaseEntity and clears all PreUtils storage when its code is "210001". The response itself is
 * returned with its body unread either way, so callers still receive the full content.
 */
package com.jm.clearmaster.sp.intercept

import com.google.gson.Gson
import com.jm.clearmaster.sp.model.BaseEntity
import com.jm.clearmaster.sp.utils.PreUtils
import okio.Buffer
import okio.GzipSource
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response

/****
 *token过期拦截
 *
 *
 */
class TokenIntercept : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        val headers = response.headers
        val responseBody = response.body
        if (responseBody != null) {
            val source = responseBody.source()
            // Buffer the entire body.
            source.request(Long.MAX_VALUE)
            var buffer = source.buffer
            if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
                var gzippedResponseBody: GzipSource? = null
                try {
                    // Decompresses a clone so the original buffer, still backing the body, stays
                    // intact; the local buffer then holds the plain text.
                    gzippedResponseBody = GzipSource(buffer.clone())
                    buffer = Buffer()
                    buffer.writeAll(gzippedResponseBody)
                } finally {
                    gzippedResponseBody?.close()
                }
            }
            val responseBodyString =
                buffer.clone().readString(StandardCharsets.UTF_8)
            val baseEntity = // a body that is not a JSON object has no code (and must not crash okhttp's thread)
                runCatching { Gson().fromJson(responseBodyString, BaseEntity::class.java) }.getOrNull()
            val code = baseEntity?.code
            if (code == "210001") {
                PreUtils.clearAll()
            } else {
                response = response.newBuilder().build()
            }
        }

        return response
    }
}
