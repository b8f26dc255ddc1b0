/*
 * Builds or fetches a ViewModel through a Koin factory bound to the given scope and parameters,
 * and ViewModelProvider caches the instance in the supplied store.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object ViewModelResolver {

    /**
     * 创建 ViewModel 实例。
     * - 必须的额外参数：ViewModelStore、CreationExtras
     */
    @JvmStatic
    fun <VM : ViewModel> createViewModel(
        kClass: KClass<VM>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        scope: Scope,
        parameters: ParametersDefinition?,
    ): VM {
        // ViewModelProvider keys the instance by this class, so for a given store the factory and
        // its parameters only take effect on the first call.
        val javaClass = kClass.java

        // 创建 ViewModelFactory，带上 scope 和参数（不带 qualifier）
        val factory = KoinViewModelFactory(kClass, scope, null, parameters)

        // 将 store + factory + extras 传给 ViewModelProvider
        return ViewModelProvider(
            viewModelStore,
            factory,
            extras
        ).get(javaClass)
    }
}
