package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.CountryModel
import repository.ConsignmentRepository

class LoadDefaults(private val repository: ConsignmentRepository) : UseCase<List<CountryModel>, UseCase.UseCaseNoParams>() {
    /**
     * Returns every country of the start-up cache; the no-params argument is ignored.
     */
    override suspend fun execute(params: UseCaseNoParams): List<CountryModel> = repository.getConsignmentSummary()
}
