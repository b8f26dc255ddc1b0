/*
 * Starts GetStoreCountriesUseCase in viewModelScope as soon as the view model is created. Its
 * result is published through a read-only LiveData, and the mutable holder stays private.
 */
package selector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.domain.interactor.UseCase.UseCaseNoParams
import b2.GetStoreCountriesUseCase
import com.tortalin.firstluxury.domain.model.StoreCountry

class StoreCountryViewModel(
    useCase: GetStoreCountriesUseCase
) : BaseViewModel() {

    private val mutableCountries = MutableLiveData<List<StoreCountry>?>()
    val countries: LiveData<List<StoreCountry>?> = mutableCountries

    init {
        useCase(viewModelScope, UseCaseNoParams()) {
            // The callback result, which may be null, replaces the current value.
            mutableCountries.value = it
        }
    }
}
