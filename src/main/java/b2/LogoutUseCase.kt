package b2

import app.consignment.repo.UserObservableFlow
import app.domain.interactor.UseCase
import repository.UserRepository

class LogoutUseCase constructor(
    private val repository: UserRepository
) : UseCase<UserObservableFlow, UseCase.UseCaseNoParams>() {

    /**
     * Returns the repository's flow of the stored user as is; nothing else happens here.
     */
    override suspend fun execute(params: UseCaseNoParams): UserObservableFlow {
        return repository.observeUser()
    }



}
