/*
 * Gson body sending the refresh token under the key refresh_token.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

data class RefreshTokenParam(@SerializedName("refresh_token") val refreshToken: String)
