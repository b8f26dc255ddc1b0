/*
 * Checkout screen for the cart items whose ids arrive in the launching intent, driven by
 * view-model results. A loaded cart fills the item list and the delivery and payment rows, then
 * requests a price, which fills the fee rows. An exchange result shows or hides the estimated
 * amount. The checkout result drives the progress indicator; on success it starts the next screen
 * and finishes this one. The delivery and payment rows open their screens through result
 * launchers, and a RESULT_OK from either is passed on to the view model.
 */
package com.tortalin.firstluxury.presentation.features.cart.checkout

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.cart.ui.CartItemsAdapter
import app.cart.ui.CheckedChangeListener
import app.cart.ui.CheckoutActionListener
import app.cart.ui.CheckoutClickListener
import app.cart.ui.CheckoutTooltipListener
import app.cart.ui.CheckoutViewModel
import app.cart.ui.DialogConfirmPaymentFragment
import app.databinding.CheckoutBinding
import app.ui.common.BindingActivity
import app.ui.utils.CurrencyRegistry
import app.ui.utils.FailureHandler
import app.ui.utils.PaymentMethodLabels
import app.ui.utils.WhatsAppHelper
import app.util.toCurrencySymbol
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.CartPriceModel
import com.tortalin.firstluxury.domain.model.CheckoutResultModel
import com.tortalin.firstluxury.domain.model.ExchangeModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method.DeliveryMethodActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.hostedCheckout.HostedPageCheckoutActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.payment_method.SelectPaymentMethodActivity
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.BankTransferInstructionActivity
import extensions.hide
import extensions.observe
import extensions.show
import formatting.PriceFormatter
import insets.WindowInsetsHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Checkout of the cart items the cart screen selected ("_selected_items", their ids) in the
 * currency it priced them in ("_currency"): the items, the delivery and payment methods (each
 * chosen on its own screen), the price, and the order. A paid-online order goes on to the hosted
 * payment page, a bank transfer to its instructions.
 */
class CheckoutActivity : BindingActivity<CheckoutBinding>(CheckoutBinding::inflate) {

    /**
     * The view model gets the selected ids, or an empty list when the extra is missing. It also
     * gets a currency code, falling back to the currency selected in CurrencyRegistry.
     * parametersOf hands both over in this order.
     */
    val viewModel: CheckoutViewModel by viewModel {
        parametersOf(
            intent.getLongArrayExtra("_selected_items")?.toList().orEmpty(),
            intent.getStringExtra("_currency") ?: CurrencyRegistry.selectedCurrency.code
        )
    }
    /**
     * Kept as a Lazy, so the helper is resolved from Koin only when its value is first read.
     */
    val checkoutServiceLazy: Lazy<WhatsAppHelper> = inject()
    private val failureHandler: FailureHandler by inject()
    /**
     * Created once and refilled on every successful cart result in bindCart.
     */
    private val itemsAdapter = CartItemsAdapter()

