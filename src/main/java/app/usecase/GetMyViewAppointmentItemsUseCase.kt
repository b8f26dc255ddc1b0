/*
 * Builds the appointment list for the User role. Any other role gets an empty list with no
 * repository call. For users, it loads appointments in the given currency and keeps only UPCOMING
 * or CANCELLED ones.
 */
package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.UserRole
import com.tortalin.firstluxury.domain.model.ViewAppointmentModel
import com.tortalin.firstluxury.domain.model.ViewAppointmentStatus
import repository.AppointmentRepository
import repository.UserRepository

class GetMyViewAppointmentItemsUseCase(
    private val userRepository: AppointmentRepository,
    private val sessionRepository: UserRepository
) : UseCase<List<ViewAppointmentModel>, GetMyViewAppointmentItemsUseCase.Params>() {

    data class Params(val currency: String)

    override suspend fun execute(params: Params): List<ViewAppointmentModel> {
        val role = sessionRepository.getUserRole()
        if (role != UserRole.User) return emptyList()

        val result = userRepository.getAppointments(params.currency)
        /**
         * A non-Success Result, or a Success whose value is null, ends in an empty list, so
         * callers never see the failure.
         */
        if (result is Result.Success) {
            return result.value?.filter {
                it.status == ViewAppointmentStatus.UPCOMING ||
                it.status == ViewAppointmentStatus.CANCELLED
            } ?: emptyList()
        }
        return emptyList()
    }
}
