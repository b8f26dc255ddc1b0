/*
 * Converts network and database DTOs for consignments, published inventory items, offers,
 * deliveries, price changes, deals, history, countries and stores into domain models. The
 * functions call one another, so one consignment response is mapped as a tree. A consignment maps
 * its items, and each item maps its inventory as a published item. That item maps its offers,
 * withdrawal delivery, price change, deal, history and store, and a withdrawal's return maps back
 * into a consignment. No state is kept between calls; integer flags and type strings become
 * booleans and enum values here.
 */
package app.consignment.repo

import app.appointment.CountryDbDto
import com.tortalin.firstluxury.data.api.dto.ConsignmentApiDto
import com.tortalin.firstluxury.data.api.dto.ConsignmentItemApiDto
import com.tortalin.firstluxury.data.api.dto.DealApiDto
import com.tortalin.firstluxury.data.api.dto.DeliveryApiDto
import com.tortalin.firstluxury.data.api.dto.HistoryItemApiDto
import com.tortalin.firstluxury.data.api.dto.OfferApiDto
import com.tortalin.firstluxury.data.api.dto.PublishItemApiDto
import com.tortalin.firstluxury.data.api.dto.PublishItemPriceChangeApiDto
import com.tortalin.firstluxury.data.api.dto.StoreApiDto
import com.tortalin.firstluxury.domain.model.AdminReviewStatus
import com.tortalin.firstluxury.domain.model.AssetModel
import com.tortalin.firstluxury.domain.model.AssetType
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import com.tortalin.firstluxury.domain.model.ConsignmentType
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.DealModel
import com.tortalin.firstluxury.domain.model.DeliveryModel
import com.tortalin.firstluxury.domain.model.ExeReviewStatus
import com.tortalin.firstluxury.domain.model.HistoryItemModel
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.domain.model.PriceChangeModel
import com.tortalin.firstluxury.domain.model.PriceChangeStatus
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.domain.model.StoreModel
import com.tortalin.firstluxury.domain.model.WarehouseReviewStatus
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no fields, so each conversion depends only on its argument and the nested conversions it
 * calls.
 */
object ModelMapper {
    /**
     * Inventory assets take precedence only when the list is non-empty. Otherwise the
     * consignment's own assets are used, and there mapNotNull drops entries without an assetUrl.
     * The receipts list is always empty; images reach the model only through photos. Integer
     * flags are true only for 1, so 0, null or any other value give false.
     */
    fun toConsignmentItemModel(networkDto: ConsignmentItemApiDto): ConsignmentItemModel {
        // Price, SKU, brand and text fields are copied unchanged. Only the photo list, the 0/1
        // flags, the three review statuses, the nested inventory and the history are transformed;
        // history stays null when the DTO's history is null.
        return ConsignmentItemModel(
            id = networkDto.id,
            consignmentId = networkDto.consignmentId,
            sku = networkDto.sku,
            category = networkDto.category,
            isMinOfferPrice = networkDto.isMinOfferPrice,
            takeBackPrice = networkDto.takeBackPrice,
            minOfferPrice = networkDto.minOfferPrice,
            model = networkDto.model,
            brand = networkDto.brand,
            photos = (networkDto.inventory?.assets?.takeIf { it.isNotEmpty() }?.map {
                // For each inventory asset the normal thumbnail is preferred. When it is null or
                // empty, the full url is used, and when that is null the entry becomes an empty
                // string. This branch therefore keeps one entry per asset, unlike the assetUrl
                // branch below, which drops missing ones. For example, thumbnail "" and url
                // "a.jpg" give "a.jpg".
                if (it.normalThumbnailUrl == null || it.normalThumbnailUrl.isEmpty()) it.url ?: "" else it.normalThumbnailUrl
            }
                ?: if (networkDto.assets != null && networkDto.assets.isNotEmpty()) networkDto.assets.mapNotNull { it.assetUrl } else emptyList<String>()).toMutableList(),
            isDamage = networkDto.isDamage == 1,
            damageInfo = networkDto.damages,
            size = networkDto.size,
            isCompletionSet = networkDto.isCompletionSet == 1,
            completionSet = networkDto.completionSet,
            isDropOff = networkDto.isDropOff == 1,
            condition = networkDto.condition,
            rejectedReason = networkDto.rejectedReason,
            adminReviewStatus = AdminReviewStatus.PENDING.getType(networkDto.adminReviewStatus),
            execReviewStatus =  ExeReviewStatus.PENDING.getType(networkDto.execReviewStatus),
            whsReviewStatus = WarehouseReviewStatus.PENDING.getType(networkDto.whsReviewStatus),
            suggestMinOfferPrice = networkDto.suggestMinOfferPrice,
            suggestTakeBackPrice = networkDto.suggestTakeBackPrice,
            suggestReason = networkDto.suggestReason,
            consignmentFee = networkDto.consignmentFee,
            receipts = mutableListOf(),
            inventory = networkDto.inventory?.let { toPublishItemModel(it) },
            purchasePrice = networkDto.purchasePrice,
            history = networkDto.history?.map { toHistoryItemModel(it) },
            currency = networkDto.currency
        )
    }

