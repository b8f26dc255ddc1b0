/*
 * Creates ListingOfferViewModel with three arguments, each resolved by type from the Koin scope.
 */
package app.di

import app.listing.ListingOfferViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val listingOfferViewModelDefinition: Scope.(ParametersHolder) -> ListingOfferViewModel =
    { ListingOfferViewModel(get(), get(), get()) }
