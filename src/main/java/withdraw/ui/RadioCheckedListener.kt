/*
 * Reacts when a radio button becomes checked on one of four screens, clearing that button's
 * sibling options and passing the choice to the screen's view model. The action code picks the
 * screen, and the untyped binding and activity are then cast to that screen's types. These casts
 * run before isChecked is tested, so a mismatched code throws ClassCastException on the first
 * event of either kind. Each branch ignores unchecks. For actions 0 to 2, RadioUncheckedListener
 * handles the opposite button and writes the opposite value to the same state.
 */
package withdraw.ui

import android.widget.CompoundButton
import app.databinding.ActivitySelectPaymentMethodBinding
import app.databinding.CardListItemBinding
import app.databinding.CollectionOptionBinding
import app.databinding.ImagePairRowBinding
import app.databinding.ItemIconTextBinding
import app.databinding.PublishItemBinding4
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method.DeliveryMethodActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.payment_method.SelectPaymentMethodActivity
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawActivity
import com.google.android.material.radiobutton.MaterialRadioButton

class RadioCheckedListener(
    private val action: Int,
    private val binding: Any,
    private val activity: Any,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (action) {
            0 -> {
                val bind = (binding as CardListItemBinding)
                val withDrawActivity = activity as WithDrawActivity

                // The sibling may also carry one of these listeners. If it does, unchecking it
                // here reaches that listener with isChecked false, which it ignores, so the two
                // listeners do not trigger each other in a loop.
                if (isChecked) {
                    (bind.secondSection as MaterialRadioButton).isChecked = false
                    // In WithDrawViewModel.updateSubmitState, deliveryOptionFlag true counts as
                    // pickup chosen, so bankCode and accountNumber become required before submit
                    // is enabled.
                    with(withDrawActivity.viewModel) {
                        deliveryOptionFlag = true
                        updateSubmitState()
                    }
                }
            }

            1 -> {
                val bind = (binding as PublishItemBinding4)
                val deliveryMethodActivity = activity as DeliveryMethodActivity

                if (isChecked) {
                    (bind.pickupOption as MaterialRadioButton).isChecked = false
                    with(deliveryMethodActivity.deliveryMethodViewModel) {
                        // shipOnly true marks the ship option. RadioUncheckedListener action 1
                        // sets it back to false when pickup is checked.
                        shipOnly = true
                        updateCanSubmit()
                    }
                }
            }

            2 -> {
                // For actions 2 and 3 the two roles swap: the binding argument carries the
                // activity, and the activity argument carries the row binding.
                val selectPaymentMethodActivity = binding as SelectPaymentMethodActivity
                val bind = (activity as ImagePairRowBinding)

                // Both bank-transfer branches enable continue and record BANK_TRANSFER before
                // clearing the other options in their row. The action 3 row clears only
                // otherOption.
                if (isChecked) {
                    (selectPaymentMethodActivity.binding as ActivitySelectPaymentMethodBinding).continueButton.isEnabled = true

                    selectPaymentMethodActivity.viewModel.setPaymentMethod(PaymentMethodType.BANK_TRANSFER)
                    (bind.otherOption as MaterialRadioButton).isChecked = false
                    (bind.virtualAccountOption as MaterialRadioButton).isChecked = false
                }
            }

            3 -> {
                val selectPaymentMethodActivity = binding as SelectPaymentMethodActivity
                val bind = (activity as ItemIconTextBinding)

                if (isChecked) {
                    (selectPaymentMethodActivity.binding as ActivitySelectPaymentMethodBinding).continueButton.isEnabled = true

                    selectPaymentMethodActivity.viewModel.setPaymentMethod(PaymentMethodType.BANK_TRANSFER)
                    (bind.otherOption as MaterialRadioButton).isChecked = false
                }
            }

            else -> {
                // The else branch catches every code other than 0 to 3, so any unknown code is
                // treated as the collection screen.
                val bind = (binding as CollectionOptionBinding)
                val collectionMethodActivity = activity as CollectionMethodActivity

                if (isChecked) {
                    bind.homeDeliveryOption.isChecked = false
                    with(collectionMethodActivity.collectionMethodViewModel) {
                        homeDelivery = false
                        updateSaveEnabled()
                    }
                }
            }
        }
    }
}
