/*
 * Holds the appointment form for one inventory item, the chosen date string and time slot. It
 * submits them through SubmitViewAppointment and posts each outcome once through a single-live
 * event for the fragment to observe.
 */
package appointment.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.usecase.SubmitViewAppointment
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.PublishItemModel
import kotlinx.coroutines.launch

class ViewAppointmentViewModel(
    val inventory: PublishItemModel,
    private val repository: SubmitViewAppointment
) : BaseViewModel() {
    var timeSlot: CartViewModel? = null
    val isFormValid = MutableLiveData<Boolean>()
    var selectedDate: String = ""
    var selectedIndex = -1
    private val mutableSubmitResult = SingleLiveEvent<Result<Any>>()
    val submitResult = mutableSubmitResult
    val submit get() = mutableSubmitResult

    init {
        // Starts false, so submit stays disabled until both a date and a slot are set.
        isFormValid.value = false
    }

    /**
     * Requires timeSlot to be set, since a null slot throws here. The fragment only enables submit
     * once isFormValid is true.
     */
    fun submit() {
        viewModelScope.launch {
            mutableSubmitResult.value = repository(
                scope = viewModelScope,
                params = SubmitViewAppointment.Params(
                    inventoryId = inventory.id,
                    date = selectedDate,
                    from = timeSlot!!.fromTime,
                    to = timeSlot!!.toTime,
                )
            )
        }
    }
}
