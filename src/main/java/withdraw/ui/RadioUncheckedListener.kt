/*
 * Handles a check on the second button of each pair used by RadioCheckedListener. It clears the
 * first button and writes the opposite value to the same view-model state. Actions 0 and 1 set
 * deliveryOptionFlag or shipOnly to false and re-run the submit check. Action 2 records
 * VIRTUAL_ACCOUNT, enables continue and clears the other two payment options. Any other action
 * code does nothing, and so does every uncheck.
 */
package withdraw.ui

import android.widget.CompoundButton
import app.databinding.ActivitySelectPaymentMethodBinding
import app.databinding.CardListItemBinding
import app.databinding.ImagePairRowBinding
import app.databinding.PublishItemBinding4
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method.DeliveryMethodActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.payment_method.SelectPaymentMethodActivity
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawActivity
import com.google.android.material.radiobutton.MaterialRadioButton

class RadioUncheckedListener(
    private val action: Int,
    private val binding: Any,
    private val activity: Any,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (action) {
            0 -> {
                val bind = (binding as CardListItemBinding)
                val withDrawActivity = activity as WithDrawActivity

                // deliveryOptionFlag false is the non-pickup choice. In Singapore this lets
                // updateSubmitState pass without bankCode and accountNumber, though accountHolder
                // and a time slot are still needed.
                if (isChecked) {
                    (bind.firstSection as MaterialRadioButton).isChecked = false
                    with(withDrawActivity.viewModel) {
                        deliveryOptionFlag = false
                        updateSubmitState()
                    }
                }
            }

            1 -> {
                val bind = (binding as PublishItemBinding4)
                val deliveryMethodActivity = activity as DeliveryMethodActivity

                if (isChecked) {
                    (bind.shipOption as MaterialRadioButton).isChecked = false
                    with(deliveryMethodActivity.deliveryMethodViewModel) {
                        shipOnly = false
                        updateCanSubmit()
                    }
                }
            }

            2 -> {
                // As in RadioCheckedListener, the binding argument carries the activity here, and
                // the activity argument carries the row binding.
                val selectPaymentMethodActivity = binding as SelectPaymentMethodActivity
                val bind = (activity as ImagePairRowBinding)

                if (isChecked) {
                    (selectPaymentMethodActivity.binding as ActivitySelectPaymentMethodBinding).continueButton.isEnabled = true

                    selectPaymentMethodActivity.viewModel.setPaymentMethod(PaymentMethodType.VIRTUAL_ACCOUNT)
                    (bind.otherOption as MaterialRadioButton).isChecked = false
                    (bind.bankTransferOption as MaterialRadioButton).isChecked = false
                }
            }
        }
    }
}
