package com.tortalin.firstluxury.presentation.features.consignment.collection_method

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/** A row that shows the value chosen for it and opens a choice when tapped. */
class SelectionField(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var value: CharSequence
        get() = text
        set(value) = setText(value, TextView.BufferType.NORMAL)
}
