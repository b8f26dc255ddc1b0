/*
 * Returns the country list from the consignment repository's getConsignmentLabels. It takes no
 * parameters and returns a plain list, not a Result wrapper.
 */
package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.CountryModel
import repository.ConsignmentRepository

class GetCountryListUseCase(
    private val countryRepository: ConsignmentRepository
) : UseCase<List<CountryModel>, UseCase.UseCaseNoParams>() {

    override suspend fun execute(params: UseCaseNoParams): List<CountryModel> {
        // The shippable countries of the start-up cache.
        return countryRepository.getConsignmentLabels()
    }
}
