/*
 * Routes a checkbox change by action to the cart, payment-method or collection-method screen. For
 * each action, data and data2 are cast to the types that action expects, so a wrong pairing throws
 * ClassCastException at the first change. Actions other than 0 act only when a box becomes
 * checked, and they uncheck sibling options so the boxes behave like one radio group.
 */
package app.cart

import android.widget.CompoundButton
import app.databinding.CollectionOptionBinding
import app.databinding.ImagePairRowBinding
import app.databinding.ItemIconTextBinding
import extensions.isChecked
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import com.tortalin.firstluxury.presentation.features.cart.checkout.payment_method.SelectPaymentMethodActivity
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity

class ToggleListener(
    val action: Int, val data : Any, val data2 : Any
) : CompoundButton.OnCheckedChangeListener
{
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean)
    {
        when(action)
        {
            // Forwards the item id and the new state to the toggle callback, which CartAdapter
            // supplies as a SelectedItemToggle.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onCheckToggled = data as (Long, Boolean) -> Unit
                val item = data2 as CartItemModel
                onCheckToggled(item.id , isChecked)
            }
            // Actions 1 and 2 both enable confirm and select CREDIT_CARD; this one clears both
            // image options of its row.
            1 -> {
                val activity = data as SelectPaymentMethodActivity
                val binding = data2 as ImagePairRowBinding
                if ((isChecked))
                {
                    activity.binding.confirmButton.isEnabled = true
                    activity.viewModel.selectPaymentMethod(PaymentMethodType.CREDIT_CARD)
                    binding.firstImage.isChecked = false
                    binding.secondImage.isChecked = false
                }
            }
            // Unlike action 1, a single-icon row has only its end icon to clear.
            2 -> {
                val activity = data as SelectPaymentMethodActivity
                val binding = data2 as ItemIconTextBinding
                if ((isChecked))
                {
                    activity.binding.confirmButton.isEnabled = true
                    activity.viewModel.selectPaymentMethod(PaymentMethodType.CREDIT_CARD)
                    binding.iconEnd.isChecked = false
                }
            }
            else -> {
                // Here the binding comes first and the activity second, the reverse of actions 1
                // and 2.
                val binding = data as CollectionOptionBinding
                val activity = data2 as CollectionMethodActivity
                if (isChecked)
                {
                    binding.checkBox.isChecked = false
                    // homeDelivery is set before updateSaveEnabled so that the recompute sees the
                    // new choice.
                    activity.viewModel.homeDelivery = true
                    activity.viewModel.updateSaveEnabled()
                }
            }
        }
    }

}
