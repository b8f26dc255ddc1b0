package app.cart

import android.widget.CompoundButton
/* Left out of the build (issue 3): these lines name the consignment screens (issue 12), which are not in the build yet.
import app.consignment.ui.AddItemFragment
import app.databinding.CollectionOptionBinding
*/
import app.databinding.ImagePairRowBinding
import app.databinding.ItemIconTextBinding
import extensions.isChecked
/* Left out of the build (issue 3): these lines name the consignment screens (issue 12), which are not in the build yet.
import app.databinding.MinOfferBinding
*/
import extensions.makeGone
import extensions.makeVisible
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import com.tortalin.firstluxury.presentation.features.cart.checkout.payment_method.SelectPaymentMethodActivity
/* Left out of the build (issue 3): these lines name the consignment screens (issue 12), which are not in the build yet.
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity
*/

/**
 * action picks the branch and fixes the runtime types of data and data2. A mismatch throws
 * ClassCastException only when the box is toggled. In the last branch the order is reversed: the
 * binding is data and the activity is data2.
 */
class ToggleListener(
    val action: Int, val data : Any, val data2 : Any
) : CompoundButton.OnCheckedChangeListener
{
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean)
    {
        when(action)
        {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onCheckToggled = data as (Long, Boolean) -> Unit
                val item = data2 as CartItemModel
                onCheckToggled(item.id , isChecked)
            }
            1 -> {
                val activity = data as SelectPaymentMethodActivity
                val binding = data2 as ImagePairRowBinding
                // Only a check reacts here; the sibling options are unchecked so just one payment
                // choice stays selected.
                if ((isChecked))
                {
                    activity.binding.confirmButton.isEnabled = true
                    activity.viewModel.selectPaymentMethod(PaymentMethodType.CREDIT_CARD)
                    binding.firstImage.isChecked = false
                    binding.secondImage.isChecked = false
                }
            }
            2 -> {
                val activity = data as SelectPaymentMethodActivity
                val binding = data2 as ItemIconTextBinding
                // Unchecking is ignored; checking clears iconEnd so it cannot stay selected
                // alongside this option.
                if ((isChecked))
                {
                    activity.binding.confirmButton.isEnabled = true
                    activity.viewModel.selectPaymentMethod(PaymentMethodType.CREDIT_CARD)
                    binding.iconEnd.isChecked = false
                }
            }
            /* Left out of the build (issue 3): these lines name the consignment screens (issue 12), which are not in the build yet.
            3 -> {
                val fragment = data as AddItemFragment

                val binding = data2 as MinOfferBinding

                val summary = fragment.summary

                summary.setMinOfferPrice(isChecked)

                fragment.onUpdate()

                // There is an error only while checked. It applies when the minimum offer is at
                // least the take-back price (take-back 500 with minimum 500 is an error, 499 is
                // not), or when a minimum exists with no take-back price.
                val isMinOfferPriceError = if (isChecked)
                {
                    if (summary.takeBackPrice != null && summary.minOfferPrice != null &&
                        summary.minOfferPrice!! >= summary.takeBackPrice!!
                    ) true
                    else summary.takeBackPrice == null && summary.minOfferPrice != null
                }
                else false

                with(binding)
                {
                    val itemUpdateVisibilityViews = arrayOf(
                        viewErrorSpace,
                        viewDivider,
                        tvMinOffer,
                        tilMinOffer,
                        viewMinOfferCalculate
                    )

                    if (isChecked)
                    {
                        itemUpdateVisibilityViews.forEach { it.makeVisible() }

                        if (isMinOfferPriceError)
                        {
                            tvMinOfferError.makeVisible()
                        }
                        else tvMinOfferError.makeGone()
                    }
                    else
                    {
                        itemUpdateVisibilityViews.forEach { it.makeGone() }

                        // Clearing the field when unchecked keeps a stale minimum out of the
                        // hidden input.
                        etMinOffer.setText("")
                    }
                }
            }
            else -> {
                val binding = data as CollectionOptionBinding
                val activity = data2 as CollectionMethodActivity
                if (isChecked)
                {
                    // Checking this option unchecks the other collection option and turns on home
                    // delivery.
                    binding.checkBox.isChecked = false
                    activity.viewModel.homeDelivery = true
                    activity.viewModel.updateSaveEnabled()
                }
            }
            */
        }
    }

}
