/*
 * Chains two loads off one trigger. Each fetchCart event restarts a user load that emits Loading
 * and then the result. Each non-Loading user result starts a second request that carries device
 * details and the push token. A loaded user also sets the currency in CurrencyRegistry, and
 * switchMap stops observing the previous inner liveData when a new trigger or user result arrives.
 */
package app.handlers

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.tortalin.firstluxury.domain.model.UserModel
import app.database.AuthTokenStore
import app.domain.interactor.ResultUseCase
import logging.Logger2
import app.ui.utils.CurrencyRegistry
import b2.LoadCountriesUseCase
import com.tortalin.android.core.domain.base.entity.Result
import app.usecase.CreateAddress
import java.util.concurrent.TimeUnit

class CartViewModel(
    val repository: LoadCountriesUseCase,
    val priceSource: CreateAddress,
    val prefs: AuthTokenStore) : BaseViewModel() {

    val fetchCart = SingleLiveEvent<Any>()
    val selectedItems = ArrayList<Long>()

    val isGuest = prefs.isGuest

    /**
     * One Loading instance is created here and reused for every emission.
     */
    val fetchUser: LiveData<Result<UserModel>> = Result.Loading<UserModel>(null).let { loading ->
        fetchCart.switchMap {    // Listen to the trigger event first
            liveData<Result<UserModel>> {
                // Emit the loading state before the api call
                emit(loading)
                val result = repository(viewModelScope, LoadCountriesUseCase.ForceLoadParam(true))
                // The currency changes only when the result has data; a failed load leaves it as
                // it was.
                result.data?.let { user -> CurrencyRegistry.selectCurrencyForUser(user) }
                emit(result)
            }
        }
    }

    val fetchPrice: LiveData<Result<Any>> = Result.Loading<Any>(null).let { loading ->
        fetchUser.switchMap {    // Runs again each time the user has been loaded
            liveData<Result<Any>> {
                // The Loading value from fetchUser is skipped, so the second request runs once per
                // finished user load, whether it succeeded or failed.
                if (it is Result.Loading) return@liveData
                // Emit the loading state before the api call
                emit(loading)

                Logger2.log("Push token: ${prefs.getPushToken()}")

                emit(priceSource(viewModelScope, ResultUseCase.Params6(
                    Build.MANUFACTURER,
                    Build.MODEL,
                    "Android",
                    Build.VERSION.SDK_INT.toString(),
                    null,
                    prefs.getPushToken()
                )))
            }
        }
    }

    fun isSyncDue(): Boolean = prefs.getLastSyncTime().let {
        // True when no sync time was ever stored (0) or the last sync is more than 7 days
        // (604,800,000 ms) old; exactly 7 days is not yet due.
        it == 0L || System.currentTimeMillis() - it > TimeUnit.DAYS.toMillis(7)
    }

    // The names MainActivity reads: the user load, the device registration and their trigger.
    val itemsLive get() = fetchUser
    val priceLive get() = fetchPrice
    val pending get() = fetchCart
}
