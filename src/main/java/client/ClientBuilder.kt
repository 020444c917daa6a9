/*
 * Returns a new OkHttpClient with OkHttp's default settings on each call.
 */
package client

import okhttp3.OkHttpClient

/**
 * 构建全局默认的 OkHttpClient。
 */
class ClientBuilder {
    fun build(): OkHttpClient = OkHttpClient.Builder().build()
}
