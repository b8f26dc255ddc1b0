package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.GetUserUseCase
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.database.AuthTokenStore
import app.domain.interactor.ResultUseCase
import app.domain.interactor.UseCase
import app.usecase.LoadCartSummary
import app.usecase.SignOutUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.UserModel
import kotlinx.coroutines.launch

/**
 * The settings screen: the signed-in account, logging out (the server's session ends and a guest
 * session follows) and deleting the account (DELETE v1/users, after which its session is gone).
 */
class SettingsViewModel(
    private val getUser: GetUserUseCase,
    private val signOut: SignOutUseCase,
    private val deleteAccountUseCase: LoadCartSummary,
    private val tokenStore: AuthTokenStore,
) : BaseViewModel() {

    val accountState = MutableLiveData<Result<UserModel>>()

    /** The log-out button's click; the screen asks to confirm before logging out. */
    val clickEvent = SingleLiveEvent<Unit?>()

    val logoutResult = SingleLiveEvent<Result<Boolean>>()
    val deleteResult = SingleLiveEvent<Result<Any?>>()

    fun loadAccount() {
        viewModelScope.launch {
            accountState.value = getUser(viewModelScope, GetUserUseCase.Params(true))
        }
    }

    fun logout() {
        logoutResult.value = Result.Loading(null)
        viewModelScope.launch {
            logoutResult.value = signOut(viewModelScope, ResultUseCase.NoParams())
        }
    }

    fun deleteAccount() {
        deleteResult.value = Result.Loading(null)
        viewModelScope.launch {
            val result = deleteAccountUseCase(viewModelScope, UseCase.UseCaseNoParams()) as Result<*>
            if (result is Result.Success) {
                // The server ended the account's sessions: the next start opens a guest session.
                tokenStore.accessToken = ""
                tokenStore.refreshToken = ""
            }
            deleteResult.value = result
        }
    }
}
