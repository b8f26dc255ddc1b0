/*
 * Request body holding one offer status string under the JSON key status.
 */
package com.tortalin.firstluxury.data.api.param

data class UpdateOfferStatusParam(
    val status: String
)
