/*
 * ConsignmentModel is a consignment request, with its item list and type, that can travel between
 * Android components as a Parcel. writeToParcel writes every field in a fixed order and the
 * CREATOR companion reads them back in that same order, so both must change together. Items go as
 * a count followed by each item's own parcel data, and the type goes as its enum name.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ConsignmentModel(
    val id: Long = 0,
    val idDisplay: String?,
    val isDropOff: Boolean,
    val isLocal: Boolean,
    val isDoorStep: Boolean,
    val nricPassport: String?,
    val country: String?,
    val countryCode: String?,
    val bankAccount: String,
    val address: String,
    val postcode: String,
    val slotDate: String,
    val slotTime: String,
    val swiftCode: String?,
    val paymentNote: String?,

    val items: List<ConsignmentItemModel>,
    val type: ConsignmentType
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ConsignmentModel> {
        override fun createFromParcel(parcel: Parcel): ConsignmentModel {
            // Reads must follow the exact sequence of writeToParcel; a Parcel carries no field
            // names, so one out-of-order read shifts every later value.
            return ConsignmentModel(
                id = parcel.readLong(),
                idDisplay = parcel.readString(),
                isDropOff = parcel.readInt() != 0,
                isLocal = parcel.readInt() != 0,
                isDoorStep = parcel.readInt() != 0,
                nricPassport = parcel.readString(),
                country = parcel.readString(),
                countryCode = parcel.readString(),
                bankAccount = parcel.readString()!!,
                address = parcel.readString()!!,
                postcode = parcel.readString()!!,
                slotDate = parcel.readString()!!,
                slotTime = parcel.readString()!!,
                swiftCode = parcel.readString(),
                paymentNote = parcel.readString(),

                items = mutableListOf<ConsignmentItemModel>().apply {
                    // The item count written before the items decides how many item reads happen;
                    // with 0 the list stays empty and no item data is consumed.
                    repeat(parcel.readInt()) {
                        add(ConsignmentItemModel.CREATOR.createFromParcel(parcel))
                    }
                },
                type = ConsignmentType.valueOf(parcel.readString()!!)

            )
        }

        override fun newArray(size: Int): Array<ConsignmentModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(idDisplay)
        out.writeInt(if (isDropOff) 1 else 0)
        out.writeInt(if (isLocal) 1 else 0)
        out.writeInt(if (isDoorStep) 1 else 0)
        out.writeString(nricPassport)
        out.writeString(country)
        out.writeString(countryCode)
        out.writeString(bankAccount)
        out.writeString(address)
        out.writeString(postcode)
        out.writeString(slotDate)
        out.writeString(slotTime)
        out.writeString(swiftCode)
        out.writeString(paymentNote)

        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(type.name)
    }
}
