package app.settings

import J7.D_2
import account.GetUserUseCase
import account.UpdateAccountUseCase
import androidx.lifecycle.A_2
import androidx.lifecycle.B_2
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.tortalin.firstluxury.domain.model.UserModel
import country.GetCountryUseCase
import com.tortalin.android.core.domain.base.entity.Result as Resource
import app.domain.interactor.UseCase

/**
 * Save is enabled only when name, mobile and currency are filled and the password fields agree.
 */
class EditAccountViewModel(
    val userRepository: GetUserUseCase,
    val countryRepository: GetCountryUseCase,
    val profileEditor: UpdateAccountUseCase,
): BaseViewModel() {

    val stateData = B_2<UpdateAccountUseCase.Params>()
    val state: B_2<UpdateAccountUseCase.Params> = stateData

    var currentPassword: String = ""
    var password: String = ""
    var confirmPassword: String = ""

    val passwordValidity = B_2<Boolean>()
    val passwordValid: B_2<Boolean> = passwordValidity

    val passwordsMatch = B_2<Boolean>()
    val passwordsMatchPublic: B_2<Boolean> = passwordsMatch

    val saveEnabled = A_2<Boolean>()
    val saveEnabledPublic: A_2<Boolean> = saveEnabled

    val saveResult = SingleLiveEvent<Resource<UserModel>>()
    val saveResultPublic = saveResult

    init {

        // Save stays disabled until state is loaded and validation runs.
        saveEnabled.j(false)

        // The user is loaded as soon as the view model is built.
        v3.b_2.C(
            v3.b_2.B(this),
            null,
            LoadUserCoroutine(
                viewModel = this
            ),
            3
        )

    }

    fun validatePassword() {

        F8.a_2.a( "Model valid ${!H7.i_2.b0(password) && password.length >= 8}" )

        // Valid only when b0 is false and the length is at least 8; for example, 7 characters
        // gives false.
        passwordValidity.j(password.run {
            if (!H7.i_2.b0(this)) {
                length >= 8
            } else {
                false
            }
        })

        // Every validation change recomputes the save state.
        updateSaveEnabled()

    }

    fun checkPasswordsMatch() {

        this.passwordsMatch.j(confirmPassword.run {
            // A confirmation for which b0 is true counts as not matching.
            if (!H7.i_2.b0(this)) {
                H7.i_2.a0(this, this@EditAccountViewModel.password, false)
            } else {
                false
            }
        })

        updateSaveEnabled()

    }

    fun updateSaveEnabled() {

        // All password fields left empty means the password is not being changed
        val passworedValid = if (H7.i_2.b0(currentPassword) && H7.i_2.b0(password) && H7.i_2.b0(confirmPassword)) {
            true
        } else {
            // Otherwise the current password is required and both checks must have reported true.
            // A check that never ran is null and fails.
            !H7.i_2.b0(currentPassword) && passwordValidity.d() == true && passwordsMatch.d() == true
        }

        // A null state keeps save disabled.
        saveEnabled.j(stateData.d()?.name?.let { !H7.i_2.b0(it) } == true
                && stateData.d()?.mobile?.let { !H7.i_2.b0(it) } == true
                && stateData.d()?.currency?.let { !H7.i_2.b0(it) } == true
                && passworedValid)

    }

    private inner class LoadUserCoroutine(
        private val viewModel: EditAccountViewModel
    ): suspend D_2.() -> Unit {

        override suspend operator fun invoke(scope: D_2) {

            val result = viewModel.userRepository
                .execute(
                    v3.b_2.B(viewModel),
                    GetUserUseCase.Params(false)
                )

            val userData = result.data

            // Country is fetched only when user data has no country, including when the user load
            // returned no data.
            val countryData = userData?.countryModel ?: viewModel.countryRepository
                .execute(
                    v3.b_2.B(viewModel),
                    UseCase.NoParams()
                )

            with(viewModel.stateData) {
                // Passwords start empty so the all-empty rule treats the password as unchanged.
                k(UpdateAccountUseCase.Params().apply {
                    country = countryData
                    name = userData?.name ?: ""
                    mobile = userData?.mobile ?: ""
                    password = ""
                    currentPassword = ""
                    phoneCode = userData?.phoneCode ?: ""
                    currency = userData?.currency ?: ""
                })
            }

        }

    }

}
