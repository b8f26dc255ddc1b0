package b2

import app.domain.interactor.UseCase
import repository.UserRepository

class LogoutUseCase constructor(
    private val repository: UserRepository
) : UseCase<Boolean, UseCase.UseCaseNoParams>() {

    /**
     * Returns the repository's Boolean as is; nothing else happens here.
     */
    override suspend fun execute(params: UseCaseNoParams): Boolean {
        return repository.logout()
    }



}
