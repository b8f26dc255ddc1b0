/*
 * Picks a default country: the current user's own country when its code is "ID", otherwise the
 * consignment repository's default.
 */
package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.CountryModel
import repository.ConsignmentRepository
import repository.UserRepository

class GetDefaultCountryUseCase(
    private val countryRepository: ConsignmentRepository,
    private val userRepository: UserRepository
) : UseCase<CountryModel?, UseCase.UseCaseNoParams>() {

    override suspend fun execute(params: UseCaseNoParams): CountryModel? {
        return run()
    }

    suspend fun run(): CountryModel? {
        // getCurrentUser is called with false. A null value or countryModel makes the code null,
        // which falls to the else branch.
        val countryModel = userRepository.getCurrentUser(false).value?.countryModel
        return when(countryModel?.code) {
            "ID" -> {
                countryModel
            }
            else -> {
                countryRepository.getDefaultCountry()
            }
        }
    }
}
