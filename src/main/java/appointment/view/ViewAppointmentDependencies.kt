package appointment.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.makeoffer.DependencyProvider
import com.tortalin.firstluxury.domain.model.PublishItemModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** The view model the provider describes, made by Koin on first use. */
inline fun <reified VM : ViewModel> dependency(provider: DependencyProvider): Lazy<VM> =
    provider.owner.viewModel<VM>(ownerProducer = provider.repository, parameters = provider.arg)

/** The booking sheet's view model takes the item of its "_inventory" argument. */
class InventoryDependencyProviderLambda(private val fragment: ViewAppointmentFragment) : () -> ParametersHolder {
    override fun invoke() = parametersOf(fragment.arguments?.getParcelable<PublishItemModel>("_inventory"))
}

/** The booking sheet keeps its own view model. */
class ViewAppointmentRepositoryLambda(private val fragment: ViewAppointmentFragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
