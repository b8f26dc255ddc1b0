/*
 * Loads the current user from the repository as a Result<UserModel>, but only after a session
 * check on AuthTokenStore.
 */
package b2

import app.api.ApiFailure
import app.database.AuthTokenStore
import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.UserModel
import repository.UserRepository

class LoadCountriesUseCase constructor(
    private val repository: UserRepository,
    private val settings: AuthTokenStore
) : UseCase<Result<UserModel>, LoadCountriesUseCase.ForceLoadParam>() {


    /**
     * force goes straight to getCurrentUser. GetProfileUseCase always passes true, while the other
     * use cases here pass false.
     */
    data class ForceLoadParam(val force: Boolean = true)


    /**
     * An expired session gives ApiFailure.PermissionDenied without calling the repository;
     * force defaults to true.
     */
    override suspend fun execute(params: ForceLoadParam): Result<UserModel> {
        if (settings.isSessionExpired())
            /**
             * PermissionDenied is itself returned as the Result, so callers see a failed
             * Result<UserModel>.
             */
            return ApiFailure.PermissionDenied
        return repository.getCurrentUser(params.force)
    }



}
