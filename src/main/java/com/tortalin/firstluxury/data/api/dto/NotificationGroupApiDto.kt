package com.tortalin.firstluxury.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Badge counts grouped by listing, offer and purchase state.
 */
data class NotificationGroupApiDto(
    @SerializedName("my_listing_pending")    val myListingPending: Int? = null,
    @SerializedName("my_listing_published")  val myListingPublished: Int? = null,
    @SerializedName("my_listing_rejected")   val myListingRejected: Int? = null,
    @SerializedName("my_offer_accepted")     val myOfferAccepted: Int? = null,
    @SerializedName("my_offer_pending")      val myOfferPending: Int? = null,
    @SerializedName("my_offer_rejected")     val myOfferRejected: Int? = null,
    @SerializedName("my_purchases_pending")  val myPurchasesPending: Int? = null,
    @SerializedName("my_purchases_shipped")  val myPurchasesShipped: Int? = null,
)
