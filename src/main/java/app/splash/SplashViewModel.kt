/*
 * Runs the startup call once startupResult is first observed, storing its currencies in
 * CurrencyRegistry before emitting it. startupResultLiveDataMapped then runs currencyRepository
 * after each startup emission, and currencyLiveData runs dispatcherProvider each time
 * startupResultLiveData gets a value; each use case is invoked with viewModelScope and NoParams.
 */
package app.splash

import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.domain.interactor.ResultUseCase.NoParams
import app.domain.usecase.CurrencyUseCase
import b2.GenerateUuidUseCase
import app.ui.utils.CurrencyRegistry
import app.usecase.BrandUseCase
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

class SplashViewModel(
    private val brandRepository: BrandUseCase,
    private val currencyRepository: CurrencyUseCase,
    private val dispatcherProvider: GenerateUuidUseCase
) : BaseViewModel() {

    val startupResultLiveData = SingleLiveEvent<Any>()

    val startupResult = liveData {
        val startUpModel = brandRepository(viewModelScope, NoParams())
        // Keep the currencies from the startup response for later lookups
        startUpModel.value?.currencies?.let {
            CurrencyRegistry.currencies = it
        }
        emit(startUpModel)
    }

    /**
     * switchMap drops the previous inner liveData on each new startup emission.
     */
    val startupResultLiveDataMapped = startupResult.switchMap {
        liveData { emit(currencyRepository(viewModelScope, NoParams())) }
    }

    val currencyLiveData = startupResultLiveData.switchMap {
        liveData { emit(dispatcherProvider(viewModelScope, NoParams())) }
    }

    // SplashActivity reads the start-up result under this name.
    val startupResultFlow get() = startupResult
}
