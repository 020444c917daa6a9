/*
 * OkHttp interceptor that adds the stored token as an X-Access-Token header, logs the outgoing
 * headers and may rewrite the response Content-Type.
 */
package com.jm.clearmaster.sp.intercept

import com.blankj.utilcode.util.LogUtils
import com.jm.clearmaster.sp.utils.PreUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/****
 *请求拦截器
 *
 *
 */
class MyHttpIntercept : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        // A missing or non-String stored value still sends the header, with an empty value.
        val token = PreUtils.get("token_key", "") as? String

        // 设置请求头
        val newRequest = originRequest.newBuilder().apply {
            addHeader("X-Access-Token", token ?: "")
        }.build()

        val response = chain.proceed(newRequest)

        // 判断 Content-Type
        val contentType = response.header("Content-Type", "").orEmpty()

        // 打印请求头
        LogUtils.d(
            "==================RequestHeader==============\n" +
                    newRequest.headers.toList().joinToString("") { "$it\n" } +
                    "==============End==============="
        )

        // Tests whether the received Content-Type is a case-sensitive substring of the literal:
        // "application/json" or an absent header (empty string) matches and is replaced by the
        // full literal, while "text/html" passes through untouched.
        return if ("application/json;charset=UTF-8".contains(contentType, ignoreCase = false)) {
            response.newBuilder()
                .header("Content-Type", "application/json;charset=UTF-8")
                .build()
        } else {
            response
        }
    }
}
