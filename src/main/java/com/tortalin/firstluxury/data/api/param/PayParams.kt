/*
 * Gson body sending sessionId as session_id and id3DS as 3ds_id, both required.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

data class PayParams(
    @SerializedName("session_id") 
    val sessionId: String,
    
    @SerializedName("3ds_id")
    val id3DS: String
)
