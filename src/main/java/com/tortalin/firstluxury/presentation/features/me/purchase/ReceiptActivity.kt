/*
 * Shows an order receipt. onCreate wires the toolbar, help and timeline buttons to click listeners
 * that receive this activity. It loads the order either from a passed OrderModel or by its id, and
 * observes the view model's order through ReceiptOrderCallback. A collapsible fee breakdown
 * follows the view model's expanded flag, and the payment fee row also depends on the current
 * order's payment method.
 */
package com.tortalin.firstluxury.presentation.features.me.purchase

import android.os.Bundle
import androidx.core.view.isVisible
import app.click.ClickDispatcher2
import app.purchase.ReceiptActionListener
import app.purchase.ReceiptViewModel
import app.ui.common.BindingActivity
import app.ui.extensions.collectIn
import androidx.activity.enableEdgeToEdge
import app.ui.extensions.setupWindowInsets
import app.ui.utils.WhatsAppHelper
import com.tortalin.firstluxury.databinding.ActivityReceiptBinding
import com.tortalin.firstluxury.domain.model.OrderModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReceiptActivity : BindingActivity<ActivityReceiptBinding>(ActivityReceiptBinding::inflate) {

    val viewModel: ReceiptViewModel by viewModel()

    val service: WhatsAppHelper by inject()


    companion object {
        // Passed as the toolbar listener's position, while the help button passes 1 to the same
        // listener type.
        private const val NO_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setupWindowInsets()

        binding.toolbar.setNavigationOnClickListener(ReceiptActionListener(this, NO_POSITION))
        binding.helpButton.setOnClickListener(ReceiptActionListener(this, 1))
        binding.timelineButton.setOnClickListener(ClickDispatcher2(this, 12))

        (intent.extras?.get("ORDER") as? OrderModel)?.let {
            // Runs only when the ORDER extra is an OrderModel; the order_id extra is checked
            // independently, so both loads can run.
            viewModel.onOrderLoad(it)
        }

        (intent.extras?.get("order_id") as? Long)?.let {
            // The safe cast matches only a Long, so an id stored as an Int is skipped.
            viewModel.loadOrder(it)
        }

        viewModel.order.observe(this, ReceiptOrderCallback(this))

        // Fee toggle
        binding.feeSection.btnFeeToggle.setOnClickListener {
            viewModel.toggleFeeBreakdown()
        }

        // Comparing with true treats a null flag as collapsed, so the details stay hidden and the
        // arrow sits at 0 degrees.
        collectIn(viewModel.feeExpanded) { isExpanded ->
            binding.feeSection.groupFeeDetails.isVisible = isExpanded == true
            binding.feeSection.ivFeeArrow.rotation = if (isExpanded == true) 180f else 0f
            // Show payment fee row only for VA / Credit Card
            val isFeeRelevant = viewModel.order.value?.paymentMethod in setOf(
                com.tortalin.firstluxury.domain.model.PaymentMethodType.VIRTUAL_ACCOUNT,
                com.tortalin.firstluxury.domain.model.PaymentMethodType.CREDIT_CARD
            )
            // The order's value is read only when the flag emits; a null order makes isFeeRelevant
            // false and hides the row.
            binding.feeSection.lnPaymentFee.isVisible = isExpanded == true && isFeeRelevant
        }
    }

    /** The view model, for the listeners that take the activity. */
    @JvmName("receiptViewModel")
    fun getViewModel() = viewModel
}