    // Each screen answers RESULT_OK with the cart it saved; the cart is then loaded again.
    private val deliveryMethod =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK reaches the view model; any other result code, such as leaving the
            // screen with back, changes nothing.
            if (it.resultCode == RESULT_OK) viewModel.refresh()
        }
    private val paymentMethod =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Unlike the delivery screen, the payment screen's success goes to handleResultOk
            // rather than refresh.
            if (it.resultCode == RESULT_OK) viewModel.handleResultOk()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyWindowInsets(this)
        with(binding) {
            // Each listener class takes this activity and a number that selects the action; what
            // each number does is decided inside those classes.
            toolbar.setNavigationOnClickListener(CheckoutActionListener(this@CheckoutActivity, 1))
            recyclerItems.adapter = itemsAdapter
            deliveryRow.setOnClickListener(CheckoutClickListener(this@CheckoutActivity, 0))
            tvFixedCountry.setOnClickListener(CheckoutActionListener(this@CheckoutActivity, 2))
            tvOverseaHelp.setOnClickListener(CheckoutClickListener(this@CheckoutActivity, 2))
            paymentRow.setOnClickListener(CheckoutActionListener(this@CheckoutActivity, 0))
            infoButton.setOnClickListener(CheckoutTooltipListener(this@CheckoutActivity, 2))
            cbAgree.setOnCheckedChangeListener(CheckedChangeListener(this@CheckoutActivity, 0))
            btnPlaceOrder.setOnClickListener(CheckoutTooltipListener(this@CheckoutActivity, 1))
        }
        observe(viewModel.cart, ::bindCart)
        observe(viewModel.price, ::bindPrice)
        observe(viewModel.exchangeRate, ::bindExchange)
        // A null value disables the button just as false does.
        observe(viewModel.canCheckout) { binding.btnPlaceOrder.isEnabled = it == true }
        // The checkout result is observed through _cartPrice, whose values are
        // Result<CheckoutResultModel>.
        observe(viewModel._cartPrice, ::bindOrder)
    }

    fun openDeliveryMethod() {
        // Does nothing until a cart has loaded successfully. The intent then carries the cart, the
        // location of the first selected item (null when there is none) and the current subtotal,
        // which is null before any price arrives.
        val cart = viewModel.cart.value?.value ?: return
        deliveryMethod.launch(
            Intent(this, DeliveryMethodActivity::class.java)
                .putExtra("_cart", cart)
                .putExtra("_store", viewModel.selectedCartItems()?.firstOrNull()?.location)
                .putExtra("_total_amount", viewModel.price.value?.value?.subTotal)
        )
    }

    fun openPaymentMethod() {
        // Also needs a loaded cart; the selected item ids go along as a long array.
        val cart = viewModel.cart.value?.value ?: return
        paymentMethod.launch(
            Intent(this, SelectPaymentMethodActivity::class.java)
                .putExtra("_cart", cart)
                .putExtra("_items", viewModel.selectedItemIds.toLongArray())
        )
    }

    private fun bindCart(result: Result<CartModel>) {
        when (result) {
            is Result.Success -> {
                // A Success with a null value returns early: the rows keep their old text and no
                // price calculation is requested.
                val cart = result.value ?: return
                itemsAdapter.cartItems = viewModel.selectedCartItems()
                itemsAdapter.notifyDataSetChanged()
                // The delivery text depends on the method. "pickup" shows the city and "doorstep"
                // shows the address and country name, with missing parts as empty strings. Any
                // other value, null included, shows the prompt to choose.
                binding.tvDelivery.text = when (cart.deliveryMethod) {
                    "pickup" -> getString(R.string.checkout_pickup, cart.cityName.orEmpty())
                    "doorstep" -> getString(R.string.checkout_doorstep, cart.address.orEmpty(), cart.country?.name.orEmpty())
                    else -> getString(R.string.checkout_choose)
                }
                binding.tvPayment.text = if (cart.paymentMethod == PaymentMethodType.NONE) {
                    getString(R.string.checkout_choose)
                } else {
                    // The second element of the label pair is the string resource shown for the
                    // chosen method.
                    getString(PaymentMethodLabels.getPaymentMethodLabels(cart.paymentMethod).second)
                }
                // Each successful cart load requests a new price, whose result comes back through
                // bindPrice.
                viewModel.calculatePrice()
            }
            is Result.Failure -> failureHandler.handleFailure(this, result)
            else -> {}
        }
    }

    private fun bindPrice(result: Result<CartPriceModel>) {
        // Loading and failure results return early, leaving the previously shown amounts in place.
        val price = (result as? Result.Success)?.value ?: return
        // All four amounts share the single currency symbol derived from the price result.
        val currency = price.currency.toCurrencySymbol()
        with(binding) {
            tvSubTotal.text = getString(R.string.checkout_sub_total, PriceFormatter.format(currency, price.subTotal))
            tvDeliveryFee.text = getString(R.string.checkout_delivery_fee, PriceFormatter.format(currency, price.deliveryFee))
            tvPaymentFee.text = getString(R.string.checkout_payment_fee, PriceFormatter.format(currency, price.paymentFee))
            tvTotal.text = getString(R.string.checkout_total, PriceFormatter.format(currency, price.totalAmount))
        }
    }

    private fun bindExchange(result: Result<ExchangeModel>?) {
        val exchange = (result as? Result.Success)?.value
        // The estimate row is hidden whenever the latest value is not a Success with a value,
        // including null and Loading.
        binding.tvEstimated.isVisible = exchange != null
        if (exchange != null) {
            binding.tvEstimated.text = getString(
                R.string.estimated_price,
                PriceFormatter.format(exchange.dstCurrency.toCurrencySymbol(), exchange.amount)
            )
        }
    }

    private fun bindOrder(result: Result<CheckoutResultModel>?) {
        when (result) {
            is Result.Loading -> {
                binding.progress.show()
                // Disabled while the order is loading. The canCheckout observer also writes
                // isEnabled, so a new value from it can enable the button again.
                binding.btnPlaceOrder.isEnabled = false
            }
            is Result.Success -> {
                binding.progress.hide()
                // A Success with a null order returns with the progress hidden and stays on this
                // screen.
                val order = result.value ?: return
                // The presence of a payment URL decides the route. With one, the next screen is
                // the hosted payment page, with type 1 for a credit card and 2 for any other
                // method. Without one, it is the bank transfer instructions for the order id.
                val next = if (order.paymentUrl != null) {
                    // The receipt and the kind of payment go with the page to its result screens.
                    Intent(this, HostedPageCheckoutActivity::class.java)
                        .putExtra("_checkout_url", order.paymentUrl)
                        .putExtra("receipt", order.receipt)
                        .putExtra("type", if (order.paymentMethod == PaymentMethodType.CREDIT_CARD) 1 else 2)
                } else {
                    Intent(this, BankTransferInstructionActivity::class.java).putExtra("_order_id", order.orderId)
                }
                startActivity(next)
                // Finishing removes checkout from the back stack, so going back from the next
                // screen does not return here.
                finish()
            }
            is Result.Failure -> {
                binding.progress.hide()
                // After a failure, the button returns to the view model's current canCheckout
                // state rather than simply being enabled.
                binding.btnPlaceOrder.isEnabled = viewModel.canCheckout.value == true
                failureHandler.handleFailure(this, result)
            }
            else -> {}
        }
    }

    /** The confirm dialog's answer: close it and place the order. */
    class ResetErrorAction(private val activity: CheckoutActivity) : () -> Unit {
        /**
         * The dialog is found by the simple class name used as its tag. If it is not showing, the
         * safe call skips the dismiss.
         */
        override fun invoke() {
            (activity.supportFragmentManager
                .findFragmentByTag(DialogConfirmPaymentFragment::class.java.simpleName) as? DialogFragment)
                ?.dismiss()
            activity.viewModel.cartEventSource.value = null
        }
    }
}
