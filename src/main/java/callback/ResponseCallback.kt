/*
 * Adapts OkHttp's Callback to RequestCallback. Network failures pass straight through. A response
 * is checked, read and converted inside one try, so any error there also reaches onFailure.
 */
package callback

import config.RequestConfig
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * okhttp 回调：把响应体交给 [config] 转换后传给 [callback]；没有 config 时传响应体文本。
 * 非 2xx 响应、读取或转换出错都走 onFailure。
 */
class ResponseCallback(
    private val callback: RequestCallback,
    private val config: RequestConfig?
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        callback.onFailure(call, e)
    }

    override fun onResponse(call: Call, response: Response) {
        val data: Any?
        try {
            // use closes the response even when the status check or the conversion throws.
            data = response.use {
                if (!it.isSuccessful) {
                    throw IOException("HTTP ${it.code} ${it.message}")
                }
                val body = it.body?.string() ?: ""
                if (config == null) body else config.convert(body)
            }
        } catch (e: Exception) {
            callback.onFailure(call, e)
            return
        }
        // Called outside the try, so an exception from onSuccess does not turn into onFailure.
        callback.onSuccess(call, data)
    }
}
