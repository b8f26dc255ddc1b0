package com.tortalin.firstluxury.presentation.common

import android.view.View

/** The static form of [BubbleTooltipsView.positionTooltip] that the click listeners call. */
fun BubbleTooltipsView.Companion.positionTooltip(tooltips: BubbleTooltipsView, v: View, bottomMargin: Int) =
    tooltips.positionTooltip(v, bottomMargin)
