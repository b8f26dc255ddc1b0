package com.tortalin.firstluxury.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tortalin.firstluxury.databinding.ViewTimeSlotBinding

/** A chosen day and time slot: the day's text, the button that picks a slot, and one that clears it. */
class TimeSlotView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding = ViewTimeSlotBinding.inflate(LayoutInflater.from(context), this, true)

    /** A time slot, from first to second ("HH:mm"). */
    interface Slot {
        val first: String
        val second: String
    }

    /** The slots a day offers. */
    enum class TimeSlot(val start: String, val end: String) : Slot {
        MORNING("10:00", "13:00"),
        AFTERNOON("14:00", "18:00");

        override val first get() = start
        override val second get() = end
    }
}
