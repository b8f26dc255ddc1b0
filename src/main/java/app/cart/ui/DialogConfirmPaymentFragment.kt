/*
 * Shows a payment confirmation dialog bound through DialogConfirmPaymentInflater. The
 * constructor's title, message and amount fill the text views once the view exists; cancel
 * dismisses the dialog, while confirm calls onConfirm without dismissing it.
 */
package app.cart.ui

import android.os.Bundle
import android.view.View
import app.databinding.DialogConfirmPaymentBinding
import dialog.BaseBindingDialogFragment

class DialogConfirmPaymentFragment(
    private val title: String,
    private val message: String,
    private val amount: String,
    val onConfirm: () -> Unit
): BaseBindingDialogFragment<DialogConfirmPaymentBinding>(DialogConfirmPaymentInflater) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            tvTitle.text = title
            tvDesctiption.text = message
            tvPrice.text = amount
            bCancel.setOnClickListener {
                dismiss()
            }
            bConfirm.setOnClickListener {
                onConfirm()
            }
        }
    }
}
