/*
 * Lets OkHttp retry a request rejected for authentication, once, after refreshing the token pair.
 * The first caller to set the refreshing flag calls the refresh service synchronously and stores
 * both new tokens; callers arriving meanwhile wait for the flag to clear and resend with whatever
 * access token is then stored.
 */
package app.api

import app.database.AuthTokenStore
import com.tortalin.firstluxury.data.api.param.RefreshTokenParam
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import logging.Logger2

class TokenAuthenticator(private val tokenStore: AuthTokenStore, private val tokenApi: RefreshTokenService) : Authenticator {

    private val refreshing = AtomicBoolean(false)

    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking {
            // Guest sessions are never retried.
            if (tokenStore.isGuest)
                return@runBlocking null

            var authenticatedResponse: Request? = null
            // Only one thread runs the refresh at a time; finally clears the flag even when the
            // call throws, so waiters are released.
            if (refreshing.compareAndSet(false, true)) {
                try {
                    val param = RefreshTokenParam(refreshToken = tokenStore.refreshToken)

                    val call = tokenApi.refreshToken(param)
                    val refreshApiResponse = call.execute()
                    val dto = refreshApiResponse.body()
                    // Without a body the result stays null and OkHttp gives up on the request.
                    if (dto != null) {
                        tokenStore.accessToken = dto.accessToken
                        tokenStore.refreshToken = dto.refreshToken
                        Logger2.log("Saved refresh token")
                        authenticatedResponse = response.request.newBuilder().header("Authorization", "Bearer ${dto.accessToken}").build()
                    }
                } finally {
                    refreshing.set(false)
                }
            } else {
                authenticatedResponse = waitForRefresh(response)
            }
            // only retry when this response has not already been retried
            var retryCount = 1
            // Counts prior responses: with none, retryCount stays 1 and the new request is
            // returned; with one or more, it reaches 2 and null stops a second retry.
            var r = response.priorResponse
            while (r != null && retryCount <= 2) {
                retryCount++
                r = r.priorResponse
            }
            if (retryCount < 2) authenticatedResponse else null
        }
    }

    private suspend fun waitForRefresh(response: Response): Request {
        // refreshing in another req, wait until finish and return authenticate token
        while (refreshing.get()) {
            delay(100)
        }
        val builder = response.request.newBuilder()
        builder.header("Authorization", "Bearer ${tokenStore.accessToken}")
        return builder.build()
    }
}
