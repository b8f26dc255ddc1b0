/*
 * Holds the cart screen's LiveData streams: trigger events start coroutine loads through
 * switchMap, and checkoutSelected checks a selection before sending the order quote into
 * priceData. exchangedPriceData listens to priceData and converts the subtotal when its currency
 * differs from the selected one, or else emits Success(null). Each load reads
 * CurrencyRegistry.selectedCurrency when it runs, so a currency change only shows after a new
 * trigger or selection.
 */
package app.cart

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.domain.interactor.ResultUseCase
import app.purchase2.CartItemPriceUseCase
import app.purchase2.ConvertCurrencyUseCase
import app.purchase2.RefreshCartUseCase
import app.ui.utils.CurrencyRegistry
import app.usecase.ConvertCurrency
import app.usecase.PlaceOrder
import b2.SetPreferredCurrencyUseCase
import com.tortalin.firstluxury.domain.model.CartItemModel
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.CartPriceModel
import com.tortalin.firstluxury.domain.model.CartState
import com.tortalin.firstluxury.domain.model.ExchangeModel
import com.tortalin.firstluxury.domain.model.PaymentMethodType
import com.tortalin.android.core.domain.base.entity.Result

class CartViewModel(
    val cartUseCase: ConvertCurrencyUseCase,
    private val cartItemUseCase: CartItemPriceUseCase,
    val cartPriceUseCase: RefreshCartUseCase,
    val sessionUseCase: SetPreferredCurrencyUseCase,
    private val checkoutUseCase: PlaceOrder,
    private val exchangeUseCase: ConvertCurrency
) : BaseViewModel() {
    val selectedItem = MutableLiveData<CartItemModel>();

    val selectedItemIds = SingleLiveEvent<Any>();

    val refreshTrigger = SingleLiveEvent<Any>();
    /**
     * Each value posted starts a new liveData block, and switchMap drops the previous one, so only
     * the latest refresh reaches cartData; the trigger's value itself is unused.
     */
    val cartData = refreshTrigger.switchMap { trigger -> liveData {
        emit(cartUseCase(viewModelScope, ConvertCurrencyUseCase.Params(CurrencyRegistry.selectedCurrency.code)));
    }};

    // Emits a loading state first, then the item's price in the selected currency.
    val priceTrigger = selectedItem.switchMap{ item -> liveData {
        emit(Result.Loading(null));
        emit(cartItemUseCase(viewModelScope, CartItemPriceUseCase.Params(item, CurrencyRegistry.selectedCurrency.code)));
    }}

    /**
     * Loading(null) is emitted first as a loading marker, the same pattern as
     * priceTrigger.
     */
    val priceChangeTrigger = selectedItemIds.switchMap { itemIds -> liveData {
        emit(Result.Loading(null));
        emit(cartPriceUseCase(viewModelScope, ResultUseCase.NoParams()));
    }}

    private val messages = SingleLiveEvent<String>();

    val messageTrigger = messages;
    private val priceData = MutableLiveData<Result<CartPriceModel?>>();
    val priceResult = priceData;

    // Converts the subtotal from IDR when the price is not in the selected currency.
    val exchangedPriceData = MediatorLiveData<Result<ExchangeModel?>>().apply {
        addSource(priceData) {
            val value = if (it is Result.Success) it.value else null
            // Loading, failure, null and same-currency prices all publish Success(null). Example:
            // a price in IDR with SGD selected converts its subTotal from IDR to SGD, while one
            // already in SGD is not converted.
            if (!(value != null && value.currency != CurrencyRegistry.selectedCurrency.code)) {
                this.value = Result.Success(null);
                return@addSource;
            }
            exchangeUseCase(
                viewModelScope,
                ConvertCurrency.Params("IDR", CurrencyRegistry.selectedCurrency.code, value.subTotal),
                ExchangeResultObserver(this));
        }
    }

    private val checkoutStatus  = MutableLiveData<CartState>(CartState.Initial);
    val cartStatusResult = checkoutStatus;

    fun checkoutSelected(ids: List<Long>) {
        // Reads the cart from the latest cartData result; with no result yet, cart is null and
        // checkout takes the empty path below.
        val cart = cartData.value?.value as CartModel?;
        val checkoutItems = cart?.items?.filterTo(ArrayList()) {
            ids.contains(it.id)
        }

        // An empty or unmatched selection resets the state to Initial and clears the price, which
        // also clears exchangedPriceData.
        if (checkoutItems == null || checkoutItems.isEmpty()) {
            checkoutStatus.value = CartState.Initial;
            priceData.value = Result.Success(null)
            return;
        }
        // Items shipped from different countries cannot be checked out together.
        if (checkoutItems.size > 1) {
            val first = checkoutItems.first();
            for (i in 1 until checkoutItems.size) {
                // Each item is compared with the first; a missing location counts as a null
                // country code, so two items without locations match.
                if (checkoutItems[i].location?.countryCode != first.location?.countryCode) {
                    checkoutStatus.value = CartState.MultipleCountry;
                    priceData.value = Result.Failure()
                    return;
                }
            }
        }
        checkoutStatus.value = CartState.OK;
        // Loading is set before the order call, and it also makes exchangedPriceData emit
        // Success(null) until the result arrives.
        priceData.value = Result.Loading(null);

        val target = checkoutItems.lastOrNull();
        val countryCode = target?.location?.countryCode;
        // Example: a last item from ID with USD selected gives IDR, while IDR selected or another
        // country uses the selected code. Only the last item's country is read, and the check
        // above makes it equal for all items.
        val expectedCurrency = if (countryCode == "ID" && CurrencyRegistry.selectedCurrency.code != "IDR") {
            "IDR"
        } else {
            CurrencyRegistry.selectedCurrency.code
        }
        val paymentMethod = PaymentMethodType.BANK_TRANSFER;
        val checkoutMessageParams = PlaceOrder.Params(
            expectedCurrency, checkoutItems, null, null, paymentMethod.term, null
        );
        checkoutUseCase(viewModelScope, checkoutMessageParams) { priceData.value = it }
    }

    /** The cart's refresh trigger, as the shared refresh listener (SwitchCallbackAdapter) names it. */
    val cartState get() = refreshTrigger

    /** The saved preferred currency, as the currency callback (DispatchFunction kind 8) names it. */
    val priceState = SingleLiveEvent<Result<*>>()
}
