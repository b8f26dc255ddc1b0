/*
 * Serves viewing appointments from a local DAO cache and the remote API. Single reads come only
 * from the cache, and listing a user's appointments replaces the whole cache with the server's
 * list. A booking writes the server's reply into the cache. The companion mappers turn an API DTO
 * into either the domain model or the database row. The row keeps no inventory, so models rebuilt
 * from the cache never set it.
 */
package app.consignment.repo

import app.api.ApiService
import app.appointment.ViewAppointmentDbDto
import app.dao.AppointmentDao
import com.tortalin.android.core.domain.base.entity.Result
import app.api.ApiFailure
import com.tortalin.firstluxury.data.api.dto.ViewAppointmentApiDto
import com.tortalin.firstluxury.data.api.param.SubmitViewAppointmentParams
import com.tortalin.firstluxury.domain.model.ViewAppointmentModel
import com.tortalin.firstluxury.domain.model.ViewAppointmentStatus
import repository.AppointmentRepository

class ViewAppointmentRepositoryImpl(
    private val dataSource: ApiService,
    private val localSource: AppointmentDao,
) : AppointmentRepository() {
    /**
     * Returns null when no cached row exists for the inventory id, and no network call is made.
     */
    override suspend fun getAppointment(inventoryId: Long): ViewAppointmentModel? {
        return localSource.getByInventoryId(inventoryId)?.let {
            // The row's appointmentId becomes the model id, the reverse of toEntity's mapping.
            ViewAppointmentModel(
                id = it.appointmentId,
                inventoryId = it.inventoryId,
                status = ViewAppointmentStatus.fromString(it.status),
                userId = it.userId,
                date = it.date,
                from = it.from,
                to = it.to,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt
            )
        }
    }

    /**
     * Non-success responses are passed through unchanged as the same Failure object.
     */
    override suspend fun getAppointments(userId: String): Result<List<ViewAppointmentModel>> =
        when (val response = dataSource.getViewAppointments(userId)) {
            is Result.Success -> {
                // A success with no body returns an unknown error from the whole function, and the
                // cache is left untouched.
                val dto = response.value ?: return ApiFailure.UnknownError
                // the local cache is replaced with the fetched appointments
                localSource.clearAndInserts(dto.data.map { toEntity(it) })
                // This runs after the cache write, so the cache already holds these rows when the
                // caller gets the result.
                Result.Success(dto.data.toDomainList())
            }
            else -> response as Result.Failure
        }

    override suspend fun bookAppointment(
        inventoryId: Long,
        date: String,
        from: String,
        to: String
    ): Result<ViewAppointmentModel> =
        when(val response = dataSource.submitViewAppointment(
           param = SubmitViewAppointmentParams(inventoryId, date, from, to))) {
            is Result.Success -> {
               // A null body gives UnknownError, and nothing is written locally.
               response.value?.let {
                   // The booked appointment is stored locally before the success result is built.
                   localSource.transform(toEntity(it))
                   Result.Success(toViewAppointmentModel(it))
               } ?: ApiFailure.UnknownError
            }
            else -> response as Result.Failure
        }

    /**
     * Shares the companion mapper, so this method and bookAppointment build the same model from a
     * DTO.
     */
    override fun toDomain(networkDto: ViewAppointmentApiDto) = toViewAppointmentModel(networkDto)

    companion object {
        private fun toViewAppointmentModel(
            networkDto: ViewAppointmentApiDto
        ): ViewAppointmentModel {
            return ViewAppointmentModel(
                id = networkDto.id,
                inventoryId = networkDto.inventoryId,
                status = ViewAppointmentStatus.fromString(networkDto.status),
                userId = networkDto.userId,
                date = networkDto.date,
                from = networkDto.from,
                to = networkDto.to,
                createdAt = networkDto.createdAt,
                updatedAt = networkDto.updatedAt,
                inventory = networkDto.inventory?.toPublishItemModel(),
            )
        }

        // The API id is stored as appointmentId, and status stays a raw string that
        // ViewAppointmentStatus.fromString converts only when read back.
        fun toEntity(networkDto: ViewAppointmentApiDto) = ViewAppointmentDbDto(
            appointmentId = networkDto.id,
            inventoryId = networkDto.inventoryId,
            status = networkDto.status,
            userId = networkDto.userId,
            date = networkDto.date,
            from = networkDto.from,
            to = networkDto.to,
            createdAt = networkDto.createdAt,
            updatedAt = networkDto.updatedAt
        )
    }
}
