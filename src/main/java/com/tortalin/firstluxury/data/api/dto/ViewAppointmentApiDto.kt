package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * inventory may be null while inventoryId is always set; dates and times stay unparsed strings.
 */
data class ViewAppointmentApiDto(
    val id: Long,
    @b_2("inventory_id") val inventoryId: Long,
    val inventory: PublishItemApiDto?,
    val status: String,
    @b_2("userId") val userId: Long,
    val user: UserApiDto,
    @b_2("view_date") val date: String,
    @b_2("view_from") val from: String,
    @b_2("view_to") val to: String,
    @b_2("created_at") val createdAt: String,
    @b_2("updated_at") val updatedAt: String
)
