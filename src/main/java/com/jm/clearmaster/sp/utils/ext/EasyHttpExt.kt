/*
 * Sends an EHttp request through HttpRequests while a LoadingDialog is shown, then hands the
 * converted result to caller callbacks. Each showLoadingGo variant wraps the callbacks so the
 * dialog is dismissed first, fills in the receiver's config converter if it is unset, and then
 * picks a HttpRequests call from method, json and body.type. The variants differ in where the
 * dialog is hosted and how results reach the caller: a plain cast, filtering on BaseEntity success
 * with an optional toast, or dropped failures. go reuses the activity variant with a null
 * activity, so no dialog appears.
 */
package com.jm.clearmaster.sp.utils.ext

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.http.HttpFile
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.jm.clearmaster.sp.model.BaseEntity
import com.jm.clearmaster.sp.ui.widget.LoadingDialog
import config.GsonRequestConfig
import config.RequestConfig
import ehttp.EHttp
import java.io.File
import net.rentarex.HttpRequests
import okhttp3.Call

/**
 * The dialog is shown only for a non-null activity, and both wrappers dismiss it under the same
 * condition, so a null activity leaves it untouched throughout. Success casts the result to the
 * reified T, which is checked at run time, so a converter that yields another class makes the cast
 * throw inside the callback.
 */
inline fun <reified T> EHttp.showLoadingGo(
    activity: FragmentActivity?,
    noinline success: ((T) -> Unit) = {},
    noinline failed: ((Call, Exception) -> Unit) = { _, _ -> }
) {
    val loadingDialog: LoadingDialog = LoadingDialog()
    activity?.let {
        loadingDialog.showLoading(activity.supportFragmentManager)
    }
    val loadingSuccess: ((Any?) -> Unit) = {
        activity?.let { loadingDialog.dismiss() }
        success.invoke(it as T)
    }
    val loadingFailed: ((Call, Exception) -> Unit) = { call: Call, exception: Exception ->
        activity?.let { loadingDialog.dismiss() }
        failed.invoke(call, exception)
    }
    val loadingProgress: ((Long, Long) -> Unit) = { bytesWritten: Long, contentLength: Long ->

    }

    // A converter already set on the receiver is kept. Otherwise the shared one from
    // HttpRequests.config is preferred, and the T-based converter is used only when that is null.
    if (config == null) {
        var converter: RequestConfig? = null
        if (HttpRequests.config != null) {
            converter = HttpRequests.config
        } else {
            // rawType is the erased class of T, so T = List<User> gives List while T = User gives
            // User. The second argument is the JVM binary name of that class.
            val type = object : TypeToken<T>() {}.rawType
            converter = GsonRequestConfig(type, T::class.java.name)
        }

        // Assigning the receiver's config makes the chosen converter stay on this EHttp instance.
        // A later call on the same instance skips this block and reuses the converter, even with a
        // different T.
        config = converter
    }

    // method is compared case-sensitively with upper-case names. Any other value, such as "get" or
    // "PATCH", reaches the empty else: nothing is sent, neither callback runs, and a shown dialog
    // stays up.
    when (method) {
        "GET" -> HttpRequests.sendGet(client, url, headers, body.params, config, loadingSuccess, loadingFailed,loadingProgress)
        "POST" -> {
            // A non-null json takes priority over params and files, so a POST with both set sends
            // json and ignores body.
            if (json != null) {
                // json is read again here with !!, so it must still be non-null after the check
                // above.
                HttpRequests.sendJson(client, url, headers, method, json!!, config, loadingSuccess, loadingFailed,loadingProgress)
            } else {
                val type = body.type
                // The literal "SIMGLE_FILE" must match the value body.type returns exactly, spelling
                // included. Correcting it here alone would send single-file posts to the
                // plain-body branch.
                if (type == "SIMGLE_FILE") {
                    val fileMap = HashMap<String, HttpFile>()
                    val fileSet = ArrayList<File>()
                    // The single file is required: a null from body.files.file throws here before any
                    // request is sent.
                    fileSet.add(body.files.file!!)
                    fileMap[""] = HttpFile("file/*", fileSet)
                    HttpRequests.upload(client, url, headers, body.params, fileMap, config, loadingSuccess, loadingFailed,loadingProgress)
                } else if (type == "LIST_FILE") {
                    HttpRequests.upload(client, url, headers, body.params, body.files.fileMap, config, loadingSuccess, loadingFailed,loadingProgress)
                } else {
                    // Any other body.type, including null, sends the params with the POST method.
                    HttpRequests.sendWithMethod(client, url, headers, method, body.params, config, loadingSuccess, loadingFailed,loadingProgress)
                }
            }
        }
        "PUT", "DELETE" -> {
            // PUT and DELETE follow the same json-first rule as POST but never upload files,
            // whatever body.type holds.
            if (json != null) {
                HttpRequests.sendJson(client, url, headers, method, json!!, config, loadingSuccess, loadingFailed,loadingProgress)
            } else {
                HttpRequests.sendWithMethod(client, url, headers, method, body.params, config, loadingSuccess, loadingFailed,loadingProgress)
            }
        }
        else -> {
        }
    }
}

/**
 * The dialog is hosted on a nullable FragmentManager. Success reaches the caller only when the
 * result is a BaseEntity whose success is true; false or null shows its message as a long toast
 * only if isShowToast is set. A result that is not a BaseEntity is dropped without any callback,
 * so T must be a BaseEntity subtype for success to fire.
 */
