/*
 * Domain model that carries only an appointment's Long id.
 */
package com.tortalin.firstluxury.domain.model

data class AppointmentModel (
    val id: Long
)
