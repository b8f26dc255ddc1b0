/*
 * Sends the profile form's values to the repository in a single updateUser call and returns the
 * updated user as a Result. Params is a mutable holder the form fills field by field, with alias
 * properties for the two passwords.
 */
package b2

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.UserModel
import repository.UserRepository

class UpdateProfileUseCase constructor(
    private val repository: UserRepository
) : UseCase<Result<UserModel>, UpdateProfileUseCase.Params>() {

    data class Params(
        var country: CountryModel? = null,
        var name: String = "",
        var mobile: String = "",
        var newPassword: String = "",
        var oldPassword: String = "",
        var phoneCode: String = "",
        var currency: String = ""
    ) {
        /** The edit-account form's names for the two passwords. */
        var password by this::newPassword
        /**
         * Delegating to the property reference sends reads and writes to oldPassword itself, so
         * both names always hold the same value.
         */
        var currentPassword by this::oldPassword
    }


    // Blank values are sent as null so the server leaves those fields unchanged
    override suspend fun execute(params: Params): Result<UserModel> {
        // Only the country code and the two passwords are turned into null. Name, mobile, phone
        // code and currency are sent even when they are empty strings, e.g. an untouched currency
        // goes out as "".
        return repository.updateUser(
            preferredStoreCountryCode = if(params.country?.code.isNullOrBlank())null else params.country!!.code,
            name = params.name,
            mobile = params.mobile,
            newPassword = if(params.newPassword.isBlank()) null else params.newPassword,
            oldPassword = if(params.oldPassword.isBlank()) null else params.oldPassword,
            phoneCode = params.phoneCode,
            preferredCurrencyCode = params.currency
        )
    }

}
