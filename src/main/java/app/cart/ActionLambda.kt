package app.cart

import app.auth.DeferredActionLambda
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.presentation.features.consignment.ConsignFragment

/**
 * type picks the branch and fixes the runtime types of data and data2. Each returns Unit. (Type 1,
 * a library's internals, is in ActionLambdaLibraryBranches.kt, out of the build.)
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
