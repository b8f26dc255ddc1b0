/*
 * Tells e-invoice orders from normal ones; fromServer gives E_INVOICE only for the exact string
 * "E-INVOICE", and NORMAL otherwise, including null.
 */
package com.tortalin.firstluxury.domain.model

enum class OrderType {
    NORMAL,
    E_INVOICE;

    companion object {
        fun fromServer(serverType: String?): OrderType {
            return if (serverType == "E-INVOICE") {
                E_INVOICE
            } else {
                NORMAL
            }
        }
    }
}
