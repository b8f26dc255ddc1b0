/*
 * Describes a callable Kotlin function, adding external, infix, inline, operator and suspend flags
 * to KCallable.
 */
package app.reflect

import kotlin.Function
import kotlin.reflect.KCallable

interface FunctionDescriptor<R> :
    KCallable<R>,
    Function<R> {
    val isExternal: Boolean

    val isInfix: Boolean

    val isInline: Boolean

    val isOperator: Boolean

    override val isSuspend: Boolean
}
