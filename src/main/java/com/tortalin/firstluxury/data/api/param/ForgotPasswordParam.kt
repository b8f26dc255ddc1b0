/*
 * Request body holding a single email field, serialized under the key email.
 */
package com.tortalin.firstluxury.data.api.param

data class ForgotPasswordParam(val email: String)
