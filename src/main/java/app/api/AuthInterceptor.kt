/*
 * Adds an Authorization header carrying the token read from AuthTokenStore on every request.
 */
package app.api

import app.database.AuthTokenStore
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val tokenManager: AuthTokenStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = tokenManager.getAccessToken()

        val chainRequestBuilder = chain.request().newBuilder()
        // header() replaces any existing Authorization value instead of adding a second one.
        chainRequestBuilder.header("Authorization", "bearer $accessToken")
        val newRequest = chainRequestBuilder.build()
        return chain.proceed(newRequest)
    }

}
