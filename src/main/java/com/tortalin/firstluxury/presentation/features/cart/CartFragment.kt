/*
 * Shows the shopping cart: the item list with selection, the subtotal, a price estimated in
 * another currency, checkout and an empty state. onViewCreated routes each result stream of the
 * Koin-provided CartViewModel to a bind method, which sets spinners, the checkout button and
 * visibility. Cart results pass through renderCart, which also reports the current selection back
 * via checkoutSelected. That selection lives in the activity-scoped cartStore. Every reload is
 * requested by writing refreshTrigger: on view creation, on swipe, on a message, from the
 * adapter's onUpdate and after a currency change.
 */
package com.tortalin.firstluxury.presentation.features.cart

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.ui.common.BindingFragment
import app.cart.CartAdapter
import app.cart.CartClickListener
import app.cart.CartItemDialogFragment
import app.cart.CartViewModel
import app.publish.DispatchFunction
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.CartPriceModel
import com.tortalin.firstluxury.domain.model.CartState
import com.tortalin.firstluxury.domain.model.ExchangeModel
import app.util.toCurrencySymbol
import databinding.FragmentCartBinding
import app.consignment.ui.DiscardDialogFragment
import extensions.collect
import extensions.hide
import extensions.show
import formatting.PriceFormatter
import app.handlers.CartViewModel as CartSelectionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.utils.CurrencyRegistry
import app.ui.utils.FailureHandler

