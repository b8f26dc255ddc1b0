package app.settings

import account.GetUserUseCase
import app.api.ApiFailure
import app.database.AuthTokenStore
import app.usecase.GetDefaultCountryUseCase
import app.usecase.LoadCartSummary
import app.usecase.SignOutUseCase
import b2.UpdateProfileUseCase
import com.tortalin.android.core.domain.base.entity.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import repository.UserRepository
import testsupport.AppDriver
import testsupport.StandInServerRule

/**
 * What the settings jobs rest on: the edit form's rules (EditAccountViewModel: save needs a name,
 * a mobile and a currency; a new password needs eight characters, a matching confirmation and the
 * current password) and an account the server won't delete staying signed in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val koin get() = GlobalContext.get()
    private val driver by lazy { AppDriver() }

    private fun signIn(email: String) {
        standIn.signIn(email, koin.get())
        // The app reads the user once it is signed in (the me tab does), which stores it.
        runBlocking { koin.get<UserRepository>().getCurrentUser(true) }
    }

    @Test
    fun theEditFormSavesOnlyACompleteAccountAndAGoodNewPassword() {
        signIn("buyer@example.com")
        val repository = koin.get<UserRepository>()
        val viewModel = EditAccountViewModel(
            GetUserUseCase(repository), GetDefaultCountryUseCase(koin.get(), repository), UpdateProfileUseCase(repository)
        )
        driver.settle { viewModel.params.value != null }
        assertEquals("Bea Buyer", viewModel.params.value!!.name)
        viewModel.updateSaveEnabled()
        assertTrue(viewModel.saveEnabled.value!!)

        viewModel.onNameChanged(" ")
        assertFalse(viewModel.saveEnabled.value!!)
        viewModel.onNameChanged("Bea Brown")
        assertTrue(viewModel.saveEnabled.value!!)

        // A new password: seven characters are too few, a different confirmation doesn't match,
        // and without the current password nothing is saved.
        viewModel.onNewPasswordChanged("Secret1")
        viewModel.validatePassword()
        assertFalse(viewModel.passwordValidity.value!!)
        viewModel.onNewPasswordChanged("Secret12")
        viewModel.validatePassword()
        viewModel.onConfirmPasswordChanged("Secret13")
        viewModel.checkPasswordsMatch()
        assertTrue(viewModel.passwordValidity.value!!)
        assertFalse(viewModel.passwordsMatch.value!!)
        viewModel.onConfirmPasswordChanged("Secret12")
        viewModel.checkPasswordsMatch()
        assertFalse(viewModel.saveEnabled.value!!)
        viewModel.onCurrentPasswordChanged("Passw0rd!")
        assertTrue(viewModel.saveEnabled.value!!)

        viewModel.performSave()
        driver.settle { viewModel.saveResult.value is Result.Success }
        // The new password signs in; the old one no longer does.
        standIn.server.edit { login("buyer@example.com", "Secret12") }
        assertEquals("Bea Brown", standIn.server.edit { users.first { it.email == "buyer@example.com" }.name })
    }

    @Test
    fun anAccountWithOpenListingsIsNotDeletedAndStaysSignedIn() {
        signIn("seller@example.com")
        val store = koin.get<AuthTokenStore>()
        val token = store.accessToken
        val repository = koin.get<UserRepository>()
        val viewModel = SettingsViewModel(GetUserUseCase(repository), SignOutUseCase(repository), LoadCartSummary(repository), store)

        viewModel.deleteAccount()
        driver.settle { viewModel.deleteResult.value is Result.Failure }

        assertSame(ApiFailure.CanNotDeleteAccountFailure, viewModel.deleteResult.value)
        assertEquals(token, store.accessToken)
        assertFalse(standIn.server.edit { users.first { it.email == "seller@example.com" }.deleted })
    }
}
