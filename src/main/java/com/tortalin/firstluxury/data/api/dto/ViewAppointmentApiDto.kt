/*
 * Holds one viewing appointment as Gson reads it; the date, time window and timestamps stay
 * unparsed strings.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Its user id key is camelCase "userId", unlike the snake_case keys beside it.
 */
data class ViewAppointmentApiDto(
    val id: Long,
    @SerializedName("inventory_id") val inventoryId: Long,
    val inventory: PublishItemApiDto?,
    val status: String,
    @SerializedName("userId") val userId: Long,
    val user: UserApiDto,
    @SerializedName("view_date") val date: String,
    @SerializedName("view_from") val from: String,
    @SerializedName("view_to") val to: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
