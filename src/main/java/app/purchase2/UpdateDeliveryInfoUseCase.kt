/*
 * Flattens a CollectionMethodSummary into the arguments CartRepository.updateDeliveryInfo takes,
 * turning an absent country, date or slot part into an empty string.
 */
package app.purchase2

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.CollectionMethodSummary
import javax.inject.Inject
import repository.CartRepository
import logging.Logger2

class UpdateDeliveryInfoUseCase @Inject constructor(
    private val repository: CartRepository
) : ResultUseCase<CartModel, CollectionMethodSummary>() {

    override suspend fun execute(params: CollectionMethodSummary): Result<CartModel> {
        // Slot time comes as "start – end"
        val slot = (params.slotTime)?.split(" – ")?.map { it.trim() }
        Logger2.log("UpdateDeliveryInfoUseCase: $params")

        // A null or false isDoorStep means "pickup", and a slot without the separator becomes the
        // start time with an empty end time.
        return repository.updateDeliveryInfo(
            params.address,
            params.country?.code.orEmpty(),
            params.city,
            if (params.isDoorStep == true) "doorstep" else "pickup",
            params.slotDate.orEmpty(),
            slot?.get(0).orEmpty(),
            if (slot != null && slot.size > 1) slot[1] else "",
            params.postalCode
        )
    }
}