    /**
     * The flags isLocal, isDoorStep and isDropOff become true only for 1. items is mapped without
     * a safe call, so its DTO type is non-nullable, and an empty list gives an empty item list.
     */
    fun toConsignmentModel(networkData: ConsignmentApiDto): ConsignmentModel {
        // Only the exact string "E-CONSIGNMENT" selects E_CONSIGNMENT. Any other value, including
        // null or a different letter case, falls to CONSIGNMENT; toPublishItemModel repeats the
        // same rule.
        return ConsignmentModel(
            id = networkData.id,
            isLocal = networkData.isLocal == 1,
            isDoorStep = networkData.isDoorStep == 1,
            isDropOff = networkData.isDropOff == 1,
            postcode = networkData.postcode,
            country = networkData.country,
            countryCode = networkData.countryCode,
            idDisplay = networkData.idDisplay,
            type = if (networkData.type == "E-CONSIGNMENT") ConsignmentType.E_CONSIGNMENT else ConsignmentType.CONSIGNMENT,
            items = networkData.items.map { toConsignmentItemModel(it) },
            bankAccount = networkData.bankAccount,
            slotTime = networkData.slotTime,
            nricPassport = networkData.nricPassport,
            paymentNote = networkData.paymentNote,
            address = networkData.address,
            slotDate = networkData.slotDate,
            swiftCode = networkData.swiftCode,
        )
    }

    /**
     * Size and material join both parts with " · "
     * when both are non-empty. For example, size "38" and sizeDetails "EU" give "38 · EU". When
     * only the detail is set, the detail alone is used. Otherwise the base value is used, which
     * may be null or empty.
     */
    fun toPublishItemModel(networkDto: PublishItemApiDto): PublishItemModel {
        // Assets, offers, history, the withdrawal and the price change stay null when the DTO
        // field is null, while an empty list maps to an empty list. The deal is passed to
        // toDealModel as nullable, and location is passed without a null check, so its DTO type is
        // non-nullable.
        return PublishItemModel(
            id = networkDto.id,
            model = networkDto.model,
            consignmentId = networkDto.consignmentId,
            consignmentItemId = networkDto.consignmentItemId,
            sku = networkDto.sku,
            brand = networkDto.brand,
            categoryId = networkDto.categoryId,
            categoryTitle = networkDto.categoryTitle,
            assets = networkDto.assets?.map {
                // url falls back from url to assetUrl when url is null or empty, and then to ""
                // only when assetUrl is null, so an empty assetUrl stays empty. The three
                // thumbnail sizes are copied as they are, with no fallback.
                AssetModel(
                    id = it.id,
                    url = if (!it.url.isNullOrEmpty()) it.url else it.assetUrl ?: "",
                    thumb = it.normalThumbnailUrl,
                    smallThumb = it.smallThumbnailUrl,
                    largeThumb = it.largeThumbnailUrl,
                    inventoryId = it.inventoryId,
                    type = when (it.type) {
                        // Numeric asset type codes 1 through 9 map to fixed AssetType values. Any
                        // other code, including 0 or a null type, yields a null type instead of
                        // throwing.
                        1 -> AssetType.UserConsignment
                        2 -> AssetType.UserOther
                        3 -> AssetType.UserSignature
                        4 -> AssetType.ExecutiveConsignment
                        5 -> AssetType.WareHouseConsignment
                        6 -> AssetType.StaffInternal
                        7 -> AssetType.UserCertificate
                        8 -> AssetType.Image360
                        9 -> AssetType.OtherObitvu
                        else -> null
                    }
                )
            },
            offers = networkDto.offers?.map { toOfferModel(it) },
            isMinOfferPrice = networkDto.isMinOfferPrice,
            minOfferPrice = networkDto.minOfferPrice,
            purchasePrice = networkDto.purchasePrice,
            minOfferPriceWithFee = networkDto.minOfferPriceWithFee,
            sellingPrice = networkDto.sellingPrice,
            takeBackPrice = networkDto.takeBackPrice,
            color = networkDto.color,
            colorDetails = networkDto.colorDetails,
            gender = networkDto.gender,
            searchTag = networkDto.searchTag,
            size = if (!networkDto.sizeDetails.isNullOrEmpty() && !networkDto.size.isNullOrEmpty()) "${networkDto.size} · ${networkDto.sizeDetails}"
            else if (!networkDto.sizeDetails.isNullOrEmpty()) networkDto.sizeDetails
            else networkDto.size,
            accessoryDetails = networkDto.accessoryDetails,
            isNew = networkDto.isNew,
            conditionDetails = networkDto.conditionDetails,
            material = if (!networkDto.materialOthers.isNullOrEmpty() && !networkDto.material.isNullOrEmpty()) "${networkDto.material} · ${networkDto.materialOthers}"
            else if (!networkDto.materialOthers.isNullOrEmpty()) networkDto.materialOthers
            else networkDto.material,
            hasBox = networkDto.hasBox,
            yearStamp = networkDto.yearStamp,
            hasReceipt = networkDto.hasReceipt,
            isOriginalReceipt = networkDto.isOriginalReceipt,
            hasDustbag = networkDto.hasDustbag,
            hasCertificate = networkDto.hasCertificate,
            subType = networkDto.subType,
            hasAuthenticityCard = networkDto.hasAuthenticityCard,
            hasTag = networkDto.hasTag,
            createdAt = networkDto.createdAt,
            updatedAt = networkDto.updatedAt,
            collectedAt = networkDto.collectedAt,
            publishedAt = networkDto.publishedAt,
            withDrawAt = networkDto.withDrawAt,
            withDraw = networkDto.withdrawal?.let { toDeliveryModel(it) },
            status = networkDto.status,
            priceChange = networkDto.priceChange?.let { toPriceChangeModel(it) },
            priceChangeStatus = PriceChangeStatus.UNKNOWN.getType(networkDto.priceChangeStatus),
            description = networkDto.description,
            deal = toDealModel(networkDto.deal),
            soldPrice = networkDto.soldPrice,
            history = networkDto.history?.map { toHistoryItemModel(it) },
            currency = networkDto.currency,
            location = toStoreModel(networkDto.location),
            type = if (networkDto.type == "E-CONSIGNMENT") ConsignmentType.E_CONSIGNMENT else ConsignmentType.CONSIGNMENT,
        )
    }

