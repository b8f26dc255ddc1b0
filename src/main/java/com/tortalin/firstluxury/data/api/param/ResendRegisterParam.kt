/*
 * Body with nullable email and token; either one may be left null.
 */
package com.tortalin.firstluxury.data.api.param

data class ResendRegisterParam(val email: String?, val token: String?)
