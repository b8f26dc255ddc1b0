/*
 * Holds the collection-method form (country, delivery mode, address, contact fields and city) plus
 * the store and country data loaded at creation. Click listeners write the plain var fields
 * directly and then call updateSaveEnabled, which turns them into the saveEnabled flag the screen
 * observes. Save results go through saveEnabledEvents, which saveEvents and mutableSaveEnabled
 * expose as the same object.
 */
package collectionmethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.tortalin.firstluxury.domain.model.CollectionMethodSummary
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.StoreModel
import app.database.AuthTokenStore
import app.domain.interactor.UseCase
import kotlinx.coroutines.launch
import provider.ResourceProvider
import app.purchase2.UpdateDeliveryInfoUseCase
import com.tortalin.android.core.domain.base.entity.Result
import app.usecase.FetchByKey
import usecase.StoreRepository

class CollectionMethodViewModel(
    private val repository: UpdateDeliveryInfoUseCase,
    private val countryRepository: FetchByKey,
    val settings: AuthTokenStore,
    private val resources: ResourceProvider,
    private val storeRepository: StoreRepository
) : BaseViewModel() {

    /**
     * Has no value until updateSaveEnabled first runs.
     */
    val saveEnabled = MutableLiveData<Boolean>()
    val saveEnabledEvents = SingleLiveEvent<Result<Boolean>>()
    /**
     * This is the same instance as saveEnabledEvents, not a copy.
     */
    val saveEvents: SingleLiveEvent<Result<Boolean>> = saveEnabledEvents

    private val countryLiveData = MutableLiveData<CountryModel?>()
    val country: LiveData<CountryModel?> = countryLiveData

    val storesLiveData = MutableLiveData<List<StoreModel>>()
    val stores: LiveData<List<StoreModel>> = storesLiveData

    init {
        // The switched live data is created but never observed
        val updateLiveData = MutableLiveData<CollectionMethodSummary>()
        updateLiveData.switchMap {
             liveData {
                 emit(Result.Loading(null))
                 emit(repository(viewModelScope, it))
             }
        }
    }

    var selectedCountry: CountryModel? = null
    var homeDelivery: Boolean? = null
    /**
     * Read once from settings at construction and then edited by the screen, so later changes to
     * settings are not picked up.
     */
    var streetAddress = settings.street
    var zipCode = settings.zipCode
    var contactName = ""
    var contactPhone = ""
    var selectedCity: String? = null
    var cities: ArrayList<String>? = null
    var storeList: ArrayList<StoreModel>? = null

    /**
     * Runs after the properties declared above it, because Kotlin initializes in declaration
     * order. The store list is posted first. For the "other_countries" setting, country is
     * published as null and no fetch is made.
     */
    init {
        viewModelScope.launch {
            storesLiveData.postValue(storeRepository(viewModelScope, UseCase.UseCaseNoParams()))
            if(settings.countryCode == "other_countries"){
                countryLiveData.value = null
            } else {
                countryLiveData.value = countryRepository(viewModelScope, settings.countryCode) as CountryModel?
            }
        }
    }

    @JvmName("selectCity")
    fun setSelectedCity(city: String?) {
        selectedCity = city
        // cities is rebuilt from storeList on every call, and stores without a city are dropped.
        // While storeList is null, cities stays null and the city picker does not open.
        cities = storeList?.mapNotNull {
            it.city
        } as ArrayList<String>?
        updateSaveEnabled()
    }

    /**
     * Example: chosen code SG, settings code SG, homeDelivery true, street filled and zip empty
     * gives false. With homeDelivery false and a different country it gives true without checking
     * the contact fields, which are required only when the chosen country matches the settings
     * country.
     */
    fun updateSaveEnabled() {
        selectedCountry?.let {
            if(homeDelivery != null) {
                val isAllowed = it.code == settings.countryCode
                // True needs both address fields. False needs none, and null never reaches this
                // point because the check above excludes it.
                val detailsOk = when (homeDelivery) {
                    true -> streetAddress.isNotEmpty()
                            && zipCode.isNotEmpty()
                    else -> true
                }
                saveEnabled.value = detailsOk.let { isOk ->
                    if (isAllowed) isOk
                            && contactName.isNotEmpty()
                            && contactPhone.isNotEmpty()
                    else isOk
                }
            } else {
                saveEnabled.value = false
            }
        } ?: run {
            saveEnabled.value = false
        }
    }

    /** Reads the stores again. */
    fun loadStoreList() {
        // Unlike the init block, this sets value directly, which must happen on the main thread.
        // viewModelScope runs there by default.
        viewModelScope.launch { storesLiveData.value = storeRepository(viewModelScope, UseCase.UseCaseNoParams()) }
    }

    /** The save result events, under the name the save callback (DispatchFunction kind 9) posts to. */
    val mutableSaveEnabled get() = saveEnabledEvents
}
