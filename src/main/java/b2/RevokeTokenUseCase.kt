/*
 * Saves the given string as the store country through the repository and returns nothing.
 */
package b2

import app.domain.interactor.UseCase
import repository.UserRepository

class RevokeTokenUseCase constructor(
    private val repository: UserRepository
) : UseCase<Unit, String>() {

    override suspend fun execute(params: String) {
        repository.saveStoreCountry(params)
    }

}
