/*
 * Builds a WhatsAppHelper from the scope's Context and LoadCountriesUseCase; both must be defined
 * in Koin or resolution fails.
 */
package app.di

import android.content.Context
import b2.LoadCountriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.utils.WhatsAppHelper

val contextSingleDefinition: Scope.(ParametersHolder) -> WhatsAppHelper =
    {
        WhatsAppHelper(
            get<Context>(),
            get<LoadCountriesUseCase>()
        )
    }
