/*
 * Maps a payment method type to a pair of string resource ids, with the message first and the
 * method label second; any other type gets payment_success for both.
 */
package app.ui.utils

import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PaymentMethodType

object PaymentMethodLabels {
    fun getPaymentMethodLabels(paymentMethodType: PaymentMethodType): Pair<Int, Int> {
        return when (paymentMethodType) {
            PaymentMethodType.BANK_TRANSFER -> R.string.transfer_message to R.string.payment_method_bank_transfer
            PaymentMethodType.VIRTUAL_ACCOUNT -> R.string.virtual_account_message to R.string.payment_method_virtual_account
            PaymentMethodType.CREDIT_CARD -> R.string.credit_card_message to R.string.payment_method_credit_card
            else -> R.string.payment_success to R.string.payment_success
        }
    }
}
