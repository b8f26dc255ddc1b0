package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps a single session id, which is required and never null.
 */
data class Check3DSParams(
    @b_2("session_id") val sessionId: String
)
