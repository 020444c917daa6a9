/*
 * Builds Handlers for a given Looper, making an asynchronous one when asked, and wraps the main
 * Looper's async Handler in a shared main dispatcher.
 */
package ui.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHelper {
    @JvmField
    val mainDispatcher: MainDispatcher? = try {
        HandlerMainDispatcher(createHandler(Looper.getMainLooper(), true))
    } catch (e: Throwable) {
        // Any Throwable while building the handler or dispatcher leaves mainDispatcher null, so
        // readers must null-check it.
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * 为指定的 Looper 创建 Handler，async 为 true 时创建异步 Handler。
     */
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, the static createAsync factory is called reflectively, with null as
            // receiver.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                // Below API 28, the three-argument constructor with async true is tried. If it is
                // absent, a plain synchronous Handler is returned.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (t: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
