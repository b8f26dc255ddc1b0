/*
 * Converts offer amounts for the make-offer sheet between the item's currency and the currency of
 * its location's country. When the two differ, it fetches one rate at start to convert the minimum
 * offer, and fetches it again, debounced, for each typed price. Otherwise typed prices pass
 * through unchanged. Results leave through LiveData that the fragment observes.
 */
package app.makeoffer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.usecase.ConvertCurrency
import app.publish.execute
import com.tortalin.firstluxury.domain.model.ExchangeModel
import app.ui.utils.CurrencyRegistry
import com.tortalin.firstluxury.domain.model.PublishItemModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MakeOfferViewModel(
    val argItem: PublishItemModel,
    private val exchanger: ConvertCurrency
) : BaseViewModel() {

    /**
     * True when the item's currency differs from the one CurrencyRegistry gives for its location's
     * country. In this code it is set only in init.
     */
    val needExchange = MutableLiveData<Boolean>()

    val mutableMinOfferOriginal = MutableLiveData<Double?>()

    val minOfferOriginal: LiveData<Double?> = mutableMinOfferOriginal

    /**
     * Holds the pending delayed conversion so that the next keystroke can cancel it.
     */
    private var fetchJob: Job? = null
    private val mutableApproximatePrice = MutableLiveData<Double?>()

    val approximatePrice: LiveData<Double?> = mutableApproximatePrice

    init {
        needExchange.value =
            argItem.currency != CurrencyRegistry.getCurrencyCodeForCountry(argItem.location.countryCode)
        if (needExchange.value == true) {
            // This asks for one unit of the local currency expressed in the item's currency, and
            // divides the minimum by that rate; a minimum of 1000.0 at rate 0.5 gives 2000.0. A
            // result without data leaves minOfferOriginal null.
            exchanger(
                viewModelScope,
                ConvertCurrency.Params(
                    srcCurrency = CurrencyRegistry.getCurrencyCodeForCountry(argItem.location.countryCode),
                    dstCurrency = argItem.currency,
                    amount = 1.0
                )
            ) { result ->
                result.data?.let { exchange ->
                    mutableMinOfferOriginal.value = argItem.minOfferPriceWithFee?.div((exchange as ExchangeModel).rate)
                }
            }
        }
    }

    /**
     * Without exchange, the typed price is published as is, so the fragment compares it directly
     * with the item's minimum.
     */
    fun onOfferPriceChanged(price: Long) {
        if (needExchange.value == true) {
            getApproximatePrice(price.toDouble())
        } else {
            mutableApproximatePrice.value = price.toDouble()
        }
    }

    private fun getApproximatePrice(price: Double) {
        // Debounce API request
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // Because the previous job was cancelled first, a price followed by another keystroke
            // within 500 ms never reaches the request; only the last pause fetches.
            delay(500)
            val params = ConvertCurrency.Params(
                srcCurrency = CurrencyRegistry.getCurrencyCodeForCountry(argItem.location.countryCode),
                dstCurrency = argItem.currency,
                amount = 1.0
            )
            // The same one-unit rate is fetched again and the typed price is divided by it, so 300
            // at rate 0.5 gives 600.0. A result without data leaves the previous approximate price
            // in place.
            exchanger.execute(viewModelScope, params).data?.let { converted ->
                mutableApproximatePrice.value = price / (converted as ExchangeModel).rate
            }
        }
    }

    /** The offered item, under the name the exchange callback (DispatchFunction kind 2) reads. */
    val item get() = argItem
}
