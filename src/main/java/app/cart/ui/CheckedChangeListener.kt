/*
 * Forwards a checkbox state into one of two screens' view models and asks that model to recompute
 * its button state. Mode 0 expects target to be CheckoutActivity and any other mode expects
 * SubmitConsignmentActivity, so a mismatched target makes the cast throw ClassCastException.
 */
package app.cart.ui

import android.widget.CompoundButton
import app.ui.common.BindingActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.CheckoutActivity
import com.tortalin.firstluxury.presentation.features.consignment.SubmitConsignmentActivity

class CheckedChangeListener(
    private val target: BindingActivity<*>,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val act = target as CheckoutActivity
                act.viewModel.isReady = isChecked
                act.viewModel.updateCanCheckout()
            }
            else -> {
                val act = target as SubmitConsignmentActivity
                act.viewModel.agreed = isChecked
                act.viewModel.updateSubmitEnabled()
            }
        }
    }

}
