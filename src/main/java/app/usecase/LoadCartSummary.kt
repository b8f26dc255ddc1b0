package app.usecase

import app.domain.interactor.UseCase
import repository.UserRepository

class LoadCartSummary(private val repository: UserRepository) : UseCase<Any, UseCase.UseCaseNoParams>()  {
    /**
     * Deletes the account (DELETE v1/users); the no-params argument is ignored.
     */
    override suspend fun execute(params: UseCaseNoParams) = repository.deleteAccount()
}
