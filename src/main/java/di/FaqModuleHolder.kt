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
import app.di.ChatViewModelDefinition
import app.di.ProfileViewModelFactory
import app.di.editAccountViewModelDefinition
import app.faq.FAQViewModel
import app.listing.SoleItemViewModel
import app.offers.list.OfferListViewModel
import app.purchase.PurchaseListViewModel
import app.purchase.ReceiptViewModel
import app.settings.SettingsViewModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.domain.model.OrderStatus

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
        // The me tab: profile and its badges, sold items, offers, purchases, receipt, settings, FAQ.
        viewModel(definition = ProfileViewModelFactory)
        viewModel { SoleItemViewModel(get()) }
        viewModel { (status: List<OfferStatus>) -> OfferListViewModel(status, get()) }
        viewModel { (status: List<OrderStatus>) -> PurchaseListViewModel(status, get()) }
        viewModelAs<ReceiptViewModel>(ChatViewModelDefinition)
        viewModel(definition = editAccountViewModelDefinition)
        viewModel { SettingsViewModel(get(), get(), get(), get()) }
        viewModel { (path: String) -> FAQViewModel(path, get()) }
    }
}
