/*
 * Labeled selection field with a label and a value shown as text in an inflated layout, both
 * settable from code or from XML attributes. The constructor inflates the layout, checks its
 * children and builds the binding. It then applies the styled attributes through the property
 * setters, which push each string into its text view.
 */
package com.tortalin.firstluxury.presentation.common

import app.databinding.TitleSubtitleBinding
import resources.Styleables
import views.ViewLookup
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortalin.firstluxury.R

class SelectionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

  @JvmField
  val binding: TitleSubtitleBinding

  var label: String = ""
    set(value) {
      field = value
      binding.titleView.text = value
    }

  var value: String = "-"
    set(value) {
      field = value
      binding.subtitleView.text = value
    }

  init {
    // Inflating without attaching returns the layout's own root, which the binding needs as a
    // ConstraintLayout; attaching would return this FrameLayout instead.
    val view: View = LayoutInflater.from(context).inflate(R.layout.view_selection, this, false)
    addView(view)
    ViewLookup.findChildViewById(view, R.id.product_card_image) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.product_card_image))
    val titleView = ViewLookup.findChildViewById(view, R.id.selection_value) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.selection_value))
    val subtitleView = ViewLookup.findChildViewById(view, R.id.selection_label) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.selection_label))
    binding = TitleSubtitleBinding(view as ConstraintLayout, titleView, subtitleView, 4)

    // Runs after binding is assigned because the setters write into it. An unset attribute returns
    // null, which keeps the default of an empty label or a dash.
    context.obtainStyledAttributes(attrs, Styleables.SelectionView).run {
      getString(0)?.let {
        label = it
      }

      getString(1)?.let {
        value = it
      }

      recycle()
    }
  }
}
