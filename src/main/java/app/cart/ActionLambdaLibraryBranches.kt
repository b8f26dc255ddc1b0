package app.cart

// ActionLambda's branch that copies a library's internals (its container's instance lookup by
// class), with no public form. Out of the build (not-built.txt); moved unchanged.
import app.publish.fragments.CoroutineUtils
import kotlin.reflect.KClass

internal class ActionLambdaLibraryBranches(
    val type: Int,
    val data: Any,
    val data2: Any
) : () -> Any?
{
    override fun invoke(): Any?
    {
        return when (type)
        {
            1 -> {
                val container = data as CoroutineUtils
                val kClass = data2 as KClass<*>
                // Only this branch returns a real value, the instance from CoroutineUtils.
                CoroutineUtils.getInstance(container, kClass)
            }
            else -> Unit
        }
    }

}
