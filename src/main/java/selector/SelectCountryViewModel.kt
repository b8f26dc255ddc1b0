/*
 * Loads the country list through LiveDataResultCoroutine, with shipOnly choosing which source
 * supplies it.
 */
package selector

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.LiveDataResultCoroutine
import app.domain.interactor.UseCase.UseCaseNoParams
import app.usecase.GetCountryListUseCase
import app.usecase.LoadDefaults

class SelectCountryViewModel(
    shipOnly: Boolean,
    private val primaryRepository: GetCountryListUseCase,
    private val secondaryRepository: LoadDefaults
) : BaseViewModel() {

    val countryResult = liveData(block = LiveDataResultCoroutine({
        // True uses GetCountryListUseCase and false uses LoadDefaults. Both run in viewModelScope
        // with no parameters.
        if (shipOnly) {
            primaryRepository(viewModelScope, UseCaseNoParams())
        } else {
            secondaryRepository(viewModelScope, UseCaseNoParams())
        }
    }))
}
