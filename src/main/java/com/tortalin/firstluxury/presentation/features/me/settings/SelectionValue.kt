package com.tortalin.firstluxury.presentation.features.me.settings

import com.tortalin.firstluxury.presentation.common.SelectionView

/** Shows [value] as the selection's chosen value (the form EditAccountActivity sets it in). */
fun SelectionView.setValue(value: String) {
    this.value = value
}
