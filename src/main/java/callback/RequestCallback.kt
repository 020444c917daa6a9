/*
 * ResponseCallback calls one of the two for each request it handles.
 */
package callback

import okhttp3.Call

/**
 * 请求结果回调：[onSuccess] 收到转换后的数据，[onFailure] 收到请求或转换的异常。
 */
abstract class RequestCallback {
    abstract fun onSuccess(call: Call, newData: Any?)

    abstract fun onFailure(call: Call, ex: Exception)
}
