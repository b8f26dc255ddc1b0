/*
 * Request body for a viewing of one inventory item on a date between two times.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

/**
 * Date and times are strings passed through unchecked.
 */
data class SubmitViewAppointmentParams(
    @SerializedName("inventory_id")
    val inventoryId: Long,
    @SerializedName("view_date")
    val viewDate: String,
    @SerializedName("view_from")
    val viewFrom: String,
    @SerializedName("view_to")
    val viewTo: String
)
