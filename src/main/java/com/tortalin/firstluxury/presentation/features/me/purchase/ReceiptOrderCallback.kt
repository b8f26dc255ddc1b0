/*
 * Fills the receipt screen's views from each order the observed data emits. Every amount is
 * written as the order's currency code, a space, then the formatted number, so item lines, fees
 * and total share one form.
 */
package com.tortalin.firstluxury.presentation.features.me.purchase

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.OrderModel
import formatting.PriceFormatter
import formatting.formatReceipt

/** Shows a loaded order on its receipt: number, status, items, fees, total and where it goes. */
class ReceiptOrderCallback(private val activity: ReceiptActivity) : Observer<OrderModel> {

    override fun onChanged(value: OrderModel) {
        val price = { amount: Double -> "${value.currency} ${PriceFormatter.format(amount)}" }
        with(activity.binding) {
            receiptNumber.text = formatReceipt(value.receiptNumber)
            receiptStatus.setText(value.status.title)
            // The old item lines are removed first, so a second emission replaces the list instead
            // of appending to it.
            receiptItems.removeAllViews()
            value.items.forEach { item ->
                receiptItems.addView(TextView(activity).apply {
                    text = activity.getString(R.string.receipt_item_line, item.brand, item.model, price(item.sellingPrice))
                })
            }
            feeSection.tvSubtotal.text = price(value.subtotal)
            feeSection.tvDeliveryFee.text = price(value.deliveryFee)
            feeSection.tvPaymentFee.text = price(value.paymentFee)
            receiptTotal.text = price(value.totalAmount)
            // A missing address or postal code is left out without a stray space; with both null
            // the text is empty.
            receiptAddress.text = listOfNotNull(value.address, value.postalCode).joinToString(" ")
            // The button shows only when the order has at least one history entry; a null history
            // counts as empty.
            timelineButton.isVisible = !value.history.isNullOrEmpty()
        }
    }
}
