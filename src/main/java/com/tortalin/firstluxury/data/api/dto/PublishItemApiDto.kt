/*
 * Holds one published item as the server's JSON returns it, which Gson parses into this Kotlin
 * data class. Each annotated property takes its JSON key from @SerializedName. The others, such as
 * id, sku, brand, assets, offers, color, status and currency, use the property name itself as the
 * key. Nested objects and lists are read through the package's other API DTO classes, for offers,
 * assets, price change, withdrawal, deal, history and location.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys set the wire format, not the property names, so searchTag reads "search_tags" and
 * withDrawAt reads "withdrawn_at". A property can be renamed without harm as long as its
 * annotation stays. Several parameters, such as sku, currency and location, have no default, so
 * the class has no no-argument constructor, and Gson then fills the fields directly from the JSON.
 * Because of that, the null defaults take effect only when the class is built in Kotlin code.
 */
data class PublishItemApiDto(
    val id: Long,
    @SerializedName("model") val model: String,
    @SerializedName("consignment_id") val consignmentId: Long,
    @SerializedName("consignment_item_id") val consignmentItemId: Long,
    val sku: String, // 商品SKU

    val brand: String, // 品牌
    @SerializedName("category_id") val categoryId: Long, // 分类ID
    @SerializedName("category_title") val categoryTitle: String, // 分类标题

    val assets: List<AssetApiDto>?, // 资源列表
    val offers: List<OfferApiDto>?, // 出价列表

    @SerializedName("purchase_price") val purchasePrice: Double?,
    @SerializedName("take_back_price") val takeBackPrice: Double,
    @SerializedName("is_min_offer_price") val isMinOfferPrice: Boolean,
    @SerializedName("min_offer_price") val minOfferPrice: Double?, // 最低出价
    @SerializedName("min_offer_price_with_fee") val minOfferPriceWithFee: Double?, // 包含手续费的最低出价

    @SerializedName("selling_price") val sellingPrice: Double,
    val color: String? = null,
    @SerializedName("color_details") val colorDetails: String? = null,
    val gender: String? = null,
    @SerializedName("search_tags") val searchTag: String? = null,
    val size: String? = null,
    @SerializedName("size_details") val sizeDetails: String? = null,
    @SerializedName("accessory_details") val accessoryDetails: String? = null,
    @SerializedName("is_new") val isNew: Boolean? = null,
    @SerializedName("condition_details")
    val conditionDetails: String? = null, // 状态描述
    val material: String? = null, // 材料
    @SerializedName("material_others") // 材料描述
    val materialOthers: String? = null,
    @SerializedName("has_box") val hasBox: Boolean? = null,
    @SerializedName("has_tag") val hasTag: Boolean? = null,
    @SerializedName("year_stamp") val yearStamp: String? = null,
    @SerializedName("has_receipt") val hasReceipt: Boolean? = null,
    @SerializedName("is_original_receipt") val isOriginalReceipt: Boolean? = null,
    @SerializedName("has_dustbag") val hasDustbag: Boolean? = null,
    @SerializedName("has_certificate") val hasCertificate: Boolean? = null,
    @SerializedName("sub_type") val subType: String? = null,
    @SerializedName("has_authenticity_card") val hasAuthenticityCard: Boolean? = null, // 真伪卡
    @SerializedName("created_at") val createdAt: String? = null, // 创建时间
    @SerializedName("updated_at") val updatedAt: String? = null, // 更新时间
    @SerializedName("collected_at") val collectedAt: String? = null, // 收集时间
    @SerializedName("published_at") val publishedAt: String? = null, // 上架时间
    @SerializedName("withdrawn_at") val withDrawAt: String? = null, // 撤回时间
    @SerializedName("price_change") val priceChange: PublishItemPriceChangeApiDto? = null, // 调价信息
    @SerializedName("price_change_status") val priceChangeStatus: String? = null, // 调价状态
    val withdrawal: DeliveryApiDto? = null, // 撤回信息
    val status: Int? = null,
    val description: String? = null, // 商品描述
    val deal: DealApiDto? = null, // 交易信息
    @SerializedName("sold_price") val soldPrice: Double? = null, // 成交金额
    val history: List<HistoryItemApiDto>? = null, // 操作历史
    val currency: String, // 商品售卖货币
    val location: StoreApiDto,
    val type: String?,
)
