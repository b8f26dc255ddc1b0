/*
 * Cart status as one of three named states.
 */
package com.tortalin.firstluxury.domain.model

enum class CartState {
    Initial, OK, MultipleCountry
}
