/*
 * Holds a user's profile fields and lets Android pass it between components by flattening it into
 * a Parcel. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, or every later field is read from the wrong bytes. The country is preceded by an int
 * flag, 0 when absent and 1 when present.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class UserModel(
    val id: Long,
    val mobile: String?,
    val email: String?,
    val name: String,
    val username: String,
    val phoneCode: String,
    val gender: String,
    val countryModel: CountryModel?,
    val currency: String?,
): Parcelable {
    companion object {
        /**
         * Returns a placeholder user with id -1, blank names and codes, and null optional fields.
         */
        fun empty(): UserModel = UserModel(
            id = -1,
            mobile = null,
            email = null,
            name = "",
            username = "",
            phoneCode = "",
            gender = "",
            countryModel = null,
            currency = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<UserModel> = object : Parcelable.Creator<UserModel> {
            // The four non-null strings (name, username, phoneCode, gender) are read with !!, so a
            // parcel holding null in any of them throws here.
            override fun createFromParcel(parcel: Parcel) = UserModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CountryModel.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<UserModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(mobile)
        out.writeString(email)
        out.writeString(name)
        out.writeString(username)
        out.writeString(phoneCode)
        out.writeString(gender)
        // Writes only 0 when there is no country, otherwise 1 followed by the country's own
        // fields, matching the flag check in createFromParcel.
        if (countryModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            countryModel.writeToParcel(out, flags)
        }
        out.writeString(currency)
    }
}
