/*
 * Holds and submits the delivery form state for the checkout delivery screen. On creation it loads
 * the store list and the default country and posts each to its LiveData. countryFromCode looks up
 * a single country on demand. The screen writes country, city, shipOnly and the recipient and
 * address fields directly, then calls updateCanSubmit to recompute submitCard. Setting summary
 * triggers summaryResult, which emits loading and then the submit result.
 */
package delivery.method.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.database.AuthTokenStore
import app.domain.interactor.UseCase as UseCaseParams
import app.purchase2.UpdateDeliveryInfoUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.CollectionMethodSummary
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.StoreModel
import kotlinx.coroutines.launch
import app.usecase.FetchByKey
import app.usecase.GetDefaultCountryUseCase
import usecase.GetStoresUseCase

class DeliveryMethodViewModel constructor(
    val store: StoreModel?,
    private val countryRepository: GetDefaultCountryUseCase,
    private val submitUseCase: UpdateDeliveryInfoUseCase,
    private val countryCodeRepository: FetchByKey,
    private val preferences: AuthTokenStore,
    private val storeRepository: GetStoresUseCase,
) : BaseViewModel() {
     /**
      * Each new value starts a fresh submit in summaryResult, and only while summaryResult has an
      * active observer.
      */
     val summary: MutableLiveData<CollectionMethodSummary> =
        MutableLiveData()

    val submitCard = MutableLiveData<Boolean>()

    private val countryByCode = MutableLiveData<CountryModel>()

    /**
     * This is the same object as countryByCode, not a read-only view, so outside code can post to
     * it too.
     */
    val countryByCodeLiveData: MutableLiveData<CountryModel> = countryByCode

    private val defaultCountry = MutableLiveData<CountryModel>()

    val defaultCountryLiveData: MutableLiveData<CountryModel> = defaultCountry

    /**
     * selectCity derives cities from this list, so while it is null, cities also becomes null.
     */
    var stores : List<StoreModel>? = null

    var cities : ArrayList<String>? = null

    var country: CountryModel? = null

    var city : String? = null

    var shipOnly: Boolean? = null

    // Emits a loading state first, then the result of submitting the summary
    val summaryResult: LiveData<Result<CartModel>> = run {
        val loading: Result<CartModel>? = Result.Loading(null)
        summary.switchMap { summary ->
            liveData {
                if (loading != null) {
                    emit(loading)
                }
                // switchMap follows only the block for the latest summary, so earlier submits no
                // longer reach observers.
                val result = submitUseCase.invoke(viewModelScope, summary!!)
                emit(result)
            }
        }
    }

    val storeList = MutableLiveData<List<StoreModel>>()

    val storeListLiveData: MutableLiveData<List<StoreModel>> = storeList

    /**
     * Read once from preferences when the view model is built, so later changes in the store are
     * not picked up.
     */
    var recipientName = preferences.getUserName()

    var recipientPhone = preferences.getUserPhone()

    var address = ""

    var zipCode = ""

    /**
     * Rebuilds cities from every store that has a city, keeping their order and any duplicates.
     * For example, stores in Jakarta, none and Jakarta give [Jakarta, Jakarta]. The list does not
     * depend on the city argument.
     */
    fun selectCity(city: String?) {
        this.city = city
        this.cities = stores?.filter {
            it.city != null
        }?.map {
            it.city.orEmpty()
        }?.let {
            ArrayList(it)
        }
        updateCanSubmit()
    }

    fun countryFromCode(countryCode: String) {
        viewModelScope.launch {
            // A null lookup result posts null, and any non-CountryModel result makes the cast
            // throw inside the coroutine.
            countryByCode.postValue(countryCodeRepository.invoke(viewModelScope, countryCode) as CountryModel?)
        }
    }

    init {
        viewModelScope.launch {
            val stores = storeRepository.invoke(viewModelScope, UseCaseParams.UseCaseNoParams())
            storeList.postValue(stores)
            // The default country is posted only after the store fetch returns, because both calls
            // run one after another in this coroutine.
            defaultCountry.postValue(countryRepository.invoke(viewModelScope, UseCaseParams.UseCaseNoParams()))
        }
    }

    /**
     * Submission needs both country and shipOnly set. When shipOnly is true, name and phone must
     * be non-empty, and when the country matches the store's, address and zip code must be too.
     * Example: shipOnly false, same country, address filled and zipCode empty posts false, while
     * the same inputs with another country post true.
     */
    fun updateCanSubmit() {
        if (country != null && shipOnly != null) {
            val countryEqual = country?.code == store?.countryCode
            val shipOnly = shipOnly ?: false
            val telephoneNotO = if (!shipOnly) {
                true
            } else {
                recipientName.isNotEmpty() && recipientPhone.isNotEmpty()
            }
            if (countryEqual) {
                submitCard.postValue(address.isNotEmpty()
                        && zipCode.isNotEmpty()
                        && telephoneNotO)
            } else {
                submitCard.postValue(telephoneNotO)
            }
        } else {
            submitCard.postValue(false)
        }
    }

}
