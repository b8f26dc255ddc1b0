package com.tortalin.firstluxury.presentation.features.consignment

import androidx.activity.OnBackPressedCallback

/**
 * With enable = false, back presses pass through to other handlers.
 */
class ConsignmentBackCallback(
    enable: Boolean
) : OnBackPressedCallback(enable) {

    // Back presses are ignored on this screen
    override fun handleOnBackPressed() = Unit
}
