package di

import app.consignment.ui.AddItemViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The screens' view models (by viewModel(), activityViewModel()), FaqViewModel among them.
 */
object FaqModuleHolder {
    val module = module {
        viewModel { AddItemViewModel(get(), get(), get(), get(), get()) }
    }
}
