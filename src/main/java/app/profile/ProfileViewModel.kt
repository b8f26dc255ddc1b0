/*
 * Builds the profile screen's user state and appointment list from two user sources. userResult
 * loads the user and updates CurrencyRegistry. userInput receives users collected from
 * appointmentRepository's stream. userResultLiveData merges both sources, and whichever emits last
 * sets its value.
 */
package app.profile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.LiveDataResultCoroutine
import app.domain.interactor.UseCase
import app.ui.utils.CurrencyRegistry
import app.usecase.GetMyViewAppointmentItemsUseCase
import b2.LoadCountriesUseCase
import b2.LogoutUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.UserModel
import com.tortalin.firstluxury.domain.model.ViewAppointmentModel
import kotlinx.coroutines.launch

class ProfileViewModel(
    val userRepository: LoadCountriesUseCase,
    val appointmentRepository: LogoutUseCase,
    val currencyUseCase: GetMyViewAppointmentItemsUseCase
) : BaseViewModel() {

    val userInput = MutableLiveData<UserModel>()
    /**
     * This starts only when userResultLiveData or appointments has an active observer, since those
     * two mediators are its only subscribers.
     */
    private val userResult = liveData(block = LiveDataResultCoroutine {
        val result = userRepository.exec(viewModelScope, LoadCountriesUseCase.ForceLoadParam(true))
        result.data?.let { CurrencyRegistry.updateFromUser(it) }
        result
    })

    val userResultLiveData = MediatorLiveData<Result<UserModel>>()
    val appointments = MediatorLiveData<List<ViewAppointmentModel>>()

    init {
        userResultLiveData.addSource(userResult, { userResultLiveData.value = it })
        userResultLiveData.addSource(userInput, { userResultLiveData.value = Result.Success(it) })
        // Appointments follow only userResult, so a user arriving through userInput does not
        // reload them.
        appointments.addSource(userResult,{
            // Fall back to the selected currency when the user has none
            val currencyCode = (it.data as? UserModel)?.currency ?: CurrencyRegistry.selectedCurrency.code
            currencyUseCase.execWithCallback(viewModelScope, GetMyViewAppointmentItemsUseCase.Params(currency = currencyCode)){
                // postValue can be called from any thread, so the thread the callback runs on does
                // not matter.
                appointments.postValue(it)
            }
        })
        viewModelScope.launch {
            appointmentRepository.exec(this, UseCase.UseCaseNoParams()).collect {
                println("_observeUserResult: $it")
                // Setting userInput forwards the user to userResultLiveData wrapped as
                // Result.Success.
                userInput.value = it as UserModel
            }
        }
    }

}
