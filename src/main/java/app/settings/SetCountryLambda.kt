/*
 * Sets the country on the given params in place and returns that same object, for use with let.
 */
package app.settings

import b2.UpdateProfileUseCase as UpdateAccountUseCase
import com.tortalin.firstluxury.domain.model.CountryModel

class SetCountryLambda(val country: CountryModel): (UpdateAccountUseCase.Params) -> UpdateAccountUseCase.Params {

    override fun invoke(params: UpdateAccountUseCase.Params): UpdateAccountUseCase.Params {
        params.country = country
        return params
    }

}
