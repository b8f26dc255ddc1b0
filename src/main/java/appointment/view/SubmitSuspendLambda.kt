package appointment.view

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The submit coroutine that SheetClickListener launches: sends the appointment through the view model. */
class SubmitSuspendLambda(
    private val viewModel: ViewAppointmentViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submit()
}
