/*
 * Enumerates offer states, each pairing a server term with a display string and color resource.
 * getType maps a term to its constant, and the hand-written Parcelable code writes and reads the
 * constant's name.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.tortalin.firstluxury.R

enum class OfferStatus(val term: String, @StringRes val title: Int, val color: Int): Parcelable {
    PENDING("pending", R.string.pending, R.color.gray),
    PENDING_PAYMENT("pending_payment", R.string.offer_status_pending_payment, R.color.gray),
    ACCEPTED("accepted", R.string.offer_status_pending_payment, R.color.colorPrimary),
    REJECTED("rejected", R.string.rejected, R.color.red),
    EXPIRED("expired", R.string.offer_status_expired, R.color.black),
    FAILED("failed",R.string.offer_status_failed, R.color.gray),
    SUCCEEDED("succeeded", R.string.offer_status_succeeded, R.color.black),
    UNKNOWN("unknown", R.string.offer_status_unknown, R.color.black);

    /**
     * The receiver is ignored, so any constant can do the lookup; "pending" returns PENDING, and
     * any unlisted term falls back to UNKNOWN.
     */
    fun getType(type: String): OfferStatus {
        return when(type){
            PENDING.term -> PENDING
            PENDING_PAYMENT.term -> PENDING_PAYMENT
            ACCEPTED.term -> ACCEPTED
            REJECTED.term -> REJECTED
            EXPIRED.term -> EXPIRED
            FAILED.term -> FAILED
            SUCCEEDED.term -> SUCCEEDED
            UNKNOWN.term -> UNKNOWN
            else -> UNKNOWN
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The enum name, not the term, is written, so createFromParcel has to read it back with
     * valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }
    companion object CREATOR : Parcelable.Creator<OfferStatus> {
        override fun createFromParcel(parcel: Parcel): OfferStatus {
            // valueOf throws on a name no constant has, and requireNotNull throws if the parcel
            // holds null.
            return valueOf(requireNotNull(parcel.readString()))
        }

        override fun newArray(size: Int): Array<OfferStatus?> {
            return arrayOfNulls(size)
        }
    }

}
