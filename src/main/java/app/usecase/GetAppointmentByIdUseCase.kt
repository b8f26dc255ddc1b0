package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.OfferRepository

class GetAppointmentByIdUseCase(
    private val offerRepository: OfferRepository
) : ResultUseCase<String, Long>() {

    override suspend fun execute(params: Long): Result<String> {
        // The Long params goes straight to cancelOffer; its Result is returned unchanged.
        return offerRepository.cancelOffer(params)
    }
}
