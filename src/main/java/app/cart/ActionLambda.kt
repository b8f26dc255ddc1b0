package app.cart

import app.auth.DeferredActionLambda
import app.publish.fragments.CoroutineUtils
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.presentation.features.consignment.ConsignFragment
import kotlin.reflect.KClass

/**
 * type picks the branch and fixes the runtime types of data and data2. Every type except 1 returns
 * Unit.
 */
class ActionLambda(
    val type: Int,
    val data: Any,
    val data2: Any
) : () -> Any?
{
    override fun invoke(): Any?
    {
        return when (type)
        {
            0 -> {
                val holder = data as CartItemViewHolder
                val deferredAction = data2 as DeferredActionLambda
                // The deferred action runs later on the UI thread; this call returns before it
                // runs.
                holder.itemView.post { deferredAction() }
                Unit
            }

            1 -> {
                val container = data as CoroutineUtils
                val kClass = data2 as KClass<*>
                // Only this branch returns a real value, the instance from CoroutineUtils.
                CoroutineUtils.getInstance(container, kClass)
            }

            else -> {
                val fragment = data as ConsignFragment
                val item = data2 as ConsignmentItemModel
                with(fragment)
                {
                    viewModel.itemResult.value = item
                }
                Unit
            }
        }
    }

}
