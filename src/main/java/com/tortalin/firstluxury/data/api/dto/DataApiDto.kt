/*
 * Generic wrapper for a payload of type T, plus a nullable count read from the total_count key.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

class DataApiDto<T>(
    val data: T,
    @SerializedName("total_count") val totalCount: Int?
)
