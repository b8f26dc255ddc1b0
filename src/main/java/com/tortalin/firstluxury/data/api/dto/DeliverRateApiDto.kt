/*
 * Gives one per-item delivery rate that applies to every category named in categoryNames.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

data class DeliverRateApiDto(
    @SerializedName("category_names") val categoryNames: List<String>,
    @SerializedName("rate_per_item") val ratePerItem: Double
)
