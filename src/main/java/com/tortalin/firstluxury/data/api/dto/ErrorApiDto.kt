/*
 * Carries an API error's code, type and message as an ApiError, and serializes itself back to JSON
 * through Gson.
 */
package com.tortalin.firstluxury.data.api.dto

import com.google.gson.Gson
import errors.ApiError

data class ErrorApiDto(val code: Int, val type: String,
                       val message: String): ApiError {
    override fun toJSON(): String = Gson().toJson(this)
}
