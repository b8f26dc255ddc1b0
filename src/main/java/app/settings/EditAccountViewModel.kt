/*
 * Holds the edit-account form. The constructor loads the user into stateData as
 * UpdateAccountUseCase.Params, looking up a country when the user has none. The change handlers
 * edit that params object in place and recompute saveEnabled. performSave copies the typed
 * passwords into it and runs the update, publishing the outcome once through saveResult. Password
 * validity and match flags change only when validatePassword or checkPasswordsMatch is called, not
 * from the change handlers.
 */
package app.settings

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import account.GetUserUseCase
import b2.UpdateProfileUseCase as UpdateAccountUseCase
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.tortalin.firstluxury.domain.model.UserModel
import country.GetCountryUseCase
import com.tortalin.android.core.domain.base.entity.Result as Resource
import app.domain.interactor.UseCase

class EditAccountViewModel(
    val userRepository: GetUserUseCase,
    val countryRepository: GetCountryUseCase,
    val profileEditor: UpdateAccountUseCase,
): BaseViewModel() {

    val stateData = MutableLiveData<UpdateAccountUseCase.Params>()
    /**
     * The same object as stateData, not a read-only view; the same holds for the other paired
     * fields below.
     */
    val state: MutableLiveData<UpdateAccountUseCase.Params> = stateData

    /**
     * Kept outside stateData until a save copies currentPassword and password in; confirmPassword
     * is used only in checks.
     */
    var currentPassword: String = ""
    var password: String = ""
    var confirmPassword: String = ""

    val passwordValidity = MutableLiveData<Boolean>()
    val passwordValid: MutableLiveData<Boolean> = passwordValidity

    val passwordsMatch = MutableLiveData<Boolean>()
    val passwordsMatchPublic: MutableLiveData<Boolean> = passwordsMatch

    val saveEnabled = MediatorLiveData<Boolean>()
    val saveEnabledPublic: MediatorLiveData<Boolean> = saveEnabled

    val saveResult = SingleLiveEvent<Resource<UserModel>>()
    val saveResultPublic = saveResult

    init {

        // Save stays disabled from the start, and loading the user does not recompute it; only a
        // later handler call does.
        saveEnabled.value = false

        viewModelScope.launch(
            block = LoadUserCoroutine(
                viewModel = this
            )
        )

    }

    fun validatePassword() {

        Log.d("EditAccountViewModel", "Model valid ${!password.isBlank() && password.length >= 8}")

        // Valid means non-blank and at least 8 characters. For example, "abc" is false and
        // "abcdefgh" is true, while eight spaces are blank and so false.
        passwordValidity.setValue(password.run {
            if (!isBlank()) {
                length >= 8
            } else {
                false
            }
        })

        updateSaveEnabled()

    }

    fun checkPasswordsMatch() {

        // Compared case-sensitively; a blank confirmation is a mismatch even if the new password
        // is also blank.
        this.passwordsMatch.setValue(confirmPassword.run {
            if (!isBlank()) {
                equals(this@EditAccountViewModel.password, false)
            } else {
                false
            }
        })

        updateSaveEnabled()

    }

    fun updateSaveEnabled() {

        // All password fields left empty means the password is not being changed
        val passworedValid = if (currentPassword.isBlank() && password.isBlank() && confirmPassword.isBlank()) {
            true
        } else {
            // Once any password field is typed in, all three rules must hold. A flag never
            // computed is null and counts as false. For example, "old" / "abcdefgh" / "abcdefgh"
            // with both flags true passes.
            !currentPassword.isBlank() && passwordValidity.value == true && passwordsMatch.value == true
        }

        // Name, mobile and currency must all be non-blank; while stateData is null every test is
        // false, so save stays disabled.
        saveEnabled.setValue(stateData.value?.name?.let { !it.isBlank() } == true
                && stateData.value?.mobile?.let { !it.isBlank() } == true
                && stateData.value?.currency?.let { !it.isBlank() } == true
                && passworedValid)

    }

    private inner class LoadUserCoroutine(
        private val viewModel: EditAccountViewModel
    ): suspend (CoroutineScope) -> Unit {

        override suspend operator fun invoke(scope: CoroutineScope) {

            // The loaded user and country feed the initial params; the Boolean in
            // GetUserUseCase.Params is passed as false.
            val result = viewModel.userRepository
                .execute(
                    viewModel.viewModelScope,
                    GetUserUseCase.Params(false)
                )

            val userData = result.data

            // The country use case runs only when the user result has no country, including when
            // it has no data at all.
            val countryData = userData?.countryModel ?: viewModel.countryRepository
                .execute(
                    viewModel.viewModelScope,
                    UseCase.UseCaseNoParams()
                )

            with(viewModel.stateData) {
                // postValue delivers on the main thread later, so stateData.value stays null until
                // then and the in-place edits below do nothing. The password fields in the params
                // start empty.
                postValue(UpdateAccountUseCase.Params().apply {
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

    /** The form's loaded values, as EditAccountActivity observes them. */
    val params: androidx.lifecycle.LiveData<UpdateAccountUseCase.Params> get() = stateData

    fun onNameChanged(name: String) {
        // The params are edited in place with no setValue, so observers of state are not notified;
        // only saveEnabled is refreshed.
        stateData.value?.name = name
        updateSaveEnabled()
    }

    fun onPhoneChanged(mobile: String) {
        stateData.value?.mobile = mobile
        updateSaveEnabled()
    }

    fun onCurrentPasswordChanged(value: String) {
        currentPassword = value
        updateSaveEnabled()
    }

    fun onNewPasswordChanged(value: String) {
        password = value
        updateSaveEnabled()
    }

    fun onConfirmPasswordChanged(value: String) {
        confirmPassword = value
        updateSaveEnabled()
    }

    fun setPhoneCode(phoneCode: String) {
        // SetPhoneCodeLambda mutates the existing params; the value it returns is ignored.
        stateData.value?.let(SetPhoneCodeLambda(phoneCode))
        updateSaveEnabled()
    }

    fun setCountry(country: com.tortalin.firstluxury.domain.model.CountryModel) {
        stateData.value?.let(SetCountryLambda(country))
        updateSaveEnabled()
    }

    /** Sends the form (PUT v1/users/me) with the typed passwords; saveResult tells how it went. */
    fun performSave() {
        // Clearing first and then sending Loading gives an active observer a fresh event, even if
        // the previous result was already Loading.
        saveResult.value = null
        saveResult.value = Resource.Loading(null)
        stateData.value?.currentPassword = currentPassword
        stateData.value?.password = password
        viewModelScope.launch(block = SaveAccountCoroutine(viewModel = this))
    }

}
