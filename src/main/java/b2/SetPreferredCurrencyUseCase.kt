/*
 * Sets the preferred currency. With no cached user, it is saved only in AuthTokenStore. Otherwise
 * it goes through repository.updateUser, which also resends the user's current country code, name,
 * mobile and phone code. Success then depends on the currency in the returned user.
 */
package b2

import app.database.AuthTokenStore
import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.UserRepository

class SetPreferredCurrencyUseCase(
    private val repository: UserRepository,
    private val settings: AuthTokenStore
) : UseCase<Result<String>, String>() {

    override suspend fun execute(params: String) = setPreferredCurrency(params)

    suspend fun setPreferredCurrency(params: String): Result<String> {
        val currentUser = repository.getCurrentUser(false).value
        // Without a signed-in user the currency is only kept locally
        if (currentUser == null) {
            settings.savePreferredCurrency(params)
            return Result.Success(params)
        }
        val updatedUser = repository.updateUser(
            preferredStoreCountryCode = currentUser.countryModel?.code,
            name = currentUser.name,
            mobile = currentUser.mobile ?: "",
            preferredCurrencyCode = params,
            newPassword = null,
            oldPassword = null,
            phoneCode = currentUser.phoneCode)

        // Success carries the currency from the returned user, not the one passed in. A blank
        // currency or a missing user value gives Failure.
        return if (updatedUser.value?.currency.isNullOrBlank()) Result.Failure() else Result.Success(updatedUser.value?.currency!!)
    }

}
