/*
 * Describes a deal price for one inventory item by id, with optional start and end times kept as
 * unparsed strings.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class DealApiDto(
    val id:Long,
    @SerializedName("inventory_id") val inventoryId: Long,
    val price: Double,
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("end_time") val endTime: String? = null,

    )
