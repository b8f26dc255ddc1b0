package com.tortalin.firstluxury.presentation.common

import android.view.View
import app.databinding.FrameContainerBinding

/** The name these views give the one child of their FrameContainerBinding. */
internal val FrameContainerBinding.secondaryView: View get() = childView
