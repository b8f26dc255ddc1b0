/*
 * Describes a price change request for an SKU, holding current and requested prices plus a status,
 * and serializes it to a Parcel. writeToParcel and the Parcel constructor must walk the fields in
 * the same order; booleans go as 1 or 0 and the status goes by its enum name.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PriceChangeModel(
    val id: Long,
    val currentIsMinOfferPrice: Boolean,
    val currentMinOfferPrice: Double?,
    val currentSellingPrice: Double,
    val currentTakeBackPrice: Double,
    val isMinOfferPrice: Boolean,
    val minOfferPrice: Double?,
    val minOfferPriceWithFee: Double?,
    val takeBackPrice: Double,
    val takeBackPriceWithFee: Double,
    val sku: String,
    val status: PriceChangeStatus,
    val submittedAt: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        PriceChangeStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(if (currentIsMinOfferPrice) 1 else 0)
        // For example, a null currentMinOfferPrice writes only 0, so the reader returns null and
        // reads the next double as currentSellingPrice; a value of 12.5 writes 1 then 12.5.
        if (currentMinOfferPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(currentMinOfferPrice)
        }
        dest.writeDouble(currentSellingPrice)
        dest.writeDouble(currentTakeBackPrice)
        dest.writeInt(if (isMinOfferPrice) 1 else 0)
        if (minOfferPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minOfferPrice)
        }
        if (minOfferPriceWithFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minOfferPriceWithFee)
        }
        dest.writeDouble(takeBackPrice)
        dest.writeDouble(takeBackPriceWithFee)
        dest.writeString(sku)
        dest.writeString(status.name)
        dest.writeString(submittedAt)
    }

    companion object CREATOR : Parcelable.Creator<PriceChangeModel> {
        override fun createFromParcel(parcel: Parcel): PriceChangeModel {
            return PriceChangeModel(parcel)
        }

        override fun newArray(size: Int): Array<PriceChangeModel?> {
            return arrayOfNulls(size)
        }
    }
}
