/*
 * Gson-mapped summary of one inventory item: brand, category, model, selling and sold price,
 * currency, assets, deal, status and store location.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

class BasicInventoryApiDto(
    val id: Long,
    val brand: String,
    @SerializedName("category_id")
    val categoryId: Long,
    @SerializedName("category_title")
    val categoryTitle: String,
    val model: String,
    @SerializedName("payment_expire_at")
    val paymentExpireAt: String,
    @SerializedName("selling_price")
    val sellingPrice: Double,
    val assets: List<AssetApiDto>,
    val deal: DealApiDto? = null,
    val status: Int? = null,
    @SerializedName("sold_price")
    val soldPrice: Double? = null,
    val currency: String,
    val location: StoreApiDto?
)