    /**
     * assetUrl is "" when there is no inventory or it has no assets. Otherwise it is the first
     * asset's normalThumbnailUrl, with no fallback to its url.
     */
    fun toOfferModel(networkDto: OfferApiDto): OfferModel {
        // inventory.assets is read without a safe call, so only the inventory itself may be null.
        // When the list is non-empty only its first asset counts, and a null thumbnail there
        // passes through as null. The status is resolved through getType on OfferStatus.UNKNOWN,
        // the same call pattern used for the review and price change statuses.
        return OfferModel(
            id = networkDto.id,
            buyerId = networkDto.buyerId,
            expireAt = networkDto.expireAt,
            inventoryId = networkDto.inventoryId,
            paymentExpireAt = networkDto.paymentExpireAt,
            price = networkDto.price,
            status = OfferStatus.UNKNOWN.getType(networkDto.status),
            takeBackPrice = networkDto.takeBackPrice,
            model = networkDto.inventory?.model,
            brand = networkDto.inventory?.brand,
            assetUrl = if (networkDto.inventory != null && networkDto.inventory.assets.isNotEmpty()) networkDto.inventory.assets.first().normalThumbnailUrl else "",
            currency = networkDto.currency
        )
    }

    /**
     * Copies every field except the return, which is mapped as a whole consignment through
     * toConsignmentModel. A withdrawal therefore carries its return consignment's items and,
     * through them, their nested inventories.
     */
    fun toDeliveryModel(networkDto: DeliveryApiDto): DeliveryModel {
        return DeliveryModel(
            id = networkDto.id,
            address = networkDto.address,
            postalCode = networkDto.postalCode,
            collectionInfo = networkDto.collectionInfo,
            countryName = networkDto.countryName,
            createdAt = networkDto.createdAt,
            deliveryDate = networkDto.deliveryDate,
            deliveryFromTime = networkDto.deliveryFromTime,
            deliveryMethod = networkDto.deliveryMethod,
            deliveryToTime = networkDto.deliveryToTime,
            inventoryId = networkDto.inventoryId,
            packedAt = networkDto.packedAt,
            `return` = networkDto.`return`?.let { toConsignmentModel(it) },
            returnId = networkDto.returnId,
            shippedAt = networkDto.shippedAt,
            signatureRemarks = networkDto.signatureRemarks,
            signatureUrl = networkDto.signatureUrl,
            status = networkDto.status,
            updatedAt = networkDto.updatedAt,
        )
    }

