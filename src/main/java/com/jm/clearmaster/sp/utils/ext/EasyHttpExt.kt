package com.jm.clearmaster.sp.utils.ext

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.jm.clearmaster.sp.model.BaseEntity
import com.jm.clearmaster.sp.ui.widget.LoadingDialog
import j5.c_2
import java.io.File
import m5.a_2
import m5.b_2
import okhttp3.e_2

/**
 * Shows a loading dialog while the request built on this receiver runs, and dismisses it before
 * calling success or failed. With a null activity no dialog is shown, but the callbacks still run.
 */
inline fun <reified T> c_2.showLoadingGo(
    activity: FragmentActivity?,
    noinline success: ((Any) -> Unit) = {},
    noinline failed: ((e_2, Exception) -> Unit) = { _, _ -> }
) {
    val loadingDialog: LoadingDialog = LoadingDialog()
    activity?.let {
        loadingDialog.showLoading(activity.supportFragmentManager)
    }
    val loadingSuccess: ((Any) -> Unit) = {
        loadingDialog.dismiss()
        success.invoke(it)
    }
    val loadingFailed: ((e_2, Exception) -> Unit) = { call: e_2, exception: Exception ->
        loadingDialog.dismiss()
        failed.invoke(call, exception)
    }
    // Upload progress is received but dropped, so callers cannot observe it through this
    // extension.
    val loadingProgress: ((Float, Long) -> Unit) = { bytesWritten: Float, contentLength: Long ->

    }

    // A converter already set on the receiver is kept. Otherwise the shared one from o5.c_2.a.e()
    // is preferred, and the T-based converter is used only when that is null.
    if (e() == null) {
        var converter: b_2? = null
        if (o5.c_2.a.e() != null) {
            converter = o5.c_2.a.e()
        } else {
            // TypeToken<T> is resolved at the call site because the function is inline and T is
            // reified. Its raw type, together with T's class name, builds the fallback converter.
            val type = object : TypeToken<T>() {}.rawType
            converter = a_2(type, T::class.java.name)
        }

        k(converter)
    }
    // url, params and headers are read but not passed on. The send calls read the same values
    // again from a(), b() and d().
    val url = i()
    val params = h()
    val headers = g()

    // Any method other than GET, POST, PUT or DELETE sends nothing. Because the dialog was already
    // shown, it is never dismissed in that case.
    when (f()) {
        "GET" -> o5.c_2.a.i(a(), url, b(), d().a(), e(), loadingSuccess, loadingFailed,loadingProgress)
        "POST" -> {
            // A non-null c() takes priority over params and files, so a POST with both set sends
            // c() and ignores d().
            if (c() != null) {
                o5.c_2.a.j(a(), url, b(), f()!!, c()!!, e(), loadingSuccess, loadingFailed,loadingProgress)
            } else {
                val type = d().c()
                // The literal "SIMGLE_FILE" must match the value d().c() returns exactly, spelling
                // included. Correcting it here alone would send single-file posts to the
                // plain-body branch.
                if (type == "SIMGLE_FILE") {
                    val fileMap = HashMap<String, l5.a_2>()
                    val fileSet = ArrayList<File>()
                    // The single file is required: a null from d().b().a() throws here before any
                    // request is sent.
                    fileSet.add(d().b().a()!!)
                    fileMap[""] = l5.a_2("file/*", fileSet)
                    o5.c_2.a.g(a(), url, b(), d().a(), fileMap, e(), loadingSuccess, loadingFailed,loadingProgress)
                } else if (type == "LIST_FILE") {
                    o5.c_2.a.g(a(), url, b(), d().a(), d().b().b(), e(), loadingSuccess, loadingFailed,loadingProgress)
                } else {
                    o5.c_2.a.h(a(), url, b(), f()!!, d().a(), e(), loadingSuccess, loadingFailed,loadingProgress)
                }
            }
        }
        "PUT", "DELETE" -> {
            if (c() != null) {
                o5.c_2.a.j(a(), url, b(), f()!!, c()!!, e(), loadingSuccess, loadingFailed,loadingProgress)
            } else {
                o5.c_2.a.h(a(), url, b(), f()!!, d().a(), e(), loadingSuccess, loadingFailed,loadingProgress)
            }
        }
        else -> {
        }
    }
}

/**
 * This overload forwards a result to success only when it is a BaseEntity whose success is exactly
 * true. A failed entity raises a toast only if isShowToast is set, and any other result type is
 * silently dropped.
 */
