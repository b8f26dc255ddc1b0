/*
 * Body with one is_updated_price flag, false unless the caller sets it.
 */
package com.tortalin.firstluxury.data.api.param

data class MarkCartPriceChangeParam(val is_updated_price: Boolean = false)
