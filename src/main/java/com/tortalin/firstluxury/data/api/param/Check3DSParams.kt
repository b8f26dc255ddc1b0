/*
 * Request body carrying a 3-D Secure session id under the key session_id.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

data class Check3DSParams(
    @SerializedName("session_id") val sessionId: String
)
