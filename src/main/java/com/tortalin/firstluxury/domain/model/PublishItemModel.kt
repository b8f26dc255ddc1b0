/*
 * Represents one published consignment item, with its prices, condition flags, timestamps, deal,
 * price change and store, and carries it between Android components through Parcel. Two derived
 * members compute withdrawal timing from publishedAt, or createdAt when that is null, each parsed
 * as a UTC timestamp. Another picks a display thumbnail from the assets. writeToParcel and
 * Creator.createFromParcel form a hand-written pair that must stay in the same field order. Every
 * nullable value is preceded by an int presence marker, and lists also by their size. The CREATOR
 * companion field exposes Creator to the platform.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The constructor parameter order is exactly the order in which createFromParcel passes its
 * positional reads, so adding, removing or reordering a parameter means changing both
 * writeToParcel and Creator to match.
 */
data class PublishItemModel(
    val id: Long,
    val model: String,
    val consignmentId: Long,
    val consignmentItemId: Long,
    val sku: String,
    val brand: String,
    val categoryId: Long,
    val categoryTitle: String,
    val assets: List<AssetModel>?,
    val offers: List<OfferModel>?,
    val purchasePrice: Double?,
    val takeBackPrice: Double,
    val isMinOfferPrice: Boolean,
    val minOfferPrice: Double?,
    val minOfferPriceWithFee: Double?,
    val sellingPrice: Double,
    val color: String? = null,
    val colorDetails: String? = null,
    val gender: String? = null,
    val searchTag: String? = null,
    val size: String? = null,
    val accessoryDetails: String? = null,
    val isNew: Boolean? = null,
    val conditionDetails: String? = null,
    val material: String? = null,
    val hasBox: Boolean? = null,
    val hasTag: Boolean? = null,
    val yearStamp: String? = null,
    val hasReceipt: Boolean? = null,
    val isOriginalReceipt: Boolean? = null,
    val hasDustbag: Boolean? = null,
    val hasCertificate: Boolean? = null,
    val subType: String? = null,
    val hasAuthenticityCard: Boolean? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val collectedAt: String? = null,
    val publishedAt: String? = null,
    var withDrawAt: String? = null,
    var withDraw: DeliveryModel? = null,
    val status: Int? = null,
    var priceChange: PriceChangeModel? = null,
    val priceChangeStatus: PriceChangeStatus? = null,
    val description: String? = null,
    val deal: DealModel?,
    val soldPrice: Double? = null,
    val history: List<HistoryItemModel>? = null,
    val currency: String,
    val location: StoreModel,
    val type: ConsignmentType
) : DealContainer, Parcelable {

    override val itemDeal: DealModel?
        get() = deal

    override val dealSoldPrice: Double?
        get() = soldPrice

    // True only when status is exactly 2; a null status gives false.
    override val isDealSold: Boolean
        get() = status != null && status == 2

    // Builds a fresh Calendar on every access. If both timestamps are null, the base is the
    // current moment, so the result is simply now plus 90 days.
    val withDrawAvailableTime: Calendar
        get() {
            // Withdrawal becomes available 90 days after publishing (or creation)
            val withDrawAvailableTime = publishedAt ?: createdAt

            val calendar = withDrawAvailableTime?.let {
                val timeZone = TimeZone.getTimeZone("UTC")
                val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                df.timeZone = timeZone
                // The parse result is discarded; the next line reads df.calendar, which
                // SimpleDateFormat fills in while parsing. Text after the seconds field is ignored
                // by DateFormat.parse(String), and a string whose start does not match the pattern
                // throws ParseException out of this getter.
                df.parse(it)
                df.calendar
            } ?: Calendar.getInstance()
            // Calendar.add carries overflow into month and year, so adding 90 days near a month
            // end rolls over correctly.
            calendar.add(Calendar.DAY_OF_MONTH, 90)
            return calendar
        }

    // Returns true once strictly more than the allowed interval has passed since publishedAt, or
    // createdAt. When both are null it returns false, and an unparseable timestamp throws
    // ParseException.
    fun isWithDrawable(maxHours: Int?): Boolean {
        // maxHours of 48 gives 172,800,000 ms. A null maxHours falls back to 90 days, which is
        // 7,776,000,000 ms.
        val acceptedInterval = maxHours?.let { TimeUnit.HOURS.toMillis(it.toLong()) }
            ?: TimeUnit.DAYS.toMillis(90)
        val date = publishedAt ?: createdAt
        return date?.let {
            val today = System.currentTimeMillis()
            val timeZone = TimeZone.getTimeZone("UTC")
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            df.timeZone = timeZone
            df.parse(it)
            (today - df.calendar.timeInMillis) > acceptedInterval
        } ?: false
    }

    // Takes the first asset that is not an Image360 and prefers its thumb over its url. The result
    // is null when assets is null or empty, or when every asset is Image360.
    val thumbnail: String? get() {
        val imageAsset = assets
            ?.filterNot { it.type == AssetType.Image360 }
            ?.firstOrNull()
        return imageAsset?.thumb ?: imageAsset?.url
    }

    // Each nullable field is written as int 1 followed by its value, or as a lone int 0. Strings
    // are the exception, because writeString already encodes null. createFromParcel mirrors this
    // sequence read for read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(model)
            writeLong(consignmentId)
            writeLong(consignmentItemId)
            writeString(sku)
            writeString(brand)
            writeLong(categoryId)
            writeString(categoryTitle)
            // A list is written as a presence marker, then its size, then each element through its
            // own writeToParcel. Creator rebuilds it with List(size) over the same creator.
            assets?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { asset ->
                    asset.writeToParcel(
                        this,
                        flags
                    )
                }
            } ?: writeInt(0)
            offers?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { offer ->
                    offer.writeToParcel(
                        this,
                        flags
                    )
                }
            } ?: writeInt(0)
            purchasePrice?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            writeDouble(takeBackPrice)
            // The non-null Boolean is stored as a single int, 1 or 0.
            writeInt(if (isMinOfferPrice) 1 else 0)
            minOfferPrice?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            minOfferPriceWithFee?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            writeDouble(sellingPrice)
            writeString(color)
            writeString(colorDetails)
            writeString(gender)
            writeString(searchTag)
            writeString(size)
            writeString(accessoryDetails)
            // A nullable Boolean takes two ints, presence and then value, so the three states
            // null, false and true all survive the round trip.
            isNew?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(conditionDetails)
            writeString(material)
            hasBox?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            hasTag?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(yearStamp)
            hasReceipt?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            isOriginalReceipt?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            hasDustbag?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            hasCertificate?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(subType)
            hasAuthenticityCard?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(createdAt)
            writeString(updatedAt)
            writeString(collectedAt)
            writeString(publishedAt)
            writeString(withDrawAt)
            // Nested parcelable models write themselves inline into the same parcel, so their own
            // field order becomes part of this stream.
            withDraw?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            status?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            priceChange?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            priceChangeStatus?.let {
                writeInt(1)
                // The enum is written by constant name and read back with valueOf, which throws
                // IllegalArgumentException if the name no longer matches a constant.
                writeString(it.name)
            } ?: writeInt(0)
            writeString(description)
            deal?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            soldPrice?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            history?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            writeString(currency)
            // location and type are non-null, so they are written with no presence marker.
            location.writeToParcel(this, flags)
            writeString(type.name)
        }
    }

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PublishItemModel> {
        /**
         * Arguments are read positionally in the exact order writeToParcel wrote them. Each if
         * (readInt() != 0) consumes the presence marker first. The !! calls throw
         * NullPointerException if a non-null string field was stored as null.
         */
        override fun createFromParcel(parcel: Parcel): PublishItemModel {
            return PublishItemModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) List(parcel.readInt()) { AssetModel.CREATOR.createFromParcel(parcel) } else null,
                if (parcel.readInt() != 0) List(parcel.readInt()) { parcelableCreator<OfferModel>().createFromParcel(parcel) } else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readDouble(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) DeliveryModel.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) PriceChangeModel.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) PriceChangeStatus.valueOf(parcel.readString()!!) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) DealModel.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) List(parcel.readInt()) { HistoryItemModel.CREATOR.createFromParcel(parcel) } else null,
                parcel.readString()!!,
                StoreModel.CREATOR.createFromParcel(parcel),
                ConsignmentType.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; its slots start as null.
         */
        override fun newArray(size: Int): Array<PublishItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublishItemModel> = Creator()
    }
}
