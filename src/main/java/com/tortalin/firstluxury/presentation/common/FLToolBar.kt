/*
 * A toolbar with a back label and a title, both taken from styled attributes at inflation; the
 * back label gets a leading arrow only when leading_icon_exist is true. A click on the label calls
 * whichever listener is stored at click time, whether it was set through setOnBackClickListener or
 * the onBackClickListener property.
 */
package com.tortalin.firstluxury.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortalin.firstluxury.R
import views.ViewLookup.findChildViewById

class FLToolBar(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {
    companion object {
        /**
         * 0 as a drawable resource means no drawable, so only the start slot can hold an icon;
         * relative slots put that icon on the right in right-to-left layouts.
         */
        const val DEFAULT_VALUE = 0
    }
    private var backClickListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_fl_toolbar, this, true)
        val backText = findChildViewById(this, R.id.backText) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.backText))
        val toolBarTitle = findChildViewById(this, R.id.toolBarTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toolBarTitle))
        val a = context.obtainStyledAttributes(attrs, R.styleable.FLToolBar)
        backText.text = a.getString(R.styleable.FLToolBar_leading_text)
        toolBarTitle.text = a.getString(R.styleable.FLToolBar_title_text)
        backText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (a.getBoolean(R.styleable.FLToolBar_leading_icon_exist, false)) R.drawable.ic_arrow_left else DEFAULT_VALUE,
            DEFAULT_VALUE,
            DEFAULT_VALUE,
            DEFAULT_VALUE,
        )
        a.recycle()
        backText.setOnClickListener {
            backClickListener?.invoke()
        }
    }

    fun setOnBackClickListener(listener: () -> Unit) {
        backClickListener = listener
    }

    var onBackClickListener: (() -> Unit)?
        get() = backClickListener
        /**
         * JvmName avoids a JVM signature clash with setOnBackClickListener; setting null makes
         * back clicks do nothing.
         */
        @JvmName("assignOnBackClickListener")
        set(value) {
            backClickListener = value
        }
}
