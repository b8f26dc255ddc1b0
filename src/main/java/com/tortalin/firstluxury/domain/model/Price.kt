/*
 * Pairs a price and currency with a preferred price and currency, and round-trips all four through
 * a Parcel with matching write and read order.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Price(
    val price: Double,
    val currency: String,
    val preferredPrice: Double,
    val preferredCurrency: String
) :
    Parcelable {
    /**
     * Reads in the exact write order double, string, double, string; a null string read here
     * throws because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        price = parcel.readDouble(),
        currency = parcel.readString()!!,
        preferredPrice = parcel.readDouble(),
        preferredCurrency = parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(price)
            writeString(currency)
            writeDouble(preferredPrice)
            writeString(preferredCurrency)
        }
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(`in`: Parcel): Price {
            return Price(`in`)
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }

}
