/*
 * Gson request body pairing a token with a new password, sent as new_password.
 */
package com.tortalin.firstluxury.data.api.param

import com.google.gson.annotations.SerializedName

data class ForgotPasswordConfirmParam(val token: String,
                                      @SerializedName("new_password") val newPassword: String)
