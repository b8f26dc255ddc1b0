/*
 * ConsignmentRateModel holds one fee band with optional lower and upper item price bounds and can
 * be passed as a Parcel. Each optional bound is encoded as an int presence flag followed by the
 * double only when the flag is 1, and the CREATOR reads the flag first to decide whether a double
 * follows. All other fields are written and read in one fixed order.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ConsignmentRateModel(
    val id: Int,
    val sortOrder: Int,
    val itemPriceTitle: String,
    val consignmentFee: String,
    val itemPriceFrom: Double?,
    val itemPriceTo: Double?,
    val consignmentFeePrice: Double,
    val countryCode: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ConsignmentRateModel> {
        override fun createFromParcel(parcel: Parcel): ConsignmentRateModel {
            return ConsignmentRateModel(
                id = parcel.readInt(),
                sortOrder = parcel.readInt(),
                itemPriceTitle = parcel.readString()!!,
                consignmentFee = parcel.readString()!!,

                itemPriceFrom = parcel.readInt().run {
                    // Flag 0 means null and no double is read; any other flag reads the next
                    // double.
                    when (this) {
                        0 -> null
                        else -> parcel.readDouble()
                    }
                },

                itemPriceTo = parcel.readInt().run {
                    when (this) {
                        0 -> null
                        else -> parcel.readDouble()
                    }
                },

                consignmentFeePrice = parcel.readDouble(),
                countryCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConsignmentRateModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(sortOrder)
        out.writeString(itemPriceTitle)
        out.writeString(consignmentFee)

        // Example: itemPriceFrom = null and itemPriceTo = 500.0 write 0, then 1 and 500.0; reading
        // back gives null and 500.0, leaving consignmentFeePrice aligned.
        itemPriceFrom?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: run {
            out.writeInt(0)
        }

        itemPriceTo?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: run {
            out.writeInt(0)
        }

        out.writeDouble(consignmentFeePrice)
        out.writeString(countryCode)
    }
}
