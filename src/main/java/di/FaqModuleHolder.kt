package di

import org.koin.dsl.module
import app.auth.LoginFormViewModel
import app.createaccount.CreateAccountDoneViewModel
import app.di.CreateAccountViewModelFactory
import app.di.ForgotPasswordViewModelFactory
import app.di.LoginViewModelFactory
import app.di.ProfileViewModelDefinition
import app.di.SendEmailSuccessViewModelFactory
import app.di.SessionViewModelDefinition
import app.di.WelcomeViewModelFactory
import app.di.CartViewModelFactory
import app.di.ShopViewModelFactory
import app.di.SplashViewModelFactory
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * The screens' view models (by viewModel(), activityViewModel()), FaqViewModel among them.
 */
object FaqModuleHolder {
    val module = module {
        // Welcome, sign-in, create account, forgot and reset password.
        viewModel(definition = WelcomeViewModelFactory)
        viewModel(definition = LoginViewModelFactory)
        viewModel(definition = CreateAccountViewModelFactory)
        viewModelAs<CreateAccountDoneViewModel>(ProfileViewModelDefinition)
        viewModel(definition = ForgotPasswordViewModelFactory)
        viewModel(definition = SendEmailSuccessViewModelFactory)
        viewModelAs<LoginFormViewModel>(SessionViewModelDefinition)
        viewModel(definition = SplashViewModelFactory)
        viewModel(definition = CartViewModelFactory)
        viewModel(definition = ShopViewModelFactory)
    }
}
