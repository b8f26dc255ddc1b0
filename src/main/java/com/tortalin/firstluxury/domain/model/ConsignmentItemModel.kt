/*
 * Holds one consignment item with its prices, condition, damage and completion details, photos,
 * receipts, three review statuses, suggested prices, optional inventory entry and history, and
 * makes it Parcelable by hand. writeToParcel writes every field in a fixed sequence, and
 * Creator.createFromParcel reads them back positionally in exactly that sequence, so any field
 * change must be made in both places. Nullable numbers carry a 1/0 presence flag, booleans travel
 * as ints, enums travel by name, and nested models use their own parcel code.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ConsignmentItemModel(
    val id: Long,
    val consignmentId: Long?,
    val sku: String?,
    var brand: String,
    var category: String,
    var takeBackPrice: Double,
    var purchasePrice: Double? = null,
    var isMinOfferPrice: Boolean,
    var minOfferPrice: Double? = null,
    var model: String? = null,
    var condition: String? = null,
    var size: String? = null,
    val rejectedReason: String?,

    var isDamage: Boolean,
    var damageInfo: String,
    var othersDamage: String? = null,

    var isCompletionSet: Boolean,
    var completionSet: String? = null,
    val isDropOff: Boolean,

    var photos: MutableList<String>,
    var receipts: MutableList<String>,

    val adminReviewStatus: AdminReviewStatus = AdminReviewStatus.PENDING,
    val execReviewStatus: ExeReviewStatus = ExeReviewStatus.PENDING,
    val whsReviewStatus: WarehouseReviewStatus = WarehouseReviewStatus.PENDING,

    val suggestMinOfferPrice: Double? = null,
    val suggestTakeBackPrice: Double? = null,
    val suggestReason: String? = null,

    val consignmentFee: Double? = null,
    var inventory: PublishItemModel? = null,
    val history: List<HistoryItemModel>? = null,
    val currency: String
): Parcelable {
    /**
     * Writes fields in constructor parameter order, which is the order the Creator's positional
     * arguments consume them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong( id )

        // Presence flag pattern: consignmentId 42 writes 1 then 42L, while null writes only 0, and
        // the reader reads the long only when the flag is non-zero.
        consignmentId?.let { 
            out.writeInt(1)
            out.writeLong(it) 
        } ?: run { 
            out.writeInt(0) 
        }

        // writeString accepts null, so nullable strings need no flag; brand and category are
        // non-null and the reader asserts them with !!.
        out.writeString(this.sku)
        out.writeString(this.brand)
        out.writeString(this.category)
        out.writeDouble(this.takeBackPrice)
        this.purchasePrice?.let { 
            out.writeInt(1)
            out.writeDouble(it) 
        } ?: run { 
            out.writeInt(0) 
        }
        // Booleans are stored as 1 or 0 and restored with readInt() != 0.
        out.writeInt(if (this.isMinOfferPrice) 1 else 0)
        this.minOfferPrice?.let { 
            out.writeInt(1)
            out.writeDouble(it) 
        } ?: run { 
            out.writeInt(0) 
        }
        out.writeString(this.model)
        out.writeString(this.condition)
        out.writeString(this.size)
        out.writeString(this.rejectedReason)
        out.writeInt(if (this.isDamage) 1 else 0)
        // damageInfo is non-null and is read back with !!, unlike othersDamage on the next line.
        out.writeString(this.damageInfo)
        out.writeString(this.othersDamage)
        out.writeInt(if (this.isCompletionSet) 1 else 0)
        out.writeString(this.completionSet)
        out.writeInt(if (this.isDropOff) 1 else 0)

        // Both lists are always written, so the reader can assert createStringArrayList() with !!
        // to get a mutable ArrayList back.
        out.writeStringList(this.photos)
        out.writeStringList(this.receipts)

        // Enums go as their constant name; on read, valueOf throws IllegalArgumentException if the
        // name is not a constant of that enum.
        out.writeString(this.adminReviewStatus.name)
        out.writeString(this.execReviewStatus.name)
        out.writeString(this.whsReviewStatus.name)

        this.suggestMinOfferPrice?.let { 
            out.writeInt(1)
            out.writeDouble(it) 
        } ?: run { 
            out.writeInt(0) 
        }
        this.suggestTakeBackPrice?.let { 
            out.writeInt(1)
            out.writeDouble(it) 
        } ?: run { 
            out.writeInt(0) 
        }
        out.writeString(this.suggestReason)

        this.consignmentFee?.let { 
            out.writeInt(1)
            out.writeDouble(it) 
        } ?: run { 
            out.writeInt(0) 
        }
        // The nested PublishItemModel is written inline right after its flag, where the reader
        // calls PublishItemModel.CREATOR.
        this.inventory?.let { 
            out.writeInt(1)
            it.writeToParcel(out, flags) 
        } ?: run { 
            out.writeInt(0) 
        }

        // History is written as a flag, a count, then each item: two entries give 1, 2, item,
        // item. An empty list gives 1, 0 and reads back as an empty list rather than null.
        this.history?.let { items ->
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { it.writeToParcel(out, flags) }
        } ?: run { 
            out.writeInt(0) 
        }

        // currency comes last and is read with !!, so it must stay the final value written.
        out.writeString(this.currency)
    }

    class Creator : Parcelable.Creator<ConsignmentItemModel> {
        override fun createFromParcel(parcel: Parcel): ConsignmentItemModel {
            // Every argument is a parcel read evaluated left to right, so their order is the wire
            // format.
            return ConsignmentItemModel(
                parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,

                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,

                AdminReviewStatus.valueOf(parcel.readString()!!),
                ExeReviewStatus.valueOf(parcel.readString()!!),
                WarehouseReviewStatus.valueOf(parcel.readString()!!),

                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,

                // inventory
                if (parcel.readInt() != 0) PublishItemModel.CREATOR.createFromParcel(parcel) else null,

                // history
                if (parcel.readInt() != 0) {
                    // List(size) calls the history creator size times in sequence, consuming items
                    // in the order they were written.
                    val size = parcel.readInt()
                    List(size) { HistoryItemModel.CREATOR.createFromParcel(parcel) }
                } else null,

                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConsignmentItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsignmentItemModel> = Creator()
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
