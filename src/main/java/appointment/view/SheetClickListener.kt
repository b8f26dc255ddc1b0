/*
 * Handles both buttons of the appointment sheet. Kind 0 dismisses it. Any other kind first sets
 * submit to Loading, so observers see the pending state, and then runs the submission in the view
 * model's scope.
 */
package appointment.view

import android.view.View
import com.tortalin.android.core.domain.base.entity.Result
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SheetClickListener(
    private val owner: ViewAppointmentFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.dismiss()
            else -> {
                val screen = owner
                val event = Result.Loading(null)
                screen.viewModel.submit.setValue(event)
                val span = screen.viewModel.viewModelScope
                val block = SubmitSuspendLambda(screen.viewModel, null)
                // The block runs in viewModelScope, so it outlives the click but is cancelled when
                // the view model is cleared.
                span.launch(block = block)
            }
        }
    }
}
