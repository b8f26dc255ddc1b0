/*
 * Publishes each received rates list into the target LiveData by setting value, which LiveData
 * only permits on the main thread.
 */
package app.consignment.rates

import androidx.lifecycle.MutableLiveData
import com.tortalin.firstluxury.domain.model.ConsignmentRateModel

class RatesLiveDataUpdater(private val target: MutableLiveData<List<ConsignmentRateModel>>) :
    Function1<List<ConsignmentRateModel>, Unit> {

    override fun invoke(rates: List<ConsignmentRateModel>) {
        target.value = rates
    }
}
