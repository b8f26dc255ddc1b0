package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * groupType accepts any String; this class does not restrict it to known group values.
 */
data class UpdateNotificationGroupParam(
    @b_2("group_type")
    val groupType: String,
)
