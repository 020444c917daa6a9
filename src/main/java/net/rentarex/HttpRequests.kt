package net.rentarex

import android.os.Handler
import android.os.Looper
import app.http.HttpFile
import app.http.HttpHeaders
import builder.RequestBuilder
import callback.RequestCallback
import callback.ResponseCallback
import client.ClientBuilder
import config.RequestConfig
import okhttp3.Call
import okhttp3.OkHttpClient

abstract class HttpRequests {
    companion object RequestHelper {
        /**
         * Shared default client, used by createRequest whenever a caller passes null.
         */
        var client: OkHttpClient = ClientBuilder().build() //全局请求配置
        /**
         * Bound to the main looper, so every success and failure callback is delivered on the main
         * thread.
         */
        val mainHandler = Handler(Looper.getMainLooper())
        var config: RequestConfig? = null  //当前全局请求配置
        var baseUrl: String? = null
        var defaultMethod: String = "GET"
        var defaultHeaders = HashMap<String, String>()

        /**
         * 文件上传逻辑，用于上传文件
         * @param client 请求配置
         * @param url 上传文件链接
         * @param headers 上传文件请求头
         * @param params 上传文件的键值对参数
         * @param fileMap 上传文件
         * @param config 请求配置
         * @param success 上传文件成功回调
         * @param failed 上传文件失败回调
         * @param progress 上传文件进度
         */
        fun upload(
            client: OkHttpClient?, url: String, headers: HttpHeaders,
            params: HashMap<String, String>, fileMap: HashMap<String, HttpFile>,
            config: RequestConfig?, success: (Any?) -> Unit, failed: (Call, Exception) -> Unit,
            progress: (Long, Long) -> Unit
        ) {
            // Upload, method, get and json all go through createRequest, so they share the
            // null-client fallback and main-thread delivery.
            createRequest(client, url, config, progress, failed, success)
                .headers(headers)
                .multipart(params, fileMap)
                .execute()
        }

        /**
         * 自定义Method请求
         * @param client 请求配置
         * @param url 请求链接
         * @param headers 请求头
         * @param type 请求类型
         * @param params 请求参数
         * @param config 请求配置
         * @param success 请求成功回调
         * @param failed 请求失败回调
         * @param progress 上传进度
         */
        fun sendWithMethod(
            client: OkHttpClient?, url: String, headers: HttpHeaders,
            type: String, params: HashMap<String, String>,
            config: RequestConfig?, success: (Any?) -> Unit, failed: (Call, Exception) -> Unit,
            progress: (Long, Long) -> Unit
        ) {
            createRequest(client, url, config, progress, failed, success)
                .headers(headers)
                .method(type, params)
                .execute()
        }

        /**
         * Get请求
         * @param client 请求配置
         * @param headers 请求头
         * @param params 请求参数
         * @param config 请求配置
         * @param success 请求成功回调
         * @param failed 请求失败回调
         * @param progress 上传进度
         */
        fun sendGet(
            client: OkHttpClient?, url: String, headers: HttpHeaders,
            params: HashMap<String, String>,
            config: RequestConfig?, success: (Any?) -> Unit, failed: (Call, Exception) -> Unit,
            progress: (Long, Long) -> Unit
        ) {
            createRequest(client, url, config, progress, failed, success)
                .headers(headers)
                .get(params)
                .execute()
        }

        /**
         * 自定义请求链接发送Json请求
         * @param client 请求配置
         * @param url 请求链接
         * @param headers 请求头
         * @param type 请求类型
         * @param json 请求body
         * @param config 请求配置
         * @param success 请求成功回调
         * @param failed 请求失败回调
         * @param progress 上传进度
         */
        fun sendJson(
            client: OkHttpClient?, url: String, headers: HttpHeaders,
            type: String, json: String, config: RequestConfig?,
            success: (Any?) -> Unit, failed: (Call, Exception) -> Unit, progress: (Long, Long) -> Unit
        ) {
            createRequest(client, url, config, progress, failed, success)
                .headers(headers)
                .json(type, json)
                .execute()
        }

        /**
         * 创建回调
         * @param config 请求配置
         * @param failed 请求失败回调
         * @param success 请求成功回调
         * @return 响应回调
         */
        fun createCallback(
            config: RequestConfig?, failed: (Call, Exception) -> Unit, success: (Any?) -> Unit
        ): ResponseCallback {
            // The adapter wraps the two lambdas as a RequestCallback, and config is passed on to
            // ResponseCallback.
            return ResponseCallback(CallbackAdapter(failed, success), config)
        }

        /**
         * 创建请求
         * @param client 请求配置
         * @param url 请求链接
         * @param config 请求配置
         * @param progress 上传进度
         * @param failed 请求失败回调
         * @param success 请求成功回调
         * @return 请求构建器
         */
        fun createRequest(
            client: OkHttpClient?, url: String, config: RequestConfig?,
            progress: (Long, Long) -> Unit, failed: (Call, Exception) -> Unit, success: (Any?) -> Unit
        ): RequestBuilder {
            val callback = createCallback(config, failed, success)
            // A null client means whatever RequestHelper.client holds at build time. Reassigning
            // that field affects only requests built afterwards.
            return if (client == null) {
                RequestBuilder(RequestHelper.client, url, callback, progress)
            } else {
                RequestBuilder(client, url, callback, progress)
            }
        }

        /**
         * 回调适配
         * @param failed 请求失败回调
         * @param success 请求成功回调
         */
        private class CallbackAdapter(
            private val failed: (Call, Exception) -> Unit,
            private val success: (Any?) -> Unit
        ) : RequestCallback() {
            /**
             * Posting defers the callback until after the current main-thread message, even when
             * onSuccess is already called on the main thread.
             */
            override fun onSuccess(call: Call, newData: Any?) {
                mainHandler.post { notifySuccess(success, newData) }
            }

            /**
             * Failure is posted the same way, so failed always runs on the main thread with the
             * original call and exception.
             */
            override fun onFailure(call: Call, ex: Exception) {
                mainHandler.post { notifyFailure(failed, call, ex) }
            }

            private fun notifySuccess(success: (Any?) -> Unit, newData: Any?) {
                success(newData)
            }

            private fun notifyFailure(failed: (Call, Exception) -> Unit, call: Call, ex: Exception) {
                failed(call, ex)
            }
        }
    }
}
