/*
 * Holds the checkout screen state. It loads the cart through a currency use case, narrows it with
 * CartAdjuster to the selected ids, and derives canCheckout. Pricing has two paths: each
 * cartEventSource event starts a switchMap pass into _cartPrice, while calculatePrice writes a
 * loading result and then the PlaceOrder callback result into _price. Every _price change goes
 * through CurrencyConversionHandler, which fills exchangeRate.
 */
package app.cart.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.purchase2.ConvertCurrencyUseCase
import app.purchase2.CreateOrderUseCase
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.CartPriceModel
import com.tortalin.firstluxury.domain.model.ExchangeModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import kotlinx.coroutines.launch
import com.tortalin.android.core.domain.base.entity.Result
import app.usecase.CartAdjuster
import app.usecase.ConvertCurrency
import app.usecase.PlaceOrder

class CheckoutViewModel(
    val selectedItemIds: List<Long>,
    val currency: String,
    val deliveryOptionsUseCase: CreateOrderUseCase,
    private val cartUseCase: ConvertCurrencyUseCase,
    private val paymentUseCase: PlaceOrder,
    private val cartItemsUseCase: CartAdjuster,
    val exchangeUseCase: ConvertCurrency
) : BaseViewModel() {

    private val _cart = MutableLiveData<Result<CartModel>>()
    /**
     * Exposes the same mutable instance as _cart, so outside writes change what updateCanCheckout
     * and calculatePrice read.
     */
    val cart: MutableLiveData<Result<CartModel>> = _cart

    val cartEventSource = SingleLiveEvent<Any>()
    val canCheckout = MutableLiveData<Boolean?>()
    val exchangeRate = MediatorLiveData<Result<ExchangeModel>?>()
    /**
     * Extra gate for canCheckout; in this class it is read only by updateCanCheckout, so setting
     * it takes effect when that method next runs.
     */
    var isReady: Boolean = false

    /**
     * Each cartEventSource event starts a new pricing LiveData, and every pass emits
     * Result.Loading(null) first.
     */
    val _cartPrice = cartEventSource.switchMap(
        CartSwitchMapFunction(Result.Loading(null), this)
    )

    private val _price = MutableLiveData<Result<CartPriceModel>>()
    val price: MutableLiveData<Result<CartPriceModel>> = _price

    init {
        // Registered in init so every _price value, the Loading one included, reaches the
        // conversion handler while exchangeRate has active observers.
        exchangeRate.addSource(
            _price,
            CurrencyConversionHandler(this, exchangeRate)
        )
        // The load starts on construction, so cart holds no value until this coroutine finishes.
        fetchCart()
    }

    fun fetchCart() {
        viewModelScope.launch {
            val response =
                cartUseCase(viewModelScope, ConvertCurrencyUseCase.Params(currency))
            val cartInfo = response.value
            // A response without a cart is stored as it is and skips the adjuster;
            // updateCanCheckout then gives false, because the null country code fails the first
            // check.
            if (cartInfo == null) {
                _cart.value = response
                updateCanCheckout()
                return@launch
            }
            val adjustedCart = cartItemsUseCase(
                viewModelScope,
                CartAdjuster.CartAdjustParams(
                    cart = cartInfo,
                    selectedItems = selectedItemIds
                )
            )
            // Only the adjusted cart is published, wrapped in a new Success.
            _cart.value = Result.Success(adjustedCart)
            updateCanCheckout()
        }
    }

    fun selectedCartItems(): List<CartItemModel>? {
        return _cart.value?.value?.items
            ?.filter { selectedItemIds.contains(it.id) }
    }

    fun updateCanCheckout() {
        val cartItems = _cart.value?.value?.items?.filter { selectedItemIds.contains(it.id) }

        // Only the first selected item's location counts: if the cart's country is X and the first
        // item's country is X, the transaction is local even when later items are elsewhere.
        val selectedLocation = cartItems?.firstOrNull()?.location
        val isLocalTransaction =
            selectedLocation?.countryCode?.equals(_cart.value?.value?.countryCode) == true
        val hasValidDeliveryMethod = _cart.value?.value?.isValidDeliveryMethod(isLocalTransaction)
        val sameCountry = _cart.value?.value?.countryCode
        val validPaymentMethod = _cart.value?.value?.paymentMethod != PaymentMethodType.NONE

        // True only with a non-empty cart country code, a delivery method valid for the local or
        // non-local case, a payment method other than NONE, and isReady set.
        canCheckout.value =
            sameCountry.isNullOrEmpty().not() &&
                    hasValidDeliveryMethod == true &&
                    validPaymentMethod &&
                    isReady
    }

    /** Loads the cart again, after the delivery method was saved. */
    fun refresh() = fetchCart()

    /** Loads the cart again, after the payment method was saved. */
    fun handleResultOk() = fetchCart()

    /** DispatchLambda's name for the price: it hands on every result of the price inquiry. */
    @Suppress("UNCHECKED_CAST")
    val priceState get() = _price as MutableLiveData<Result<*>>

    /**
     * Prices the selected items with the cart's delivery and payment method (the price inquiry);
     * nothing while the cart has not loaded.
     */
    fun calculatePrice() {
        // Returns without any change when no cart is loaded; after this check the selected items
        // are never null, though they may be empty.
        val cart = _cart.value?.value ?: return
        val items = selectedCartItems() ?: return
        _price.value = Result.Loading(null)
        // An empty payment term is sent as null; the callback writes each result into _price,
        // which also triggers the currency conversion.
        paymentUseCase(
            viewModelScope,
            PlaceOrder.Params(
                currency, items, cart.countryCode, cart.deliveryMethod,
                cart.paymentMethod.term.ifEmpty { null }, cart.cityName
            )
        ) { _price.value = it }
    }
}
