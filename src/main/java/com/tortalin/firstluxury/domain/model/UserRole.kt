/*
 * Enumerates three user role values that carry no attached data.
 */
package com.tortalin.firstluxury.domain.model

enum class UserRole {
    Unknown,
    Guess,
    User,
}
