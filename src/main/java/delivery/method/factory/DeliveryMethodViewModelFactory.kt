package delivery.method.factory

import androidx.lifecycle.P_2
import androidx.lifecycle.S_2
import app.makeoffer.DeferredAction
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class DeliveryMethodViewModelFactory(private val modelClass: KClass<out P_2>, private val scope: z8.a_2, private val dependencies: x8.a_2?, private val componentProvider: (() -> w8.a_2)?) : S_2.b_2 {
    override fun <T: P_2>a(type: Class<T>): T {
        // Only creation with extras is supported, so any caller that leaves out creation extras
        // always gets this exception.
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    override fun <T: P_2>b(type: Class<T>, extras: t0.c_2): T {
        // The scope resolves the model with parameters that also carry the creation extras
        val factory = DeferredAction(o8.b_2(componentProvider, extras), 8)
        return scope.a(factory, modelClass, dependencies) as T
    }
}
