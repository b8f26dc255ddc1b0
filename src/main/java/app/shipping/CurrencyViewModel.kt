/*
 * Holds the shipping-rate screen's chosen country and its rate result, and requests rates whenever
 * the country changes. The init block posts a Country derived from countryCode ("SG" or "ID"),
 * then registers RatesRequestHandler, so every Country value, from that post or from
 * updateCountry, starts a use-case call whose RatesCallback writes into rates. When
 * selectedCurrency is null, the currency comes from CurrencyRegistry for the country code. When
 * type is null, it defaults to "oversea".
 */
package app.shipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortalin.android.core.domain.base.entity.Result as Resource
import app.ui.utils.CurrencyRegistry
import app.usecase.GetCityOptionsParams
import app.usecase.GetCityOptionsUseCase
import app.publish.invokeWithCallback
import com.tortalin.firstluxury.domain.model.ShippingRateDataModel

class CurrencyViewModel(
    val countryCode: String?,
    val city: String?,
    val selectedCurrency: String?,
    val type: String?,
    private val useCase: GetCityOptionsUseCase
) : ViewModel() {

    enum class Country(private val code: String) {
        Singapore("SG"),
        Indonesia("ID");

        fun getCode() = this.code
    }

    val _country: MutableLiveData<Country> = MutableLiveData()

    val country: LiveData<Country> = _country

    private val _rates = MutableLiveData<Resource<ShippingRateDataModel>>()

    val rates: LiveData<Resource<ShippingRateDataModel>> = _rates

    private inner class RatesRequestHandler(private val ratesData: MutableLiveData<Resource<ShippingRateDataModel>>) :
        (Country) -> Unit {

        override fun invoke(selection: Country) {

            val countryCode = selection.getCode()

            val currency =
                selectedCurrency ?: CurrencyRegistry.getCurrencyCodeForCountry(countryCode)

            useCase.invokeWithCallback(
                scope = viewModelScope,
                params = GetCityOptionsParams(
                    countryCode = countryCode,
                    currency = currency,
                    city = city,
                    type = type ?: "oversea"
                ),
                callback = RatesCallback(ratesData = ratesData)
            )
        }
    }

    init {

        val initialCountry = if (countryCode == "SG") {
            Country.Singapore
        } else if (countryCode == "ID") {
            Country.Indonesia
        } else null

        // Without a known country the rates wait for the user's tab selection
        initialCountry?.let { _country.postValue(it) }

        // This observer has no lifecycle owner, so it is always active and receives every Country
        // value, including one posted before registration, and each value starts a request.
        country.observeForever(RatesRequestHandler(ratesData = _rates))
    }

    fun updateCountry(selection: Country) {

        // Assigning value must happen on the main thread, and the change reaches
        // RatesRequestHandler synchronously.
        _country.value = selection
    }
}
