package di

import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Many definition objects in app.di are typed to return Any; these register one under the class
// that it builds.

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Module.singleAs(noinline definition: (Scope, ParametersHolder) -> Any) =
    single<T>(definition = definition as Definition<T>)

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Module.factoryAs(noinline definition: (Scope, ParametersHolder) -> Any) =
    factory<T>(definition = definition as Definition<T>)

@Suppress("UNCHECKED_CAST")
inline fun <reified T : ViewModel> Module.viewModelAs(noinline definition: (Scope, ParametersHolder) -> Any) =
    viewModel<T>(definition = definition as Definition<T>)
