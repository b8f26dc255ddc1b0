package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.OfferRepository

class GetAppointmentByIdUseCase(
    private val offerRepository: OfferRepository
) : ResultUseCase<Boolean, Long>() {

    override suspend fun execute(params: Long): Result<Boolean> {
        // The Long params goes straight to validatePriceChange; its Result is returned unchanged.
        return offerRepository.validatePriceChange(params)
    }
}
