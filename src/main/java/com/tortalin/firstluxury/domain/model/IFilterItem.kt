package com.tortalin.firstluxury.domain.model

/**
 * filterAttr may be null. FieldOptionModel returns its label here.
 */
interface IFilterItem {
    var isItemSelected: Boolean
    val filterAttr: String?
}
