/*
 * Holds the profile screen's notification group counts and clears one group's count on request.
 * loadNotificationGroups fetches the groups and stores the whole Result in mutableGroups, which
 * the screen reads through groups. markNotificationGroupAsRead depends on that state: it does
 * nothing until a successful load is held. Once the server accepts the read mark, it zeroes the
 * matching counter on the held model.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.domain.interactor.UseCase
import app.usecase.GetNotificationGroupsUseCase
import app.usecase.MarkNotificationGroupReadUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.NotificationGroupModel
import kotlinx.coroutines.launch

class ProfileNotificationViewModel(
    private val fetchGroupsUseCase: GetNotificationGroupsUseCase,
    private val markAsReadUseCase: MarkNotificationGroupReadUseCase
) : BaseViewModel() {

    /**
     * Only this class writes to this backing store. It may hold a failure Result, which
     * markNotificationGroupAsRead treats as having no groups.
     */
    private val mutableGroups = MutableLiveData<Result<NotificationGroupModel>>()
    val groups: LiveData<Result<NotificationGroupModel>> = mutableGroups

    fun loadNotificationGroups() {
        viewModelScope.launch {
            // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared.
            // Its result replaces any earlier value, whether it succeeded or failed.
            val groups = fetchGroupsUseCase.exec(this, UseCase.UseCaseNoParams())
            mutableGroups.value = groups
        }
    }

    fun markNotificationGroupAsRead(type: NotificationGroupModel.GroupType) {
        // This is null when nothing has been loaded yet or the last load failed, and then the
        // whole call is ignored.
        val groups = (mutableGroups.value as? Result.Success)?.data
        if (groups != null) {
            // Only groups that still have unread items are marked as read
            val hasNotification = when (type) {
                NotificationGroupModel.GroupType.LISTING_PUBLISHED -> groups.hasListPublished()
                NotificationGroupModel.GroupType.LISTING_PENDING -> groups.hasListPending()
                NotificationGroupModel.GroupType.LISTING_REJECTED -> groups.hasListRejected()
                NotificationGroupModel.GroupType.OFFER_ACCEPTED -> groups.hasOfferAccepted()
                NotificationGroupModel.GroupType.OFFER_PENDING -> groups.hasOfferPending()
                NotificationGroupModel.GroupType.OFFER_REJECTED -> groups.hasOfferRejected()
                NotificationGroupModel.GroupType.PURCHASES_PENDING -> groups.hasPurchasesPending()
                NotificationGroupModel.GroupType.PURCHASES_SHIPPED -> groups.hasPurchasesShipped()
            }
            // A false check skips the network call entirely, so calling this again for an already
            // cleared group sends no request.
            if (hasNotification) {
                viewModelScope.launch {
                    // The use case receives the group's type value, not the enum itself. A result
                    // that is not Success leaves the counter unchanged.
                    val result = markAsReadUseCase.exec(viewModelScope, type.type)
                    if (result is Result.Success<*>) {
                        // The value is read again instead of reusing the earlier groups, because a
                        // load that finished during the request may have replaced the held value.
                        val groups = (mutableGroups.value as? Result.Success)?.data
                        // This changes the held model in place; mutableGroups.value is not
                        // reassigned here.
                        when (type) {
                            NotificationGroupModel.GroupType.LISTING_PUBLISHED -> {
                                groups?.myListingPublished = 0
                            }
                            NotificationGroupModel.GroupType.LISTING_PENDING -> {
                                groups?.myListingPending = 0
                            }
                            NotificationGroupModel.GroupType.LISTING_REJECTED -> {
                                groups?.myListingRejected = 0
                            }
                            NotificationGroupModel.GroupType.OFFER_ACCEPTED -> {
                                groups?.myOfferAccepted = 0
                            }
                            NotificationGroupModel.GroupType.OFFER_PENDING -> {
                                groups?.myOfferPending = 0
                            }
                            NotificationGroupModel.GroupType.OFFER_REJECTED -> {
                                groups?.myOfferRejected = 0
                            }
                            NotificationGroupModel.GroupType.PURCHASES_PENDING -> {
                                groups?.myPurchasesPending = 0
                            }
                            NotificationGroupModel.GroupType.PURCHASES_SHIPPED -> {
                                groups?.myPurchasesShipped = 0
                            }
                        }
                    }
                }
            }
        }
    }


}
