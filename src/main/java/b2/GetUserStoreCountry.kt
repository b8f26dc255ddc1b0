/*
 * Picks the store country for the user, or null. A saved country code of "all_countries" ends the
 * call with null before any repository call. Otherwise the saved store country wins if its code
 * matches a store. Failing that, the cached profile country is used when it matches a store.
 */
package b2

import app.database.AuthTokenStore
import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.StoreCountry
import repository.UserRepository

class GetUserStoreCountry constructor(
    private val repository: UserRepository,
    private val settings: AuthTokenStore,
) : UseCase<StoreCountry?, UseCase.UseCaseNoParams>() {

    override suspend fun execute(params: UseCaseNoParams): StoreCountry? {
       return findUserStoreCountry()
    }

    suspend fun findUserStoreCountry(): StoreCountry? {
        // Runs first so the store list is not fetched in that case.
        if(settings.getCountryCode() == "all_countries") return null
        val storeCountries = repository.getStores()

        var selectedCountry = repository.getStoreCountry()

        if (selectedCountry != null && storeCountries.any { it.countryCode == selectedCountry?.countryCode }) {
            return selectedCountry
        }

        // Fall back to the user's profile country when it is one of the store countries
        selectedCountry = repository.getCurrentUser(false).value?.countryModel?.run {
            if(storeCountries.any { it.countryCode == code })
                StoreCountry(code, name)
            else null
        }

        // Null when neither country matches a store code or when no user value is cached.
        return selectedCountry

    }

}
