package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.ConsignmentRepository

class GetCountryListUseCase(
    private val countryRepository: ConsignmentRepository
) : UseCase<Result<Map<String, String>>, UseCase.UseCaseNoParams>() {

    override suspend fun execute(params: UseCaseNoParams): Result<Map<String, String>> {
        // The label map from getConsignmentLabels is returned unchanged, so errors stay inside the
        // Result.
        return countryRepository.getConsignmentLabels()
    }
}