    /**
     * Keeps the current* prices and the unprefixed minOfferPrice, takeBackPrice and their WithFee
     * values side by side without comparing them. Only status is converted, through
     * PriceChangeStatus.UNKNOWN.getType.
     */
    fun toPriceChangeModel(networkDto: PublishItemPriceChangeApiDto): PriceChangeModel {
        return PriceChangeModel(
            id = networkDto.id,
            currentIsMinOfferPrice = networkDto.currentIsMinOfferPrice,
            currentMinOfferPrice = networkDto.currentMinOfferPrice,
            currentSellingPrice = networkDto.currentSellingPrice,
            currentTakeBackPrice = networkDto.currentTakeBackPrice,
            isMinOfferPrice = networkDto.isMinOfferPrice,
            minOfferPrice = networkDto.minOfferPrice,
            minOfferPriceWithFee = networkDto.minOfferPriceWithFee,
            sku = networkDto.sku,
            takeBackPrice = networkDto.takeBackPrice,
            takeBackPriceWithFee = networkDto.takeBackPriceWithFee,
            status = PriceChangeStatus.UNKNOWN.getType(networkDto.status),
            submittedAt = networkDto.submittedAt
        )
    }

    /**
     * A null DTO gives a null DealModel. Otherwise each timestamp is converted on its own, so a
     * missing start or end stays null without affecting the other.
     */
    fun toDealModel(dto: DealApiDto?): DealModel? {
        return dto?.let {
            // A new SimpleDateFormat is built for each timestamp, so no formatter state is shared
            // between calls. The pattern has no zone field, so UTC is set explicitly and the wall
            // time is read as UTC. For example, a time of 12:00:00 becomes noon UTC, not noon in
            // the device's zone.
            val startMillis = it.startTime?.let { startTime ->
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                // Treat the received string as UTC
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                // The Date returned by parse is discarded, and the epoch value is read from the
                // formatter's calendar right after parsing instead. A string that does not match
                // the pattern from its start throws ParseException out of the mapper. Text after
                // the seconds, such as fractions or a zone suffix, is not read.
                sdf.parse(startTime)
                sdf.calendar.timeInMillis
            }
            // Same conversion as the start time, with its own formatter and the same
            // ParseException behaviour on malformed input.
            val endMillis = it.endTime?.let { endTime ->
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                // Treat the received string as UTC
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.parse(endTime)
                sdf.calendar.timeInMillis
            }
            // id, inventoryId and price are copied as they are, while startTime and endTime hold
            // epoch milliseconds or null.
            DealModel(
                id = it.id,
                inventoryId = it.inventoryId,
                price = it.price,
                startTime = startMillis,
                endTime = endMillis,
            )
        }
    }

    /**
     * Copies name, description and time unchanged; unlike the deal times, the time value is not
     * parsed here.
     */
    fun toHistoryItemModel(dto: HistoryItemApiDto): HistoryItemModel {
        return HistoryItemModel(
            name = dto.name,
            description = dto.description,
            time = dto.time
        )
    }

    /**
     * Maps a stored country row field by field. The nullable overload below delegates here once it
     * has a non-null row.
     */
    fun toCountryModel(dbDto: CountryDbDto): CountryModel {
        return CountryModel(
            id = dbDto.id,
            isShippable = dbDto.isShippable,
            code = dbDto.code,
            name = dbDto.name,
            phoneCode = dbDto.phoneCode,
            regionId = dbDto.regionId
        )
    }

    /**
     * Copies id, country, city and countryCode. toPublishItemModel calls it with the item's
     * location on every mapping.
     */
    fun toStoreModel(dto: StoreApiDto) = StoreModel(
        id = dto.id,
        country = dto.country,
        city = dto.city,
        countryCode = dto.countryCode,
    )

}

/** A missing country (an unknown code) maps to null. */
@JvmName("toCountryModelOrNull")
fun ModelMapper.toCountryModel(dbDto: CountryDbDto?): CountryModel? = dbDto?.let { toCountryModel(it) }

/**
 * Receiver-style shortcut that delegates to ModelMapper.toPublishItemModel, so both call forms
 * give the same model.
 */
fun PublishItemApiDto.toPublishItemModel(): PublishItemModel = ModelMapper.toPublishItemModel(this)
