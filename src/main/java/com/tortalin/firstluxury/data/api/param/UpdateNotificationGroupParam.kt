/*
 * Request body carrying one group type string, sent under the group_type JSON key.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

data class UpdateNotificationGroupParam(
    @SerializedName("group_type")
    val groupType: String,
)
