/*
 * Holds a question and answer, with a mutable expanded flag that is false by default.
 */
package com.tortalin.firstluxury.domain.model

data class FAQModel (
    val question: String,
    val answer: String,
    var isExpanded: Boolean = false
)
