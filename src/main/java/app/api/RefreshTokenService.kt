/*
 * Refreshes tokens through a plain Retrofit Call, so callers can run it synchronously with
 * execute() outside coroutines.
 */
package app.api

import com.tortalin.firstluxury.data.api.dto.TokenApiDto
import com.tortalin.firstluxury.data.api.param.RefreshTokenParam
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenService {
    @POST("refresh-token")
    fun refreshToken(@Body refreshTokenParam: RefreshTokenParam): Call<TokenApiDto>
}
