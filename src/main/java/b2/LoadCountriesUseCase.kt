package b2

import app.api.ApiFailure
import app.database.AuthTokenStore
import app.domain.interactor.UseCase
import repository.UserRepository

class LoadCountriesUseCase constructor(
    private val repository: UserRepository,
    private val settings: AuthTokenStore
) : UseCase<Any, LoadCountriesUseCase.Param>() {


    data class Param(val forceLoad: Boolean = true)


    /**
     * An expired session gives ApiFailure.PermissionDenied without calling the repository;
     * forceLoad defaults to true.
     */
    override suspend fun execute(params: Param): Any {
        if (settings.isSessionExpired())
            return ApiFailure.PermissionDenied
        return repository.getCurrentUser(params.forceLoad)
    }



}
