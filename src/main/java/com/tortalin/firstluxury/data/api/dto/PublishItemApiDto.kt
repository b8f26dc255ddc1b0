package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName as JsonField

data class PublishItemApiDto(
    val id: Long,
    @JsonField("model") val model: String,
    @JsonField("consignment_id") val consignmentId: Long,
    @JsonField("consignment_item_id") val consignmentItemId: Long,
    val sku: String, // 商品SKU

    val brand: String, // 品牌
    @JsonField("category_id") val categoryId: Long, // 分类ID
    @JsonField("category_title") val categoryTitle: String, // 分类标题

    val assets: List<AssetApiDto>?, // 资源列表
    val offers: List<OfferApiDto>?, // 出价列表

    @JsonField("purchase_price") val purchasePrice: Double?,
    @JsonField("take_back_price") val takeBackPrice: Double,
    @JsonField("is_min_offer_price") val isMinOfferPrice: Boolean,
    @JsonField("min_offer_price") val minOfferPrice: Double?, // 最低出价
    @JsonField("min_offer_price_with_fee") val minOfferPriceWithFee: Double?, // 包含手续费的最低出价

    @JsonField("selling_price") val sellingPrice: Double,
    val color: String? = null,
    @JsonField("color_details") val colorDetails: String? = null,
    val gender: String? = null,
    @JsonField("search_tags") val searchTag: String? = null,
    val size: String? = null,
    @JsonField("size_details") val sizeDetails: String? = null,
    @JsonField("accessory_details") val accessoryDetails: String? = null,
    @JsonField("is_new") val isNew: Boolean? = null,
    @JsonField("condition_details")
    val conditionDetails: String? = null, // 状态描述
    val material: String? = null, // 材料
    @JsonField("material_others") // 材料描述
    val materialOthers: String? = null,
    @JsonField("has_box") val hasBox: Boolean? = null,
    @JsonField("has_tag") val hasTag: Boolean? = null,
    @JsonField("year_stamp") val yearStamp: String? = null,
    @JsonField("has_receipt") val hasReceipt: Boolean? = null,
    @JsonField("is_original_receipt") val isOriginalReceipt: Boolean? = null,
    @JsonField("has_dustbag") val hasDustbag: Boolean? = null,
    @JsonField("has_certificate") val hasCertificate: Boolean? = null,
    @JsonField("sub_type") val subType: String? = null,
    @JsonField("has_authenticity_card") val hasAuthenticityCard: Boolean? = null, // 真伪卡
    @JsonField("created_at") val createdAt: String? = null, // 创建时间
    @JsonField("updated_at") val updatedAt: String? = null, // 更新时间
    @JsonField("collected_at") val collectedAt: String? = null, // 收集时间
    @JsonField("published_at") val publishedAt: String? = null, // 上架时间
    @JsonField("withdrawn_at") val withDrawAt: String? = null, // 撤回时间
    @JsonField("price_change") val priceChange: PublishItemPriceChangeApiDto? = null, // 调价信息
    @JsonField("price_change_status") val priceChangeStatus: String? = null, // 调价状态
    val withdrawal: DeliveryApiDto? = null, // 撤回信息
    val status: Int? = null,
    val description: String? = null, // 商品描述
    val deal: DealApiDto? = null, // 交易信息
    @JsonField("sold_price") val soldPrice: Double? = null, // 成交金额
    val history: List<HistoryItemApiDto>? = null, // 操作历史
    val currency: String, // 商品售卖货币
    val location: StoreApiDto,
    val type: String?,
)
