/*
 * Books a viewing for an inventory item on a date, between a from time and a to time, through the
 * appointment repository, returning its Result.
 */
package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.ViewAppointmentModel
import com.tortalin.android.core.domain.base.entity.Result
import repository.AppointmentRepository

class SubmitViewAppointment(private val repository: AppointmentRepository) :
    UseCase<Result<ViewAppointmentModel>, SubmitViewAppointment.Params>() {

    /**
     * The date and times are passed on as given strings; no format is checked here.
     */
    data class Params(
        val inventoryId: Long,
        val date: String,
        val from: String,
        val to: String
    )

    override suspend fun execute(params: Params) =
        repository.bookAppointment(params.inventoryId, params.date, params.from, params.to)
}
