package app.publish

import app.domain.interactor.ResultUseCase
import app.domain.interactor.UseCase
import app.usecase.AppointmentRepository
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.ViewAppointmentModel
import kotlinx.coroutines.CoroutineScope

/*
 * The call forms that the item screens use: a use case run in a scope
 * (execute), or launched with a callback (launch, invokeWithCallback), and the viewing appointment
 * of an item.
 */

suspend fun <T, P> ResultUseCase<T, P>.execute(scope: CoroutineScope, params: P): Result<T> = invoke(scope, params)

suspend fun <T, P> UseCase<T, P>.execute(scope: CoroutineScope, params: P): T = invoke(scope, params)

fun <T, P> ResultUseCase<T, P>.launch(scope: CoroutineScope, params: P, callback: (Result<T>) -> Unit) =
    invoke(scope, params, callback)

/** The user's booked viewing of the item, as the app last stored it (null when there is none). */
@Suppress("UNUSED_PARAMETER")
suspend fun AppointmentRepository.execute(scope: CoroutineScope, inventoryId: Long): Result<ViewAppointmentModel?> =
    Result.Success(getAppointment(inventoryId))

fun <T, P> UseCase<T, P>.invokeWithCallback(scope: CoroutineScope, params: P, callback: (T) -> Unit) =
    invoke(scope, params, callback)

/** A use case launched with a callback, in the form the shared callbacks (DispatchFunction) call it. */
fun <T, P> UseCase<T, P>.execute(scope: CoroutineScope, params: P, callback: (T) -> Any?) =
    invoke(scope, params, callback)
