/*
 * Writes each rate result delivered by the use case into the given MutableLiveData by assigning
 * value, so it must run on the main thread.
 */
package app.shipping

import androidx.lifecycle.MutableLiveData
import com.tortalin.android.core.domain.base.entity.Result as Resource
import com.tortalin.firstluxury.domain.model.ShippingRateDataModel

class RatesCallback(private val ratesData: MutableLiveData<Resource<ShippingRateDataModel>>) :
    (Resource<ShippingRateDataModel>) -> Unit {

    override fun invoke(rates: Resource<ShippingRateDataModel>) {

        ratesData.value = rates
    }
}
