package app.reflect

import kotlin.Function as Descriptor
import kotlin.reflect.KCallable as CallableDescriptor

/**
 * Adds four modifier flags and overrides the inherited isSuspend.
 */
interface FunctionDescriptor<R> :
    CallableDescriptor<R>,
    Descriptor<R> {
    val isExternal: Boolean

    val isInfix: Boolean

    val isInline: Boolean

    val isOperator: Boolean

    override val isSuspend: Boolean
}
