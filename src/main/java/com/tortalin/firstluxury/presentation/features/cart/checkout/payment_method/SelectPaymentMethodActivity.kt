/*
 * Lets the user pick how to pay for a cart received in the "_cart" extra, and returns the updated
 * cart to the caller under the same key. onCreate first subscribes to the view model's results,
 * then seeds the view model with the cart's current method. It shows one of two option rows,
 * chosen by the country code of a selected cart item. Each row's listeners keep its options
 * mutually exclusive and push every choice to the view model. The confirm button calls
 * viewModel.confirm(), and a Success result finishes the screen with RESULT_OK.
 */
package com.tortalin.firstluxury.presentation.features.cart.checkout.payment_method

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.ActivitySelectPaymentMethodBinding
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.ui.common.BindingActivity
import app.ui.utils.FailureHandler
import extensions.collect
import extensions.isChecked
import extensions.setOnCheckedChangeListener
import androidx.activity.enableEdgeToEdge
import helpers.handleInsets
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.PaymentMethodViewModel
import com.tortalin.android.core.domain.base.entity.Result

/**
 * The layout binding is created by BindingActivity from the inflate function passed here and read
 * as `binding` throughout onCreate.
 */
class SelectPaymentMethodActivity : BindingActivity<ActivitySelectPaymentMethodBinding>(
    ActivitySelectPaymentMethodBinding::inflate
) {

    /**
     * Holds the currently chosen PaymentMethodType; every option listener writes to it, and
     * confirm() acts on it.
     */
    val viewModel: PaymentMethodViewModel by viewModel()
    private val errorHandler: FailureHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.enableEdgeToEdge()
        this.handleInsets()

        // The collector is set up before the extras are read, so results from confirm() are always
        // observed; Loading disables confirm, and both Success and Failure enable it again.
        this.collect(viewModel.results) { result ->
            when (result) {
                is Result.Loading -> {
                    this.binding.confirmButton.isEnabled = false
                }
                is Result.Success -> {
                    this.binding.confirmButton.isEnabled = true
                    val intent = Intent().apply {
                        // Reusing the "_cart" key that carried the input lets the caller read the
                        // result with the same key it used to send the cart.
                        putExtra("_cart", result.value)
                    }
                    this.setResult(Activity.RESULT_OK, intent)
                    this.finish()
                }
                is Result.Failure -> {
                    this.binding.confirmButton.isEnabled = true
                    this.errorHandler.handleFailure(this, result)
                }
            }
        }

        // If the extras or the cart are missing, neither option row is made visible and the view
        // model is not seeded, though the toolbar and confirm listeners below are still set.
        this.intent.extras?.getParcelable<CartModel>("_cart")?.let { cart ->
            this.viewModel.setPaymentMethod(cart.paymentMethod)
            // NONE means no method is chosen yet, so confirm starts enabled only when the cart
            // already carries one.
            this.binding.confirmButton.isEnabled = cart.paymentMethod != PaymentMethodType.NONE

            val items = this.intent.extras?.getLongArray("_items")?.toList()
            // Picks the first cart item, in cart order, whose id is listed in "_items"; e.g.
            // "_items" [7, 9] with cart ids 3, 9, 7 gives the item with id 9. A missing "_items"
            // makes the test false for every item, so item is null.
            val item = cart.items.firstOrNull { items?.contains(it.id) == true }

            // A null item or location fails this test, so those carts fall through to the
            // two-option itemIconRow.
            if (item?.location?.countryCode == "ID") {
                this.binding.imagePairRow.root.visibility = View.VISIBLE

                // Pre-checks the option matching the cart's method; any other method, including
                // NONE, leaves all three unchecked.
                when (cart.paymentMethod) {
                    PaymentMethodType.BANK_TRANSFER -> {
                        this.binding.imagePairRow.apply {
                            label.isChecked = false
                            firstImage.isChecked = true
                            secondImage.isChecked = false
                        }
                    }
                    PaymentMethodType.CREDIT_CARD -> {
                        this.binding.imagePairRow.apply {
                            label.isChecked = true
                            firstImage.isChecked = false
                            secondImage.isChecked = false
                        }
                    }
                    PaymentMethodType.VIRTUAL_ACCOUNT -> {
                        this.binding.imagePairRow.apply {
                            label.isChecked = false
                            firstImage.isChecked = false
                            secondImage.isChecked = true
                        }
                    }
                    else -> {
                        this.binding.imagePairRow.apply {
                            label.isChecked = false
                            firstImage.isChecked = false
                            secondImage.isChecked = false
                        }
                    }
                }

                // Each listener reacts only to becoming checked. It re-sets all three states so
                // that exactly one stays checked, then records the method and enables confirm.
                this.binding.imagePairRow.label.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        this.binding.imagePairRow.apply {
                            label.isChecked = true
                            firstImage.isChecked = false
                            secondImage.isChecked = false
                        }

                        this.viewModel.setPaymentMethod(PaymentMethodType.CREDIT_CARD)
                        this.binding.confirmButton.isEnabled = true
                    }
                }

                this.binding.imagePairRow.firstImage.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        this.binding.imagePairRow.apply {
                            label.isChecked = false
                            firstImage.isChecked = true
                            secondImage.isChecked = false
                        }

                        this.viewModel.setPaymentMethod(PaymentMethodType.BANK_TRANSFER)
                        this.binding.confirmButton.isEnabled = true
                    }
                }

                this.binding.imagePairRow.secondImage.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        this.binding.imagePairRow.apply {
                            label.isChecked = false
                            firstImage.isChecked = false
                            secondImage.isChecked = true
                        }

                        this.viewModel.setPaymentMethod(PaymentMethodType.VIRTUAL_ACCOUNT)
                        this.binding.confirmButton.isEnabled = true
                    }
                }
            } else {
                this.binding.itemIconRow.root.visibility = View.VISIBLE

                // This row offers only credit card and bank transfer, so a cart holding
                // VIRTUAL_ACCOUNT starts with both options unchecked here.
                when (cart.paymentMethod) {
                    PaymentMethodType.BANK_TRANSFER -> {
                        this.binding.itemIconRow.apply {
                            subtitleText.isChecked = false
                            iconEnd.isChecked = true
                        }
                    }
                    PaymentMethodType.CREDIT_CARD -> {
                        this.binding.itemIconRow.apply {
                            subtitleText.isChecked = true
                            iconEnd.isChecked = false
                        }
                    }
                    else -> {
                        this.binding.itemIconRow.apply {
                            subtitleText.isChecked = false
                            iconEnd.isChecked = false
                        }
                    }
                }

                // Same pattern as the three-option row, applied to two options: subtitleText
                // selects CREDIT_CARD and iconEnd selects BANK_TRANSFER.
                this.binding.itemIconRow.subtitleText.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        this.binding.itemIconRow.apply {
                            subtitleText.isChecked = true
                            iconEnd.isChecked = false
                        }

                        this.viewModel.setPaymentMethod(PaymentMethodType.CREDIT_CARD)
                        this.binding.confirmButton.isEnabled = true
                    }
                }

                this.binding.itemIconRow.iconEnd.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        this.binding.itemIconRow.apply {
                            subtitleText.isChecked = false
                            iconEnd.isChecked = true
                        }

                        this.viewModel.setPaymentMethod(PaymentMethodType.BANK_TRANSFER)
                        this.binding.confirmButton.isEnabled = true
                    }
                }

                // Formats the current moment in the Asia/Singapore zone as 12-hour time with a
                // marker; e.g. 14:05 there renders as "02:05PM", with the marker text taken from
                // the default locale.
                val date = Date()
                val timeZone = TimeZone.getTimeZone("Asia/Singapore")
                val sdf = SimpleDateFormat("hh:mma", Locale.getDefault())
                sdf.timeZone = timeZone
                val sdfFormattedDateTime = sdf.format(date)

                this.binding.itemIconRow.titleText.text = "Current time in SG: $sdfFormattedDateTime"
                // Resets the chosen method to NONE and disables confirm; the checked states of
                // subtitleText and iconEnd are not changed by this handler.
                this.binding.itemIconRow.iconStart.setOnClickListener {
                    this.viewModel.setPaymentMethod(PaymentMethodType.NONE)
                    this.binding.confirmButton.isEnabled = false
                }
            }
        }

        // Finishing without setResult gives the caller Activity's default RESULT_CANCELED and no
        // "_cart" data.
        this.binding.toolbar.setNavigationOnClickListener {
            this.finish()
        }

        // The outcome of confirm() is not handled here; it arrives through the results collector
        // set up at the top of onCreate.
        this.binding.confirmButton.setOnClickListener {
            this.viewModel.confirm()
        }
    }
}
