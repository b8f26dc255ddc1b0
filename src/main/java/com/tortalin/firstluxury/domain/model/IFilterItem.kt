package com.tortalin.firstluxury.domain.model

/**
 * getFilterAttr may return null. FieldOptionModel returns its label here.
 */
interface IFilterItem {
    fun setItemSelected(state: Boolean)
    fun isItemSelected(): Boolean
    fun getFilterAttr(): String?
}
