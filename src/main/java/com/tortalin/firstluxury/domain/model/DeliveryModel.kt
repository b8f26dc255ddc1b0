/*
 * Holds one delivery record, mostly nullable fields, and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes each field in a fixed order, and
 * createFromParcel reads them back in that same order. The nullable Longs and the nested
 * ConsignmentModel are each preceded by an int flag, 0 for null and 1 for present. Adding,
 * removing or reordering a field means changing both methods together, or later fields are read
 * from the wrong bytes.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryModel(
    val id: Long,
    val address: String? = null,
    val postalCode: String? = null,
    val collectionInfo: String? = null,
    val countryName: String? = null,
    val createdAt: String? = null,
    val deliveryDate: String? = null,
    val deliveryFromTime: String? = null,
    val deliveryMethod: String? = null,
    val deliveryToTime: String? = null,
    val inventoryId: Long? = null,
    val packedAt: String? = null,
    val `return`: ConsignmentModel? = null,
    val returnId: Long? = null,
    val shippedAt: String? = null,
    val signatureRemarks: String? = null,
    val signatureUrl: String? = null,
    val status: String? = null,
    val updatedAt: String? = null
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryModel {
            // Arguments follow constructor order, which must mirror the write order exactly; each
            // flag is read before its optional value, so a 0 flag skips the value read.
            return DeliveryModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ConsignmentModel.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(address)
        out.writeString(postalCode)
        out.writeString(collectionInfo)
        out.writeString(countryName)
        out.writeString(createdAt)
        out.writeString(deliveryDate)
        out.writeString(deliveryFromTime)
        out.writeString(deliveryMethod)
        out.writeString(deliveryToTime)
        // For example, inventoryId 42 writes 1 and then 42, while null writes only 0, so the
        // reader does not call readLong.
        if (inventoryId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(inventoryId)
        }
        out.writeString(packedAt)
        if (`return` == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The consignment is written inline into the same parcel, so createFromParcel must
            // read it at exactly this point.
            `return`.writeToParcel(out, flags)
        }
        if (returnId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(returnId)
        }
        out.writeString(shippedAt)
        out.writeString(signatureRemarks)
        out.writeString(signatureUrl)
        out.writeString(status)
        out.writeString(updatedAt)
    }
}
