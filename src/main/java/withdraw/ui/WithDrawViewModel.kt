/*
 * Holds the withdraw form's state. Listeners on the screen write the public vars directly and then
 * call updateSubmitState. That method recomputes canSubmitState from the country, the pickup flag,
 * the bank fields and the time slot. withDrawItem packs the same fields into one
 * SubmitDeliveryRequest and posts its Result to withDrawResult. address, postalCode and pickUpDate
 * read and write bankCode, accountNumber and accountHolder, so a write under either name lands in
 * the same field.
 */
package withdraw.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.tortalin.android.core.domain.base.entity.Result
import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.DeliveryModel
import com.tortalin.firstluxury.presentation.common.TimeSlotView
import kotlinx.coroutines.launch
import app.usecase.GetDefaultCountryUseCase
import app.usecase.SubmitDeliveryRequest

class WithDrawViewModel(
    private val countryUseCase: GetDefaultCountryUseCase,
    private val withDrawUseCase: SubmitDeliveryRequest
) : BaseViewModel() {

    var country: CountryModel? = null
    /**
     * Stays null until a delivery option is checked. True means pickup was chosen and false the
     * other option; Singapore requires a non-null value.
     */
    var deliveryOptionFlag: Boolean? = null
    var selectedTimeSlot: TimeSlotView.Slot? = null


    /**
     * The country use case runs inside the liveData builder when the LiveData gains an active
     * observer, and its result is emitted as is.
     */
    val defaultCountry = liveData {
        emit(
            countryUseCase.invoke(
                viewModelScope,
                UseCase.UseCaseNoParams()
            )
        )
    }

    /**
     * Starts false through postValue. updateSubmitState then sets it directly with value, so that
     * method must run on the main thread.
     */
    private val _canSubmitState = MutableLiveData<Boolean>().apply { postValue(false) }
    val canSubmitState = _canSubmitState

    var bankCode = ""
    var accountNumber = ""
    var accountHolder = ""


    fun updateSubmitState() {
        val c = country ?: run {
            _canSubmitState.value = false
            return
        }

        val deliveryChosen = deliveryOptionFlag != null

        // If Singapore, must have delivery chosen
        if (c.code == "SG" && !deliveryChosen) {
            _canSubmitState.value = false
            return
        }

        val isSingapore = c.code == "SG"
        val pickupChosen = deliveryOptionFlag == true
        val bankOk = bankCode.isNotEmpty() && accountNumber.isNotEmpty()

        // canPickup is true only for Singapore with the flag false. For example, SG with the flag
        // false and empty bank fields still gives canDeliver true.
        val canPickup = !pickupChosen && isSingapore

        // Bank details are required unless in Singapore without pickup
        val canDeliver = canPickup || bankOk

        // With SG, the flag true, bank fields, holder and slot all set, the result is true; drop
        // the slot and it is false. Outside Singapore only bankCode and accountNumber decide, and
        // the flag may stay null.
        if (isSingapore) {
            // Require account holder and a selected time slot for Singapore
            val hasHolder = accountHolder.isNotEmpty()
            val hasTime = selectedTimeSlot != null
            _canSubmitState.value = canDeliver && hasHolder && hasTime
        } else {
            _canSubmitState.value = canDeliver
        }
    }

    /**
     * Expects country to be set, which a true canSubmitState ensures; country!! throws if it is
     * null. The flag is sent as pickup only when it is true, and both slot parts go as null when
     * no slot is chosen.
     */
    fun withDrawItem(id: Long) {
        viewModelScope.launch {
            _withDrawResult.postValue(
                withDrawUseCase.invoke(
                    this,
                    SubmitDeliveryRequest.DeliveryParams(
                        country!!.code,
                        id,
                        deliveryOptionFlag == true,
                        bankCode,
                        accountNumber,
                        accountHolder,
                        selectedTimeSlot?.first,
                        selectedTimeSlot?.second,
                    )
                )
            )
        }
    }

    private val _withDrawResult = SingleLiveEvent<Result<DeliveryModel>>()
    val withDrawResult = _withDrawResult

    // The names the withdraw screen sets and reads these under: the address and postal code the
    // item goes to, the pick-up date, the default country and the request's result.
    var address: String
        get() = bankCode
        set(value) { bankCode = value }

    /**
     * Writing postalCode changes accountNumber, so it feeds the bank-details check in
     * updateSubmitState.
     */
    var postalCode: String
        get() = accountNumber
        set(value) { accountNumber = value }

    /**
     * Writing pickUpDate changes accountHolder, which the Singapore branch of updateSubmitState
     * requires to be non-empty.
     */
    var pickUpDate: String
        get() = accountHolder
        set(value) { accountHolder = value }

    /**
     * Both getters return the same LiveData objects as defaultCountry and withDrawResult, under
     * second names.
     */
    val defaultCountryFlow get() = defaultCountry

    val withDrawResultStream get() = withDrawResult
}
