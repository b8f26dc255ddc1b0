/*
 * Creates a delivery for an inventory item and shapes the request by country and delivery kind.
 * For SG, a doorstep request sends the address, postal code and pickup slot, and any other SG
 * request drops the address and postal code. Every other country goes as doorstep with the address
 * and postal code and drops the pickup slot.
 */
package app.usecase

import app.domain.interactor.UseCase
import repository.OfferRepository
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.DeliveryModel

class SubmitDeliveryRequest(private val repository: OfferRepository) :
    UseCase<Result<DeliveryModel>, SubmitDeliveryRequest.DeliveryParams>() {

    data class DeliveryParams(
        val countryCode: String,
        val inventoryId: Long,
        val isDoorStep: Boolean,
        val address: String?,
        val postalCode: String?,
        val pickUpDate: String?,
        val pickupFromTime: String?,
        val pickupToTime: String?
    )

    override suspend fun execute(params: DeliveryParams): Result<DeliveryModel> {
        /**
         * The country code is compared exactly, so a lowercase "sg" takes the non-SG branch.
         */
        return if (params.countryCode == "SG") {
            if (params.isDoorStep)
                repository.createDelivery(
                    params.inventoryId, params.countryCode, true, params.address,
                    params.postalCode, params.pickUpDate, params.pickupFromTime, params.pickupToTime
                )
            else
                repository.createDelivery(
                    params.inventoryId, params.countryCode, false, null, null, params.pickUpDate,
                    params.pickupFromTime, params.pickupToTime
                )
        } else {
            // params.isDoorStep is ignored here; true is always sent.
            repository.createDelivery(
                params.inventoryId, params.countryCode, true, params.address, params.postalCode,
                null, null, null
            )
        }
    }

}