inline fun <reified T> c_2.showLoadingGo(
    manager: FragmentManager?,
    isShowToast: Boolean = false,
    noinline success: ((Any) -> Unit) = {},
    noinline failed: ((e_2, Exception) -> Unit) = { _, _ -> }
) {
    val loadingDialog: LoadingDialog = LoadingDialog()
    manager?.let {
        loadingDialog.showLoading(manager)
    }
    val loadingSuccess: ((Any) -> Unit) = {
        loadingDialog.dismiss()
        if (it is BaseEntity) {
            // A null success is treated the same as false.
            if (it.success == true) {
                success.invoke(it)
            } else if (isShowToast) {
                // The toast shows the server's message as it is; nothing is shown when isShowToast
                // is false.
                ToastUtils.t(it.message)
            }
        }
    }
    val loadingFailed: ((e_2, Exception) -> Unit) = { call: e_2, exception: Exception ->
        loadingDialog.dismiss()
        failed.invoke(call, exception)
    }
    val loadingProgress: ((Float, Long) -> Unit) = { bytesWritten: Float, contentLength: Long ->

    }
    if (e() == null) {
        var converter: b_2? = null
        if (o5.c_2.a.e() != null) {
            converter = o5.c_2.a.e()
        } else {
            val type = object : TypeToken<T>() {}.rawType
            converter = a_2(type, T::class.java.name)
        }

        k(converter)
    }
    val url = i()
    val params = h()
    val headers = g()

    when (f()) {
        "GET" -> o5.c_2.a.i(a(), url, b(), d().a(), e(), loadingSuccess, loadingFailed,loadingProgress)
        "POST" -> {
            if (c() != null) {
                o5.c_2.a.j(a(), url, b(), f()!!, c()!!, e(), loadingSuccess, loadingFailed,loadingProgress)
            } else {
                val type = d().c()
                if (type == "SIMGLE_FILE") {
                    val fileMap = HashMap<String, l5.a_2>()
                    val fileSet = ArrayList<File>()
                    fileSet.add(d().b().a()!!)
                    fileMap[""] = l5.a_2("file/*", fileSet)
                    o5.c_2.a.g(a(), url, b(), d().a(), fileMap, e(), loadingSuccess, loadingFailed,loadingProgress)
                } else if (type == "LIST_FILE") {
                    o5.c_2.a.g(a(), url, b(), d().a(), d().b().b(), e(), loadingSuccess, loadingFailed,loadingProgress)
                } else {
                    o5.c_2.a.h(a(), url, b(), f()!!, d().a(), e(), loadingSuccess, loadingFailed,loadingProgress)
                }
            }
        }
        "PUT", "DELETE" -> {
            if (c() != null) {
                o5.c_2.a.j(a(), url, b(), f()!!, c()!!, e(), loadingSuccess, loadingFailed,loadingProgress)
            } else {
                o5.c_2.a.h(a(), url, b(), f()!!, d().a(), e(), loadingSuccess, loadingFailed,loadingProgress)
            }
        }
        else -> {
        }
    }
}


/**
 * This overload has no failed callback. On failure it only dismisses the dialog, so the caller
 * receives no signal at all.
 */
inline fun <reified T> c_2.showLoadingGo(
    manager: FragmentManager?,
    noinline success: ((Any) -> Unit) = {}
) {
    val loadingDialog: LoadingDialog = LoadingDialog()
    manager?.let {
        loadingDialog.showLoading(manager)
    }
    val loadingSuccess: ((Any) -> Unit) = {
        loadingDialog.dismiss()
        success.invoke(it)
    }
    // The call and exception are discarded here; only the dialog state changes.
    val loadingFailed: ((e_2, Exception) -> Unit) = { _: e_2, _: Exception ->
        loadingDialog.dismiss()
    }
    val loadingProgress: ((Float, Long) -> Unit) = { bytesWritten: Float, contentLength: Long ->

    }

    if (e() == null) {
        var converter: b_2? = null
        if (o5.c_2.a.e() != null) {
            converter = o5.c_2.a.e()
        } else {
            val type = object : TypeToken<T>() {}.rawType
            converter = a_2(type, T::class.java.name)
        }

        k(converter)
    }
    val url = i()
    val params = h()
    val headers = g()

    when (f()) {
        "GET" -> o5.c_2.a.i(a(), url, b(), d().a(), e(), loadingSuccess, loadingFailed,loadingProgress)
        "POST" -> {
            if (c() != null) {
                o5.c_2.a.j(a(), url, b(), f()!!, c()!!, e(), loadingSuccess, loadingFailed,loadingProgress)
            } else {
                val type = d().c()
                if (type == "SIMGLE_FILE") {
                    val fileMap = HashMap<String, l5.a_2>()
                    val fileSet = ArrayList<File>()
                    fileSet.add(d().b().a()!!)
                    fileMap[""] = l5.a_2("file/*", fileSet)
                    o5.c_2.a.g(a(), url, b(), d().a(), fileMap, e(), loadingSuccess, loadingFailed,loadingProgress)
                } else if (type == "LIST_FILE") {
                    o5.c_2.a.g(a(), url, b(), d().a(), d().b().b(), e(), loadingSuccess, loadingFailed,loadingProgress)
                } else {
                    o5.c_2.a.h(a(), url, b(), f()!!, d().a(), e(), loadingSuccess, loadingFailed,loadingProgress)
                }
            }
        }
        "PUT", "DELETE" -> {
            if (c() != null) {
                o5.c_2.a.j(a(), url, b(), f()!!, c()!!, e(), loadingSuccess, loadingFailed,loadingProgress)
            } else {
                o5.c_2.a.h(a(), url, b(), f()!!, d().a(), e(), loadingSuccess, loadingFailed,loadingProgress)
            }
        }
        else -> {
        }
    }
}
