/*
 * Loads the home item list for a country and currency after reading the session role. For the User
 * role it first requests appointments for the same currency. Both suspend calls run one after the
 * other, so the appointment call ends before getHomeItems starts.
 */
package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.HomeItemModel
import com.tortalin.firstluxury.domain.model.UserRole
import repository.AppointmentRepository
import repository.OfferRepository
import repository.UserRepository

class GetHomeUseCase(
    private val homeRepository: OfferRepository,
    private val userRepository: AppointmentRepository,
    private val sessionRepository: UserRepository
) : ResultUseCase<List<HomeItemModel>, GetHomeUseCase.Params>() {

    data class Params(val country: String, val currency: String)

    override suspend fun execute(params: Params): Result<List<HomeItemModel>> {
        /**
         * execute only delegates, so run can also be called directly with the same result.
         */
        return run(params)
    }

    suspend fun run(params: Params): Result<List<HomeItemModel>> {
        val role = sessionRepository.getUserRole()
        // Regular users also load their appointments; the result is not used here.
        if (role == UserRole.User) {
            userRepository.getAppointments(params.currency)
        }
        // Every role reaches this call; only the appointment request depends on the role.
        return homeRepository.getHomeItems(params.country, params.currency)
    }

}
