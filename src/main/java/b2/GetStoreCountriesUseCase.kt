/*
 * Builds a list of StoreCountry entries from the repository's stores, with one entry per country
 * code. Each code keeps the country name of its first store, and entries stay in order of first
 * appearance. An empty store list gives an empty result.
 */
package b2

import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.StoreCountry
import repository.UserRepository

class GetStoreCountriesUseCase constructor(
    private val repository: UserRepository
) : UseCase<List<StoreCountry>, UseCase.UseCaseNoParams>() {

    override suspend fun execute(params: UseCaseNoParams) =
        run()

    suspend fun run(): List<StoreCountry> {

        val storeCountries = repository.getStores()
        val storeCountryList = mutableListOf<StoreCountry>()

        storeCountries.forEach { country ->
            if (storeCountryList.none { it.countryCode == country.countryCode }) {
                storeCountryList.add(StoreCountry(countryCode = country.countryCode, countryName = country.country))
            }
        }

        return storeCountryList
    }


}
