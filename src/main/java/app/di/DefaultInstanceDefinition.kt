/*
 * Creates a ListingIdsViewModel with no dependencies, consulting neither the scope nor the
 * parameters, so each call returns a fresh instance.
 */
package app.di

import app.listing.ListingIdsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultInstanceDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ListingIdsViewModel()
    }
}
