/*
 * Adapts the API service to the notification repository. Fetched notification group DTOs are
 * converted field by field into the domain model, and an id is forwarded to the update endpoint,
 * with failures passed through unchanged.
 */
package app.consignment.repo

import app.api.ApiService
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.data.api.dto.NotificationGroupApiDto
import com.tortalin.firstluxury.data.api.param.UpdateNotificationGroupParam
import com.tortalin.firstluxury.domain.model.NotificationGroupModel
import repository.NotificationRepository

class NotificationRepositoryImpl(
    private val api: ApiService,
) : NotificationRepository() {
    override suspend fun getNotificationGroups(): Result<NotificationGroupModel> {
        // On success a null payload stays null inside Result.Success rather than becoming an
        // error; any other result is cast to Result.Failure and returned as is.
        return when (val value = api.getNotificationGroups()) {
            is Result.Success -> Result.Success(data = value.data?.let { toDomain(it) })
            else -> value as Result.Failure
        }
    }

    override suspend fun markNotificationRead(id: String): Result<*> {
        // The API result is returned without mapping, so callers receive whatever payload the
        // update call produces, hence the Result<*> type.
        return api.updateNotificationGroup(UpdateNotificationGroupParam(id))
    }

    /**
     * Copies eight fields one to one with no defaults or conversion, so the model mirrors the DTO
     * exactly.
     */
    override fun toDomain(networkDto: NotificationGroupApiDto): NotificationGroupModel {
        return NotificationGroupModel(
            myListingPending = networkDto.myListingPending,
            myListingPublished = networkDto.myListingPublished,
            myListingRejected = networkDto.myListingRejected,
            myOfferAccepted = networkDto.myOfferAccepted,
            myOfferPending = networkDto.myOfferPending,
            myOfferRejected = networkDto.myOfferRejected,
            myPurchasesPending = networkDto.myPurchasesPending,
            myPurchasesShipped = networkDto.myPurchasesShipped,
        )
    }
}
