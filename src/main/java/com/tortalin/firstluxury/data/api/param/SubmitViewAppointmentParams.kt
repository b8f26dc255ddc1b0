package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * Date and time fields are plain Strings, so callers must supply the expected format.
 */
data class SubmitViewAppointmentParams(
    @b_2("inventory_id")
    val inventoryId: Long,
    @b_2("view_date")
    val viewDate: String,
    @b_2("view_from")
    val viewFrom: String,
    @b_2("view_to")
    val viewTo: String
)
