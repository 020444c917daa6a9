package ui.main

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches coroutines to the looper of [handler]. The [immediate] form runs a block at once when
 * already on that looper.
 */
class HandlerMainDispatcher private constructor(
    private val handler: Handler,
    private val invokeImmediately: Boolean
) : MainDispatcher() {

    constructor(handler: Handler) : this(handler, false)

    /**
     * The immediate form of the immediate form is itself, so repeated reads make no new
     * dispatchers.
     */
    override val immediate: HandlerMainDispatcher =
        if (invokeImmediately) this else HandlerMainDispatcher(handler, true)

    /**
     * The plain form always posts. The immediate form posts only when called from a thread whose
     * looper is not the handler's.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // A quit looper takes no more messages: the coroutine is cancelled and finishes elsewhere.
        if (!handler.post(block)) {
            context.cancel(CancellationException("The looper of $handler is quit; the block was rejected"))
            // The block must still run so that the cancelled coroutine can complete. The looper
            // cannot take it, so it goes to IO.
            Dispatchers.IO.dispatch(context, block)
        }
    }
}
