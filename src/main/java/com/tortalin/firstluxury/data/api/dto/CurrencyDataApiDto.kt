/*
 * Generic wrapper pairing a payload of type T with a nullable currency string.
 */
package com.tortalin.firstluxury.data.api.dto

class CurrencyDataApiDto<T>(
    val data: T,
    val currency: String?
)
