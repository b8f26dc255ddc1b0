package app.makeoffer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersHolder

/**
 * What a fragment's view model is made from: the fragment, the parameters its definition takes
 * (arg) and the store that keeps it (repository).
 */
class DependencyProvider(
    val owner: Fragment,
    val arg: () -> ParametersHolder,
    val repository: () -> ViewModelStoreOwner
)
