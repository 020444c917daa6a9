package ehttp

import app.http.HttpFile
import app.http.HttpHeaders
import config.RequestConfig
import java.io.File
import net.rentarex.HttpRequests
import okhttp3.OkHttpClient

/**
 * 请求描述，由 DSL 填写：
 * `EHttp { url = "..."; method = "POST"; params = { put("k", v); "k2" to v2 } }`，
 * 再由 sp/utils/ext/EasyHttpExt 的 go / showLoadingGo 发送。
 */
class EHttp(block: EHttp.() -> Unit) {
    /** 请求使用的 client，为 null 时用 HttpRequests.client */
    var client: OkHttpClient? = null

    /** 请求头，初始为 HttpRequests.defaultHeaders 的副本 */
    var headers: HttpHeaders = HttpHeaders(HashMap(HttpRequests.defaultHeaders))

    /** json 请求体，不为 null 时代替参数和文件发送 */
    var json: String? = null

    /** 参数和文件 */
    val body = Body()

    /** 响应转换配置 */
    var config: RequestConfig? = null

    var method: String = HttpRequests.defaultMethod

    var url: String = ""

    /** 填写参数：赋值时即在 [body] 上执行 */
    var params: (Body.() -> Unit)? = null
        set(value) {
            field = value
            // The block runs once, at assignment, on the existing body. Assigning null later
            // leaves the params already put in place.
            value?.invoke(body)
        }

    init {
        // Runs after every property initialiser, so the block sees the default headers and method
        // and may overwrite them.
        block()
    }

    class Body {
        /** 表单（GET 时为查询）参数 */
        val params = HashMap<String, String>()

        /** 上传的文件 */
        val files = Files()

        /** 上传方式：单个文件 "SIMGLE_FILE"，文件表 "LIST_FILE"，否则只有参数 */
        val type: String
            get() = when {
                // A single file takes precedence over fileMap when both are set.
                files.file != null -> "SIMGLE_FILE"
                files.fileMap.isNotEmpty() -> "LIST_FILE"
                else -> "PARAMS"
            }

        fun put(key: String, value: String) {
            params[key] = value
        }

        /** `"k" to v` 在 params 块中同样放入参数 */
        infix fun String.to(value: Any?) {
            // Any value goes through toString, so a null value is sent as the text "null".
            put(this, value.toString())
        }
    }

    class Files {
        var file: File? = null
        val fileMap = HashMap<String, HttpFile>()
    }
}
