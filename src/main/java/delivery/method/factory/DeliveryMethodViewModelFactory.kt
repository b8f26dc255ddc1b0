/*
 * Builds view models by asking a Koin scope for an instance of the configured model class,
 * resolved with the given qualifier and with parameters that wrap both the optional parameter
 * provider and the creation extras. Only the create overload that takes extras works, because the
 * plain overload throws, so the factory must be used through a provider that passes
 * CreationExtras.
 */
package delivery.method.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class DeliveryMethodViewModelFactory(private val modelClass: KClass<out ViewModel>, private val scope: Scope, private val dependencies: Qualifier?, private val componentProvider: (() -> ParametersHolder)?) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(type: Class<T>): T {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    override fun <T: ViewModel> create(type: Class<T>, extras: CreationExtras): T {
        // The scope resolves the model with parameters that also carry the creation extras
        val parameters = AndroidParametersHolder(componentProvider, extras)
        val factory: () -> ParametersHolder = { parameters }
        // The cast to T is unchecked, so if the requested type differs from modelClass the
        // ClassCastException appears where the caller uses the result.
        return scope.get(modelClass, dependencies, factory) as T
    }
}
