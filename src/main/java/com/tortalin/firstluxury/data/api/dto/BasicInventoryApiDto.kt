package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Not a data class, so there is no equals or copy. Omitted deal, status and soldPrice default to
 * null, while location is nullable but still required.
 */
class BasicInventoryApiDto(
    val id: Long,
    val brand: String,
    @b_2("category_id")
    val categoryId: Long,
    @b_2("category_title")
    val categoryTitle: String,
    val model: String,
    @b_2("payment_expire_at")
    val paymentExpireAt: String,
    @b_2("selling_price")
    val sellingPrice: Double,
    val assets: List<AssetApiDto>,
    val deal: DealApiDto? = null,
    val status: Int? = null,
    @b_2("sold_price")
    val soldPrice: Double? = null,
    val currency: String,
    val location: StoreApiDto?
)
