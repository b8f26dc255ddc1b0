/*
 * ConsignmentSummary parcels a collection method summary together with the bankAccount and nric
 * strings.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ConsignmentSummary(
    val collectionMethod: CollectionMethodSummary,
    val bankAccount: String,
    val nric: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ConsignmentSummary> {
        override fun createFromParcel(parcel: Parcel): ConsignmentSummary {
            return ConsignmentSummary(
                collectionMethod = CollectionMethodSummary.CREATOR.createFromParcel(parcel),
                bankAccount = parcel.readString()!!,
                nric = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConsignmentSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        collectionMethod.writeToParcel(out, flags)
        // Both strings are non-null, and createFromParcel relies on that with !!.
        out.writeString(bankAccount)
        out.writeString(nric)
    }
}
