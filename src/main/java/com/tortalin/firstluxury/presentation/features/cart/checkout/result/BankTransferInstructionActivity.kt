/*
 * Shows bank-transfer payment instructions for one order. The order, or its id, is taken from the
 * intent extras and handed to ResultViewModel. The screen then observes the view model's result
 * flow. Each successful result fills the horizontal item list, the receipt label, the proof-upload
 * button and the WhatsApp contact text. It also shows one of two bottom sections, chosen by the
 * first item's country code. Failed results go to FailureHandler.
 */
package com.tortalin.firstluxury.presentation.features.cart.checkout.result

import app.cart.ui.OrderItemAdapter
import app.listing.DispatchClickListener
import app.ui.common.BindingActivity
import extensions.applyEdgeToEdge
import extensions.applyWindowInsets
import extensions.observe
import formatting.formatReceipt
import com.tortalin.android.core.domain.base.entity.Result
import app.ui.utils.FailureHandler
import app.ui.utils.WhatsAppHelper
import app.ui.utils.ClickableSpans.applyColoredClickableSpans
import viewmodel.ResultViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityBankTransferInstructionBinding
import com.tortalin.firstluxury.domain.model.OrderModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BankTransferInstructionActivity : BindingActivity<ActivityBankTransferInstructionBinding>(
    ActivityBankTransferInstructionBinding::inflate,
) {
    private val whatsApp: WhatsAppHelper by inject()
    private val failureHandler: FailureHandler by inject()

    private val viewModel: ResultViewModel by viewModel()
    /**
     * One adapter lives for the whole activity; each successful emission replaces its order rather
     * than creating a new adapter.
     */
    private val adapter = OrderItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()
        applyWindowInsets()
        setupViews()
        setupObservers()

    }

    private fun setupViews() {

        binding.toolbar.setNavigationOnClickListener { finish() }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            this.adapter = this@BankTransferInstructionActivity.adapter
        }

        // Each extra is used only if it has the expected type; a missing or wrong-typed value is
        // skipped silently. If both extras are present, setOrder runs before setOrderById.
        intent.extras?.get("_order")?.let {
            if (it is OrderModel) {
                viewModel.setOrder(it)
            }
        }

        intent.extras?.get("_order_id")?.let {
            if (it is Long) {
                viewModel.setOrderById(it)
            }
        }
    }

    private fun setupObservers() {
        // Only Success with non-null data updates the views; Success with null data and any state
        // other than Failure do nothing.
        observe(viewModel.resultFlow) {
            when (it) {
                is Result.Success -> {
                    it.data?.let { order ->
                        adapter.order = order
                        // The whole order is swapped at once, so the entire data set is refreshed
                        // rather than single positions.
                        adapter.notifyDataSetChanged()

                        // Setup section 2

                        with(binding.secondSectionBinding) {

                            label.text = formatReceipt(order.receiptNumber)
                            label.setOnClickListener(DispatchClickListener(6, order, this@BankTransferInstructionActivity))

                            firstImage.setOnClickListener {
                                Intent(this@BankTransferInstructionActivity,
                                    SendProofActivity::class.java
                                ).apply {
                                    // The full order object travels to SendProofActivity under its
                                    // ARGS_ORDER key, so that screen gets the order without
                                    // looking it up again.
                                    putExtra(SendProofActivity.ARGS_ORDER, order)
                                    startActivity(this)
                                }
                            }
                        }
                        // Setup WhatsApp contact section
                        with(binding.firstSectionBinding) {
                            // This card always messages the same fixed number, whatever the
                            // order's country.
                            cardView.setOnClickListener {
                                whatsApp.sendMessage("+65 8000 0000")
                            }
                            // The country comes only from the first item. "ID" selects the
                            // Indonesian number; an empty item list, a null location or any other
                            // code falls back to the other number.
                            val number =
                                if (order.items.firstOrNull()?.location?.countryCode == "ID")
                                    "+62 811-0000-0000"
                                else
                                    "+65 8000 0000"
                            val text = getString(R.string.whatsapp_needs_more, number)
                            titleView.text = text
                            // Spans are applied to text that is already set, so this must come
                            // after the assignment above; the chosen number inside the formatted
                            // string becomes tappable.
                            titleView.applyColoredClickableSpans(
                                number to View.OnClickListener { whatsApp.sendMessage(number) }
                            )
                        }

                        // Setup Bottom buttons
                        order.items.firstOrNull()?.location?.countryCode.let { code ->
                            if (code == "ID") {
                                binding.secondSectionBinding.secondImage.setText(R.string.pay_through_bank_indonesia)
                                // this section for Indonesia
                                binding.headerBinding.root.visibility = View.VISIBLE
                                binding.headerBinding.primaryView.setOnClickListener {
                                    RedirectionUtils.openBCAWebPage(it.context)
                                }

                            } else {
                                binding.secondSectionBinding.secondImage.setText(R.string.contact_us_for_more)
                                // this section for all other countries
                                binding.sectionBinding.root.visibility = View.VISIBLE

                                binding.sectionBinding.firstPane.setOnClickListener {
                                    RedirectionUtils.openTelegramPage(it.context)
                                }

                                binding.sectionBinding.secondPane.setOnClickListener {
                                    whatsApp.sendMessage("+65 8000 0000")
                                }
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    // The activity is passed along with the failure, so the handler can act on
                    // this screen.
                    failureHandler.handleFailure(this, it)
                }
                else -> {}
            }
        }

    }
}