class CartFragment : BindingFragment<FragmentCartBinding>(CartFragmentBindingInflater),
    DiscardDialogFragment.OnOptionSelectedListener {

    /**
     * Scoped to this fragment by Koin; the stream collections made in onViewCreated are tied to
     * the current view's binding.
     */
    val viewModel by viewModel<CartViewModel>()
    /**
     * Taken from the activity, so the selected item ids outlive this fragment's view and are read
     * again on every render, checkout and selection change.
     */
    val cartStore: CartSelectionViewModel by lazy { requireActivity().getViewModel() }
    private val errorHandler by inject<FailureHandler>()
    /**
     * Built once per fragment instance, so it outlives each view; this is why onDestroyView
     * detaches it from the RecyclerView.
     */
    private val cartAdapter = CartAdapter(
        onRemoveClick = ::onRemoveItemClicked,
        onUpdate = ::onDealEnd,
        onSelectionChanged = ::onSelectedItemChanged
    )

    override fun onDestroyView() {
        // Clearing the adapter before the view goes away stops the long-lived adapter from keeping
        // a reference to the destroyed RecyclerView.
        binding?.recyclerCart?.adapter = null
        super.onDestroyView()
        viewModel.refreshTrigger.value = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("CartFragment", "CartFragment onViewCreated")

        // binding is nullable; the !! relies on the view existing, which holds from here until
        // onDestroyView.
        binding!!.apply {
            recyclerCart.adapter = cartAdapter
            // Full cart loads go to bindCartResult, which renders on success and keeps the last
            // list on failure.
            collect(viewModel.cartData, ::bindCartResult)
            // Results from this stream carry a whole CartModel on success and re-render the cart,
            // with progress shown while loading.
            collect(
                viewModel.priceTrigger,
                ::bindRemoveCartItemResult
            )
            // Only toggles the spinner and checkout button; these results never re-render the
            // list.
            collect(
                viewModel.priceChangeTrigger,
                ::bindPriceChangeResult
            )
            // Any message just asks for a reload; the message content is not used here.
            collect(
                viewModel.messageTrigger,
                {
                    viewModel.refreshTrigger.value = null
                }
            )
            collect(
                viewModel.priceResult,
                ::bindCartPrice
            )
            collect(
                viewModel.exchangedPriceData,
                ::bindEstimatedPrice
            )
            collect(
                viewModel.cartStatusResult,
                ::bindCartState
            )
            collect(viewModel.priceState, ::bindCurrencyResult)
            // The arguments are built at tap time, so they hold the selection and currency as they
            // are at that moment.
            checkoutButton.setOnClickListener {
                findNavController().navigate(R.id.checkout, checkoutArgs())
            }

            actionButton.setOnClickListener {
                findNavController().navigate(R.id.home)
            }

            val refreshColors = intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.orange)
            )
            // The spread passes the one-element array as the varargs of setColorSchemeColors.
            swipeRefresh.setColorSchemeColors(*refreshColors)
            swipeRefresh.setOnRefreshListener {
                viewModel.refreshTrigger.value = null
            }

            infoButton.setOnClickListener {
                tooltip.isVisible = !tooltip.isVisible
            }

            // The title shows the selected currency code, and tapping it opens the currency selector.
            headerBinding.titleView.setOnClickListener(CartClickListener(this@CartFragment, 1))

        }
        // The cart loads as its view is made (each time the tab shows it).
        viewModel.refreshTrigger.value = null
    }

    /**
     * A null model is shown as an empty cart. The adapter is redrawn in full because both the
     * items and selectedIds change. With 3 items the subtitle gets "3" and the header shows; with
     * 0 it hides. When isUpdatedPrice is true the price-change dialog opens, and the early return
     * leaves tvPriceChange visible.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun renderCart(cartModel: CartModel?) {
        binding!!.apply {
            val list = cartModel?.items ?: listOf()
            cartAdapter.submitItems(list)
            // Selection comes from the activity store, not from the model, so it survives reloads
            // that bring the same items back.
            cartAdapter.selectedIds = cartStore.selectedItems
            cartAdapter.notifyDataSetChanged()
            val cartItemCount = cartModel?.items?.size ?: 0
            headerBinding.apply {
                subtitleView.text = getString(R.string.cart_subtitle, cartItemCount.toString())
                titleView.text = CurrencyRegistry.selectedCurrency.code
                root.isVisible = cartItemCount > 0
            }

            // Runs on every render, even for a null model, so the totals follow the selection as
            // it stands after the list changes.
            viewModel.checkoutSelected(cartStore.selectedItems)
            if (cartModel != null) {
                if (cartModel.items.isEmpty()) {
                    viewCartCheckout.hide()
                    viewEmpty.show()
                } else {
                    viewCartCheckout.show()
                    viewEmpty.hide()
                }
                if (cartModel.isUpdatedPrice == true) {
                    tvPriceChange.show()
                    val title = getString(R.string.price_change)
                    val okText = getString(R.string.ok)
                    DiscardDialogFragment().apply {
                        setOnOptionSelectedListener(this@CartFragment)
                        arguments = Bundle().apply {
                            // Must match the branch in onOptionSelected; this is the only way the
                            // confirmation is recognised.
                            putInt("code", 111)
                            putString("title", title)
                            putString("message", "")
                            putString("positive", okText)
                        }
                    }.also { f ->
                        val tag = "discard_dialog"
                        val ft = childFragmentManager.beginTransaction()
                        // Any dialog left under the same tag is removed first, so repeated
                        // price-change results show one dialog, not a stack.
                        val prev = childFragmentManager.findFragmentByTag(tag)
                        if (prev != null) {
                            ft.remove(prev)
                        }
                        ft.addToBackStack(null)
                        // Not cancelable, so the dialog closes only through its button, which
                        // reaches onOptionSelected.
                        f.isCancelable = false
                        f.show(ft, tag)
                    }
                    return@apply
                }
                tvPriceChange.hide()
            } else {
                viewCartCheckout.hide()
                viewEmpty.show()
            }
        }
    }

    override fun onOptionSelected(code: Int) {
        // Only code 111 is handled; any other code is ignored.
        when (code) {
            // Price-change dialog confirmed
            111 -> {
                viewModel.selectedItemIds.value = null
            }
        }

    }

    /**************************************************/
    /* Click Methods */
    /**************************************************/

    private fun onRemoveItemClicked(cartItemModel: CartItemModel) {
        val activity = requireActivity()
        // The dialog invokes this with the item to remove; the cart comes back without it.
        val callback: (CartItemModel) -> Unit = { item ->
            viewModel.selectedItem.value = item
        }
        val fragment: DialogFragment = CartItemDialogFragment(cartItemModel, callback)
        val ft = activity.supportFragmentManager.beginTransaction()
        // Uses the activity's fragment manager and its own tag, so it never replaces the
        // price-change dialog held by childFragmentManager.
        val prev = activity.supportFragmentManager.findFragmentByTag("cart_remove_item_dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        // The user has to answer the dialog; back or outside taps don't dismiss it.
        fragment.isCancelable = false
        fragment.show(ft, "cart_remove_item_dialog")
    }

    /**
     * The adapter's onUpdate callback; it requests a full reload.
     */
    private fun onDealEnd() {
        viewModel.refreshTrigger.value = null
    }

    private fun onSelectedItemChanged() {
        // Same call renderCart makes, so the totals track checkbox changes without a reload.
        viewModel.checkoutSelected(cartStore.selectedItems)
    }

    /**************************************************/
    /* VM Methods */
    /**************************************************/

    private fun bindCartResult(result: Result<*>) {
        // A Success value that is not a CartModel throws ClassCastException at the cast. Loading
        // falls to the empty branch, so the swipe spinner keeps its state until Success or
        // Failure.
        binding!!.apply {
            when (result) {
                is Result.Success<*> -> {
                    renderCart(result.value as CartModel?)
                    swipeRefresh.isRefreshing = false
                }

                is Result.Failure -> {
                    // On failure the visibility follows what the adapter already shows, not the
                    // failed result: an earlier list stays on screen and the error is reported
                    // over it.
                    if (cartAdapter.currentItems().isEmpty()) {
                        viewCartCheckout.hide()
                        viewEmpty.show()
                    } else {
                        viewCartCheckout.show()
                        viewEmpty.hide()
                    }
                    errorHandler.handleFailure(requireActivity(), result)
                    swipeRefresh.isRefreshing = false
                }

                else -> {}
            }
        }
    }

    private fun bindRemoveCartItemResult(result: Result<*>) {
        // Checkout is disabled for the whole Loading phase and enabled again on both Success and
        // Failure.
        binding!!.apply {
            when (result) {
                is Result.Loading -> {
                    progressCart.show()
                    checkoutButton.isEnabled = false
                }

                is Result.Success<*> -> {
                    progressCart.hide()
                    checkoutButton.isEnabled = true

                    renderCart(result.value as CartModel?)
                }

                is Result.Failure -> {
                    progressCart.hide()
                    checkoutButton.isEnabled = true
                    errorHandler.handleFailure(requireActivity(), result)
                }
            }
        }
    }

    private fun bindPriceChangeResult(result: Result<*>) {
        // Same spinner and button handling as bindRemoveCartItemResult, but a Success does not
        // touch the list.
        binding!!.apply {
            when (result) {
                is Result.Loading -> {
                    progressCart.show()
                    checkoutButton.isEnabled = false
                }

                is Result.Success<*> -> {
                    progressCart.hide()
                    checkoutButton.isEnabled = true
                }

                is Result.Failure -> {
                    progressCart.hide()
                    checkoutButton.isEnabled = true
                    errorHandler.handleFailure(requireActivity(), result)
                }
            }
        }
    }

    private fun bindCartPrice(result: Result<*>?) {
        binding!!.apply {
            // result may be null and its value is cast to CartPriceModel?. Example: Success with
            // subTotal 120.5 and a currency gives PriceFormatter.format(symbol, 120.5); Failure
            // without a subtotal gives "-"; null or Loading without a subtotal gives "0". The
            // symbol falls back to the selected currency.
            val cartPriceModel = result?.value as CartPriceModel?
            val currency = cartPriceModel?.currency
            val currencyText = if (cartPriceModel != null && currency != null) {
                currency.toCurrencySymbol()
            } else {
                CurrencyRegistry.selectedCurrency.symbol
            }
            val subTotal = cartPriceModel?.subTotal

            val isCartEventSource = result is Result.Loading
            tvSubTotal.text = when {
                subTotal != null -> PriceFormatter.format(
                    currencyText,
                    subTotal
                )
                result is Result.Failure -> "-"
                else -> "0"
            }

            // During Loading the text is hidden and the spinner takes its place.
            tvSubTotal.isGone = isCartEventSource
            progressSubtotal.isVisible = isCartEventSource
        }
    }

    private fun bindEstimatedPrice(result: Result<*>?) {
        binding!!.apply {
            val exchangeModel = result?.value as ExchangeModel?
            val currency = exchangeModel?.dstCurrency
            val currencyText = if (exchangeModel != null && currency != null) {
                currency.toCurrencySymbol()
            } else {
                CurrencyRegistry.selectedCurrency.symbol
            }
            // A missing amount defaults to 0.00, but the group is hidden in that case anyway.
            val subTotal = exchangeModel?.amount ?: 0.00
            val priceText =
                getString(
                    R.string.estimated_price,
                    PriceFormatter.format(
                        currencyText,
                        subTotal
                    )
                )
            estimatedPrice.text = priceText
            // Visible only for a Success with a non-null value. Loading, Failure, null and
            // Success(null) all hide the group.
            groupEstimatedPrice.isGone =
                (result is Result.Success<*> && result.value == null) || result !is Result.Success<*>
        }
    }

    private fun bindCartState(it: CartState) {
        binding!!.apply {
            // Checkout is enabled only for OK, and the country error shows only for
            // MultipleCountry; other states disable checkout and hide the error.
            checkoutButton.isEnabled = it == CartState.OK
            tvErrorDifferenceCountries.isGone = it != CartState.MultipleCountry
        }
    }

    /**
     * What CheckoutActivity reads: the ids of the selected items and the currency their price came
     * in (the selected currency until a price has loaded).
     */
    private fun checkoutArgs() = Bundle().apply {
        putLongArray("_selected_items", cartStore.selectedItems.toLongArray())
        putString("_currency", viewModel.priceResult.value?.value?.currency ?: CurrencyRegistry.selectedCurrency.code)
    }

    /** The currency chosen in the currency selector (CartClickListener) becomes the user's preferred one. */
    fun applyCurrency(code: String) {
        DispatchFunction(this, 7).invoke(code)
    }

    /** A saved currency (DispatchFunction kind 8) becomes the shown one, and the cart loads again in it. */
    private fun bindCurrencyResult(result: Result<*>) {
        // Anything but a Success with a String value returns early and changes nothing.
        val currency = (result as? Result.Success<*>)?.value as String? ?: return
        CurrencyRegistry.selectCurrency(currency)
        // The currency is selected before the reload, so renderCart's title and the fallback
        // symbols read the new one.
        viewModel.refreshTrigger.value = null
    }
}
