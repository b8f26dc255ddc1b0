package app.profile

import app.api.ApiService
import app.consignment.repo.NotificationRepositoryImpl
import app.usecase.GetNotificationGroupsUseCase
import app.usecase.MarkNotificationGroupReadUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.NotificationGroupModel.GroupType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.StandInServerRule

/**
 * The me tab's badges (ProfileNotificationViewModel over GET/PUT v1/notification-groups): a group is
 * marked read on the server and cleared on the loaded counts, and only a group with unread items,
 * once the counts have loaded, is sent at all.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationBadgeTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val server = standIn.server

    private fun viewModel(): ProfileNotificationViewModel {
        val koin = GlobalContext.get()
        standIn.signIn("buyer@example.com", koin.get())
        val repository = NotificationRepositoryImpl(koin.get<ApiService>())
        return ProfileNotificationViewModel(GetNotificationGroupsUseCase(repository), MarkNotificationGroupReadUseCase(repository))
    }

    private fun unread(group: String) = server.edit { users.first { it.email == "buyer@example.com" }.unread[group] ?: 0 }

    private fun ProfileNotificationViewModel.loaded() = (groups.value as Result.Success).data!!

    @Test
    fun readingEachPurchaseGroupClearsThePurchasesBadge() {
        val driver = AppDriver()
        val viewModel = viewModel()
        viewModel.loadNotificationGroups()
        driver.settle { viewModel.groups.value != null }
        assertTrue(viewModel.loaded().hasMyPurchasesNotification())

        viewModel.markNotificationGroupAsRead(GroupType.PURCHASES_PENDING)
        driver.settle { unread("my_purchases_pending") == 0 && viewModel.loaded().myPurchasesPending == 0 }
        // The shipped order is still unread: the row keeps its badge.
        assertTrue(viewModel.loaded().hasMyPurchasesNotification())

        viewModel.markNotificationGroupAsRead(GroupType.PURCHASES_SHIPPED)
        driver.settle { viewModel.loaded().myPurchasesShipped == 0 }
        assertFalse(viewModel.loaded().hasMyPurchasesNotification())
        assertEquals(0, unread("my_purchases_shipped"))

        // The server agrees on the next load.
        viewModel.loadNotificationGroups()
        driver.settle()
        assertFalse(viewModel.loaded().hasMyPurchasesNotification())
        assertTrue(viewModel.loaded().hasMyOfferNotification())
    }

    @Test
    fun onlyALoadedGroupWithUnreadItemsIsSent() {
        val driver = AppDriver()
        val viewModel = viewModel()
        // Before the counts load, nothing is sent.
        viewModel.markNotificationGroupAsRead(GroupType.OFFER_PENDING)
        driver.settle()
        assertEquals(1, unread("my_offer_pending"))

        viewModel.loadNotificationGroups()
        driver.settle { viewModel.groups.value != null }
        // An offer is accepted after the counts loaded: the loaded counts still say none, so
        // marking the group sends nothing and the server keeps it unread.
        server.edit { users.first { it.email == "buyer@example.com" }.bump("my_offer_accepted") }
        viewModel.markNotificationGroupAsRead(GroupType.OFFER_ACCEPTED)
        driver.settle()
        assertEquals(1, unread("my_offer_accepted"))
    }
}