inline fun <reified T> EHttp.showLoadingGo(
    manager: FragmentManager?,
    isShowToast: Boolean = false,
    noinline success: ((T) -> Unit) = {},
    noinline failed: ((Call, Exception) -> Unit) = { _, _ -> }
) {
    val loadingDialog: LoadingDialog = LoadingDialog()
    manager?.let {
        loadingDialog.showLoading(manager)
    }
    val loadingSuccess: ((Any?) -> Unit) = {
        loadingDialog.dismiss()
        if (it is BaseEntity) {
            if (it.success == true) {
                success.invoke(it as T)
            } else if (isShowToast) {
                ToastUtils.showLong(it.message)
            }
        }
    }
    val loadingFailed: ((Call, Exception) -> Unit) = { call: Call, exception: Exception ->
        loadingDialog.dismiss()
        failed.invoke(call, exception)
    }
    val loadingProgress: ((Long, Long) -> Unit) = { bytesWritten: Long, contentLength: Long ->

    }
    // Converter choice and the dispatch below follow the same rules as the activity variant.
    if (config == null) {
        var converter: RequestConfig? = null
        if (HttpRequests.config != null) {
            converter = HttpRequests.config
        } else {
            val type = object : TypeToken<T>() {}.rawType
            converter = GsonRequestConfig(type, T::class.java.name)
        }

        config = converter
    }

    when (method) {
        "GET" -> HttpRequests.sendGet(client, url, headers, body.params, config, loadingSuccess, loadingFailed,loadingProgress)
        "POST" -> {
            if (json != null) {
                HttpRequests.sendJson(client, url, headers, method, json!!, config, loadingSuccess, loadingFailed,loadingProgress)
            } else {
                val type = body.type
                if (type == "SIMGLE_FILE") {
                    val fileMap = HashMap<String, HttpFile>()
                    val fileSet = ArrayList<File>()
                    fileSet.add(body.files.file!!)
                    fileMap[""] = HttpFile("file/*", fileSet)
                    HttpRequests.upload(client, url, headers, body.params, fileMap, config, loadingSuccess, loadingFailed,loadingProgress)
                } else if (type == "LIST_FILE") {
                    HttpRequests.upload(client, url, headers, body.params, body.files.fileMap, config, loadingSuccess, loadingFailed,loadingProgress)
                } else {
                    HttpRequests.sendWithMethod(client, url, headers, method, body.params, config, loadingSuccess, loadingFailed,loadingProgress)
                }
            }
        }
        "PUT", "DELETE" -> {
            if (json != null) {
                HttpRequests.sendJson(client, url, headers, method, json!!, config, loadingSuccess, loadingFailed,loadingProgress)
            } else {
                HttpRequests.sendWithMethod(client, url, headers, method, body.params, config, loadingSuccess, loadingFailed,loadingProgress)
            }
        }
        else -> {
        }
    }
}


/**
 * Failures only dismiss the dialog, and the Call and Exception are not passed on, so the caller
 * sees an error only as success never running. Success casts to T without the BaseEntity check.
 */
inline fun <reified T> EHttp.showLoadingGo(
    manager: FragmentManager?,
    noinline success: ((T) -> Unit) = {}
) {
    val loadingDialog: LoadingDialog = LoadingDialog()
    manager?.let {
        loadingDialog.showLoading(manager)
    }
    val loadingSuccess: ((Any?) -> Unit) = {
        loadingDialog.dismiss()
        success.invoke(it as T)
    }
    val loadingFailed: ((Call, Exception) -> Unit) = { _: Call, _: Exception ->
        loadingDialog.dismiss()
    }
    val loadingProgress: ((Long, Long) -> Unit) = { bytesWritten: Long, contentLength: Long ->

    }

    if (config == null) {
        var converter: RequestConfig? = null
        if (HttpRequests.config != null) {
            converter = HttpRequests.config
        } else {
            val type = object : TypeToken<T>() {}.rawType
            converter = GsonRequestConfig(type, T::class.java.name)
        }

        config = converter
    }

    when (method) {
        "GET" -> HttpRequests.sendGet(client, url, headers, body.params, config, loadingSuccess, loadingFailed,loadingProgress)
        "POST" -> {
            if (json != null) {
                HttpRequests.sendJson(client, url, headers, method, json!!, config, loadingSuccess, loadingFailed,loadingProgress)
            } else {
                val type = body.type
                if (type == "SIMGLE_FILE") {
                    val fileMap = HashMap<String, HttpFile>()
                    val fileSet = ArrayList<File>()
                    fileSet.add(body.files.file!!)
                    fileMap[""] = HttpFile("file/*", fileSet)
                    HttpRequests.upload(client, url, headers, body.params, fileMap, config, loadingSuccess, loadingFailed,loadingProgress)
                } else if (type == "LIST_FILE") {
                    HttpRequests.upload(client, url, headers, body.params, body.files.fileMap, config, loadingSuccess, loadingFailed,loadingProgress)
                } else {
                    HttpRequests.sendWithMethod(client, url, headers, method, body.params, config, loadingSuccess, loadingFailed,loadingProgress)
                }
            }
        }
        "PUT", "DELETE" -> {
            if (json != null) {
                HttpRequests.sendJson(client, url, headers, method, json!!, config, loadingSuccess, loadingFailed,loadingProgress)
            } else {
                HttpRequests.sendWithMethod(client, url, headers, method, body.params, config, loadingSuccess, loadingFailed,loadingProgress)
            }
        }
        else -> {
        }
    }
}

/**
 * The same send as showLoadingGo, without a loading dialog: success gets the converted T, fail the
 * call and exception, both on the main thread.
 */
inline fun <reified T> EHttp.go(
    noinline success: ((T) -> Unit) = {},
    noinline fail: ((Call, Exception) -> Unit) = { _, _ -> }
) = showLoadingGo<T>(null as FragmentActivity?, success, fail)
