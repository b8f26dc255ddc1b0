/*
 * Builds FAQViewModel from a String passed as the first injection parameter and one argument
 * resolved by type.
 */
package app.di

import app.faq.FAQViewModel as FaqViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val stringViewModelDefinition: Scope.(ParametersHolder) -> FaqViewModel =
    { (value: String) ->
        FaqViewModel(value, get())
    }
