/*
 * Adapts a flow of stored user rows into a flow of UserModel values. Each collection of this flow
 * collects the upstream once and forwards every upstream value, mapped, to the caller's collector.
 * Emissions keep upstream order and timing, and there is no buffering or filtering.
 */
package app.consignment.repo

import app.appointment.UserDbDto
import com.tortalin.firstluxury.domain.model.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserObservableFlow(
    private val upstream: Flow<UserDbDto?>,
    private val repo: UserRepositoryImpl,
    
) : Flow<UserModel> {

    /**
     * The flow is cold: each call starts a new upstream collection with a fresh wrapper collector.
     */
    override suspend fun collect(collector: FlowCollector<UserModel>) {
        upstream.collect(UserFlowCollector(collector, repo))
    }

    class UserFlowCollector(
        private val downstream: FlowCollector<UserModel>,
        private val repo: UserRepositoryImpl,
    ) : FlowCollector<UserDbDto?> {
        /**
         * Exactly one UserModel is emitted per upstream value, and countryModel is always left
         * null whatever the stored row holds.
         */
        override suspend fun emit(value: UserDbDto?) {

                 // no stored user maps to an empty model
                 downstream.emit(
                     when (value) {
                         null -> UserModel.empty()
                         else -> UserModel(
                             id = value.id,
                             mobile = value.mobile,
                             email = value.email,
                             name = value.name,
                             phoneCode = value.phoneCode,
                             username = value.username,
                             currency = value.currency,
                             gender = value.gender,
                             countryModel = null,
                         )
                     }
                 )

        }
    }
}
