/*
 * Consignment kinds; ConsignmentModel parcels the chosen constant by its name.
 */
package com.tortalin.firstluxury.domain.model

enum class ConsignmentType {
    E_CONSIGNMENT,
    CONSIGNMENT
}
