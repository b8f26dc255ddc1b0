/*
 * Fetches a shipping rate from the cart repository, passing the four Params fields to
 * getShippingRate in the order country code, currency, city, type.
 */
package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.ShippingRateDataModel
import repository.CartRepository

class GetCityOptionsUseCase(
    private val locationRepository: CartRepository
) : UseCase<Result<ShippingRateDataModel>, GetCityOptionsUseCase.Params>() {

    override suspend fun execute(params: Params): Result<ShippingRateDataModel> {
        return locationRepository.getShippingRate(params.countryCode, params.currency, params.city, params.type)
    }

    /**
     * city is the only nullable field and is forwarded even when null.
     */
    data class Params(
        val countryCode: String,
        val currency: String,
        val city: String?,
        val type: String
    )
}
