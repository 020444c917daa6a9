/*
 * Adds a suppressed exception to a Throwable through reflection, and does nothing when the method
 * is absent. The method is looked up once, in a holder object initialised on first use. The class
 * is open so subclasses can replace either behaviour.
 */
package suppression

import java.lang.reflect.Method

open class ThrowableSuppressor {

    private object SuppressedMethodCache {
        @JvmField
        val addSuppressedMethod: Method?
        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods

            addSuppressedMethod = methods.find {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }

            getSuppressedMethod = methods.find {
                it.name == "getSuppressed"
            }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null lookup result makes this a silent no-op.
        SuppressedMethodCache.addSuppressedMethod
            ?.invoke(cause, exception)
    }

    open fun createRandomSource(): random.RandomSource {
        return random.DefaultRandomSource()
    }
}
