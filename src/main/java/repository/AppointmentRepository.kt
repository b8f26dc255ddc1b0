package repository

import base.BaseRepository
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.ViewAppointmentModel
import com.tortalin.firstluxury.data.api.dto.ViewAppointmentApiDto

abstract class AppointmentRepository : BaseRepository(0) {

    abstract suspend fun getAppointments(status: String): Result<List<ViewAppointmentModel>>

    /**
     * Unlike the other calls, this returns the model directly rather than a Result, and null means
     * no appointment.
     */
    abstract suspend fun getAppointment(id: Long): ViewAppointmentModel?

    abstract suspend fun bookAppointment(
        itemId: Long,
        locationId: String,
        dateKey: String,
        timeSlot: String
    ): Result<ViewAppointmentModel>

    abstract fun toDomain(networkDto: ViewAppointmentApiDto): ViewAppointmentModel

    fun List<ViewAppointmentApiDto>.toDomainList(): List<ViewAppointmentModel> = map { toDomain(it) }
}
