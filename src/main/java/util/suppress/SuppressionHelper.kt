package util.suppress

import java.lang.reflect.Method

/**
 * Adds suppressed exceptions through reflection when Throwable.addSuppressed is available.
 */
open class SuppressionHelper {
    /**
     * This does nothing when no addSuppressed(Throwable) method was found. The lookup runs once,
     * on first use of the holder.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        AddSuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    private object AddSuppressedMethodHolder {
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.find {
                // The method must take exactly one parameter of type Throwable.
                it.name.equals("addSuppressed") && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            // getSuppressed is looked up as well; its result is not used.
            methods.find { it.name == "getSuppressed" }
        }
    }
}
