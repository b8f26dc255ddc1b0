/*
 * Sets the phone code on the given params in place and returns that same object.
 */
package app.settings

import b2.UpdateProfileUseCase as UpdateAccountUseCase

class SetPhoneCodeLambda(val phoneCode: String): (UpdateAccountUseCase.Params) -> UpdateAccountUseCase.Params {

    override fun invoke(params: UpdateAccountUseCase.Params): UpdateAccountUseCase.Params {
        params.phoneCode = phoneCode
        return params
    }

}
