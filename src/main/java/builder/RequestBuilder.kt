/*
 * Builds one OkHttp request step by step and sends it asynchronously. The constructor resolves the
 * URL once. headers and one body call (multipart, method, get or json) then change the shared
 * Request.Builder, and each returns this for chaining. The last body call sets the method and
 * body, and execute builds and enqueues the request. Every body except GET's is wrapped in
 * ProgressBody, whose counting sink reports bytes to progress as OkHttp writes them.
 */
package builder

import app.http.HttpFile
import app.http.HttpHeaders
import callback.ResponseCallback
import java.io.File
import net.rentarex.HttpRequests
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * 请求构建器：相对链接拼在 [HttpRequests.baseUrl] 之后，完整链接原样使用；
 * [execute] 异步发送，结果交给 [callback]，请求体写出时把进度交给 [progress]（已写字节, 总字节）。
 */
class RequestBuilder(
    private val client: OkHttpClient,
    url: String,
    private val callback: ResponseCallback,
    private val progress: (Long, Long) -> Unit
) {
    /**
     * Resolved while the object is built, so a relative URL with no baseUrl set throws
     * IllegalStateException from the constructor.
     */
    private val url: HttpUrl = resolve(url)
    private val request = Request.Builder().url(this.url)

    /**
     * 设置请求头
     */
    fun headers(headers: HttpHeaders): RequestBuilder {
        // header() replaces any earlier value for the same name, so a key repeated across calls
        // keeps only its last value.
        headers.forEach { (key, value) -> request.header(key, value) }
        return this
    }

    /**
     * POST multipart：参数作为表单字段，每个文件作为其 HttpFile 类型的文件部分
     */
    fun multipart(params: HashMap<String, String>, fileMap: HashMap<String, HttpFile>): RequestBuilder {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { (key, value) -> body.addFormDataPart(key, value) }
        fileMap.forEach { (key, httpFile) ->
            val type = httpFile.fileType.toMediaTypeOrNull()
            httpFile.fileList.forEach { item ->
                val file = item as? File ?: File(item.toString())
                body.addFormDataPart(key, file.name, file.asRequestBody(type))
            }
        }
        request.post(ProgressBody(body.build()))
        return this
    }

    /**
     * 以 [type] 方法发送表单字段
     */
    fun method(type: String, params: HashMap<String, String>): RequestBuilder {
        val body = FormBody.Builder()
        params.forEach { (key, value) -> body.add(key, value) }
        request.method(type, ProgressBody(body.build()))
        return this
    }

    /**
     * GET，参数作为查询参数
     */
    fun get(params: HashMap<String, String>): RequestBuilder {
        // Parameters are added after any query the resolved URL already has, so "?a=1" plus b=2
        // becomes "?a=1&b=2".
        val query = url.newBuilder()
        params.forEach { (key, value) -> query.addQueryParameter(key, value) }
        request.url(query.build()).get()
        return this
    }

    /**
     * 以 [type] 方法发送 json 请求体
     */
    fun json(type: String, json: String): RequestBuilder {
        request.method(type, ProgressBody(json.toRequestBody(JSON)))
        return this
    }

    /**
     * 异步发送请求
     */
    fun execute() {
        // OkHttp runs the callback on its dispatcher thread, not on the thread that called
        // execute.
        client.newCall(request.build()).enqueue(callback)
    }

    /**
     * A string that parses as an absolute http or https URL is used as it is. Anything else is
     * joined to baseUrl with exactly one slash, so a base ending "/api/" plus "/user" gives
     * ".../api/user".
     */
    private fun resolve(url: String): HttpUrl {
        url.toHttpUrlOrNull()?.let { return it }
        val baseUrl = HttpRequests.baseUrl
            ?: throw IllegalStateException("HttpRequests.baseUrl is not set for $url")
        return (baseUrl.trimEnd('/') + "/" + url.trimStart('/')).toHttpUrl()
    }

    /**
     * 包装请求体，写出时回报进度
     */
    private inner class ProgressBody(private val body: RequestBody) : RequestBody() {
        override fun contentType() = body.contentType()

        override fun contentLength() = body.contentLength()

        override fun writeTo(sink: BufferedSink) {
            // total is read once before writing, and each write reports the running count against
            // it.
            val total = contentLength()
            val counting = object : ForwardingSink(sink) {
                var written = 0L

                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    // The count is added only after the delegate write returns, so bytes from a
                    // failed write are never reported.
                    written += byteCount
                    progress(written, total)
                }
            }.buffer()
            body.writeTo(counting)
            // The buffered wrapper holds a partial segment until flushed. Without this flush the
            // last bytes and the final progress call could be lost.
            counting.flush()
        }
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
