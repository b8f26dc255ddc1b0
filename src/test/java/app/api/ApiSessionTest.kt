package app.api

import app.database.AuthTokenStore
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.data.api.dto.UserApiDto
import com.tortalin.firstluxury.data.api.param.DeviceInfoParam
import com.tortalin.firstluxury.data.api.param.LoginPram
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.StandInServerRule

/**
 * The app's network stack as App's Koin modules build it (ApiService with its interceptors,
 * authenticator and Result call adapter, the token store), against the stand-in server at the
 * api_base_url setting. The repositories that store the tokens are not in the build yet, so these
 * tests store them as UserRepositoryImpl's guestLogin and login do.
 */
@RunWith(RobolectricTestRunner::class)
class ApiSessionTest {

    @get:Rule
    val rule = StandInServerRule()
    private val server = rule.server
    private val api by lazy { GlobalContext.get().get<ApiService>() }
    private val store by lazy { GlobalContext.get().get<AuthTokenStore>() }

    private fun signIn(email: String) = runBlocking {
        val token = (api.login(LoginPram(username = email, password = "Passw0rd!", uuid = "device-1")) as Result.Success).data!!
        store.setGuest(false)
        store.accessToken = token.accessToken
        store.refreshToken = token.refreshToken
    }

    @Test
    fun guestSessionIsStoredAndSentAsBearer() = runBlocking {
        val token = (api.loginAsGuest(LoginPram(uuid = "guest-uuid")) as Result.Success).data!!
        store.setGuest(true)
        store.accessToken = token.accessToken

        val answer = api.registerDevice(DeviceInfoParam("Acme", "One", "android", "15", "push-1", "2.0.6"))

        assertTrue(answer is Result.Success)
        assertEquals("guest-uuid", server.edit { devices.getValue("push-1").guestUuid })
        // A guest is no user: the user's own endpoint is refused.
        assertEquals(ApiFailure.PermissionDenied, api.getCurrentUser())
    }

    @Test
    fun expiredSessionIsRefreshedOnceAndTheCallRetried() = runBlocking {
        signIn("buyer@example.com")
        val (oldAccess, oldRefresh) = store.accessToken to store.refreshToken
        server.expireAccessTokens()

        val me = api.getCurrentUser()

        assertEquals("buyer@example.com", (me as Result.Success<UserApiDto>).data!!.email)
        assertNotEquals(oldAccess, store.accessToken)
        assertNotEquals(oldRefresh, store.refreshToken)

        // A refresh token the server no longer knows: no retry, the session ends and is cleared.
        server.expireAccessTokens()
        store.refreshToken = oldRefresh
        assertEquals(ApiFailure.SessionExpired, api.getCurrentUser())
        assertEquals("", store.accessToken)
        assertEquals("", store.refreshToken)
    }

    @Test
    fun errorEnvelopesMapToTheirFailures() = runBlocking {
        assertEquals(ApiFailure.InvalidCredentials, api.login(LoginPram(username = "buyer@example.com", password = "wrong", uuid = "d")))
        assertEquals(ApiFailure.AccountNotActivated, api.login(LoginPram(username = "new@example.com", password = "Passw0rd!", uuid = "d")))
        assertEquals(ApiFailure.AccountNotExisted, api.login(LoginPram(username = "nobody@example.com", password = "Passw0rd!", uuid = "d")))
        // A 404 with an envelope passes the server's message on.
        signIn("buyer@example.com")
        val missing = api.getInventoryItem(999_999, "SGD")
        assertEquals("Item not found", (missing as ApiFailure.ServerMessageError).message)

        server.down = true
        assertEquals(ApiFailure.NetworkError, api.getStartUp())
        // A timeout is an IOException too, yet keeps its own failure.
        assertEquals(ApiFailure.SocketTimeout, ApiFailure.ErrorMapper(store).mapThrowable(java.net.SocketTimeoutException()))
    }
}
