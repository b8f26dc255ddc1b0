/*
 * Holds the notification counts for listings, offers and purchases, any of which may be null, and
 * answers whether each group or subgroup has something to show. The per-section checks combine the
 * single-count checks, and each single check treats null as zero. Parceling writes each count as a
 * presence flag, followed by the value when it is present. Reading consumes the same pairs in the
 * same field order, so the write order in writeToParcel and the argument order in createFromParcel
 * must stay aligned.
 */
package com.tortalin.firstluxury.domain.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationGroupModel(
        var myListingPending: Int?,
        var myListingPublished: Int?,
        var myListingRejected: Int?,
        var myOfferAccepted: Int?,
        var myOfferPending: Int?,
        var myOfferRejected: Int?,
        var myPurchasesPending: Int?,
        var myPurchasesShipped: Int?
) : Parcelable {

    /**
     * True when at least one of the three listing counts is above zero; for example, published
     * null, pending 0 and rejected 2 gives true.
     */
    fun hasListingNotification(): Boolean = hasListPublished() || hasListPending() || hasListRejected()

    fun hasMyOfferNotification(): Boolean = hasOfferAccepted() || hasOfferPending() || hasOfferRejected()

    fun hasMyPurchasesNotification(): Boolean = hasPurchasesPending() || hasPurchasesShipped()

    /**
     * Null counts as 0, so only a positive count reports a notification, and a negative value
     * reports none.
     */
    fun hasListPublished() = (myListingPublished ?: 0) > 0

    fun hasListPending() = (myListingPending ?: 0) > 0

    fun hasListRejected() = (myListingRejected ?: 0) > 0

    fun hasOfferAccepted() = (myOfferAccepted ?: 0) > 0

    fun hasOfferPending() = (myOfferPending ?: 0) > 0

    fun hasOfferRejected() = (myOfferRejected ?: 0) > 0

    fun hasPurchasesPending(): Boolean = (myPurchasesPending ?: 0) > 0

    fun hasPurchasesShipped(): Boolean = (myPurchasesShipped ?: 0) > 0

    companion object CREATOR : Parcelable.Creator<NotificationGroupModel> {
        override fun createFromParcel(parcel: Parcel): NotificationGroupModel {
            // Arguments are evaluated left to right, so each conditional reads the flag first and
            // reads the following int only when the flag is nonzero; a 0 flag consumes one int and
            // yields null.
            return NotificationGroupModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<NotificationGroupModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null count takes one int (0), while a present count takes two (1, then the value); for
        // example, pending 3 writes 1 and then 3.
        if (myListingPending == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(myListingPending!!)
        }
        if (myListingPublished == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(myListingPublished!!)
        }
        if (myListingRejected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(myListingRejected!!)
        }
        if (myOfferAccepted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(myOfferAccepted!!)
        }
        if (myOfferPending == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(myOfferPending!!)
        }
        if (myOfferRejected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(myOfferRejected!!)
        }
        if (myPurchasesPending == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(myPurchasesPending!!)
        }
        if (myPurchasesShipped == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(myPurchasesShipped!!)
        }
    }

    /**
     * Lists the string keys for the eight groups, one for each count field, in the constructor's
     * field order.
     */
    enum class GroupType(val type: String) {
        LISTING_PENDING("my_listing_pending"),
        LISTING_PUBLISHED("my_listing_published"),
        LISTING_REJECTED("my_listing_rejected"),
        OFFER_ACCEPTED("my_offer_accepted"),
        OFFER_PENDING("my_offer_pending"),
        OFFER_REJECTED("my_offer_rejected"),
        PURCHASES_PENDING("my_purchases_pending"),
        PURCHASES_SHIPPED("my_purchases_shipped")
    }
}
