package app.di

import account.AccountModel
import app.auth.ForgotPasswordViewModel
import app.auth.SendEmailSuccessViewModel
import app.createaccount.CreateAccountViewModel
import app.database.AuthTokenStore
import app.ui.utils.FailureHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import welcome.WelcomeViewModel

/**
 * The view models of the welcome, create-account and password screens that no definition file of
 * the first commit builds, and the failure dialogs that the screens share.
 */
val WelcomeViewModelFactory: Scope.(ParametersHolder) -> WelcomeViewModel = {
    WelcomeViewModel(get(), get(), get())
}

val ForgotPasswordViewModelFactory: Scope.(ParametersHolder) -> ForgotPasswordViewModel = {
    ForgotPasswordViewModel(get())
}

val SendEmailSuccessViewModelFactory: Scope.(ParametersHolder) -> SendEmailSuccessViewModel = {
    SendEmailSuccessViewModel(get())
}

/** The parameters: the provider's Firebase user and the provider's name, both null for an e-mail account. */
val CreateAccountViewModelFactory: Scope.(ParametersHolder) -> CreateAccountViewModel = { params ->
    CreateAccountViewModel(params.getOrNull<AccountModel>(), params.getOrNull<String>(), get(), get(), get(), get())
}

val FailureHandlerFactory: Scope.(ParametersHolder) -> FailureHandler = {
    FailureHandler(androidContext(), get<AuthTokenStore>())
}
