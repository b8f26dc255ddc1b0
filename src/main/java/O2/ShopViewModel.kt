/*
 * Loads the shop's home screen data in one coroutine and publishes it through LiveData. The steps
 * run in order: load the currency list into the shared CurrencyRegistry, publish the store
 * country, then publish and select the user's currency. Last, it requests the home sections for
 * that country and currency. The pending-payment result is requested separately, and refresh and
 * currencyCodeChange both rerun the whole load.
 */
package O2

import com.tortalin.android.core.domain.base.entity.Result
import app.domain.interactor.UseCase
import app.base.BaseViewModel
import app.usecase.GetHomeUseCase
import V1.GetUserSessionUseCase
import app.ui.utils.CurrencyRegistry
import Z1.GetActiveStoreBoundSessionUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import b2.GetUserStoreCountry
import b2.RevokeTokenUseCase
import b2.SetPreferredCurrencyUseCase
import b2.UserCurrencyUseCase
import com.tortalin.firstluxury.domain.model.HomeItemModel
import com.tortalin.firstluxury.domain.model.StoreCountry
import kotlinx.coroutines.launch

class ShopViewModel(
    private val configUseCase: GetHomeUseCase,
    private val pendingPaymentUseCase: GetActiveStoreBoundSessionUseCase,
    private val storeCountryUseCase: GetUserStoreCountry,
    private val userCurrencyUseCase: UserCurrencyUseCase,
    val productRepository: SetPreferredCurrencyUseCase,
    val cartRepository: RevokeTokenUseCase,
    private val homeItemsUseCase: GetUserSessionUseCase
) : BaseViewModel() {

    private val _homeItems = MutableLiveData<Result<List<HomeItemModel>>>()
    val homeItems: LiveData<Result<List<HomeItemModel>>> = _homeItems

    private val _storeCountry = MutableLiveData<StoreCountry>()
    val storeCountry: LiveData<StoreCountry> = _storeCountry

    private val _currencyCode = MutableLiveData<String>()
    val currencyCode: LiveData<String> = _currencyCode

    // Requested once, when the view model is created
    val pendingPaymentResult = liveResult {
        pendingPaymentUseCase.invoke(viewModelScope, UseCase.UseCaseNoParams())
    }

    fun loadHomeData() {
        // Each call launches a new coroutine in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            val currencies = homeItemsUseCase.invoke(viewModelScope, UseCase.UseCaseNoParams())
            // The registry is shared beyond this view model. The list is stored before
            // selectCurrency is called below.
            CurrencyRegistry.currencies = currencies

            val storeCountry = storeCountryUseCase.invoke(viewModelScope, UseCase.UseCaseNoParams())
            _storeCountry.value = storeCountry

            val userCurrency = userCurrencyUseCase.invoke(viewModelScope, UseCase.UseCaseNoParams())
            _currencyCode.value = userCurrency
            CurrencyRegistry.selectCurrency(userCurrency)

            // A null store country sends an empty country code. For example, currency "EUR" with
            // no country requests Params("", "EUR").
            _homeItems.value = configUseCase.invoke(
                viewModelScope,
                GetHomeUseCase.Params(
                    storeCountry?.countryCode ?: "", userCurrency
                )
            )
        }
    }

    // FilterDealItemsAction reads the home sections under this name.
    val homeItemsLiveData get() = homeItems

    /** After the store country or the currency changed, the shop loads again in it. */
    fun currencyCodeChange(result: Any?) = loadHomeData()

    /** The shop's swipe-to-refresh, as the shared refresh listener (SwitchCallbackAdapter) names it. */
    fun refresh() = loadHomeData()
}
