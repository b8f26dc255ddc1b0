package app.consignment.rates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.usecase.GetCountryStores
import com.tortalin.firstluxury.domain.model.ConsignmentRateModel

/**
 * The consignment rates sheet: the rates of the country chosen on its tabs, or of sellerCountry
 * alone when one is given.
 */
class RatesViewModel(
    sellerCountry: String?,
    getCountryStore: GetCountryStores,
) : BaseViewModel() {

    enum class Country(val countryCode: String) { Singapore("SG"), Indonesia("ID") }

    /** The one country whose rates show, without tabs; null when the tabs choose. */
    val countryFilter: String? = sellerCountry

    val getCountryStores: GetCountryStores = getCountryStore

    private val country = MutableLiveData<Country>()
    val selectedCountry: LiveData<Country> = country

    private val rateList = MutableLiveData<List<ConsignmentRateModel>>()
    val rates: LiveData<List<ConsignmentRateModel>> = rateList

    private val loadRates = RatesStateHandler(this, rateList)

    init {
        updateSelection(if (countryFilter == Country.Indonesia.countryCode) Country.Indonesia else Country.Singapore)
    }

    fun updateSelection(selection: Country) {
        country.value = selection
        loadRates(selection)
    }
}
