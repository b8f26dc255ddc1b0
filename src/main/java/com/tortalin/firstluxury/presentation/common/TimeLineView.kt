package com.tortalin.firstluxury.presentation.common

import app.databinding.CardListItemBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import views.ViewLookup

class TimeLineView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  @JvmField
  val binding: CardListItemBinding

  init {
    // Inflates into this layout. A missing child throws NullPointerException naming its resource.
    LayoutInflater.from(context).inflate(2131558718, this)
    val firstImage = ViewLookup.findChildViewById(this, 2131361880) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131361880))
    val firstDivider = ViewLookup.findChildViewById(this, 2131362105)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362105))
    val secondDivider = ViewLookup.findChildViewById(this, 2131362108)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362108))
    val secondImage = ViewLookup.findChildViewById(this, 2131362261) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362261))
    // Checked for presence only and not kept in the binding.
    ViewLookup.findChildViewById(this, 2131362626) as Guideline?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362626))
    val firstText = ViewLookup.findChildViewById(this, 2131362832) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362832))
    val secondText = ViewLookup.findChildViewById(this, 2131362849) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362849))
    val thirdText = ViewLookup.findChildViewById(this, 2131363032) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363032))
    binding = CardListItemBinding(
      this, firstImage, firstDivider, secondDivider, secondImage, firstText, secondText, thirdText, 2
    )
  }

  /**
   * A null header clears that text, while title and desc are required.
   */
  fun bind(header: String?, title: String, desc: String) {
    binding.titleText.text = header
    (binding.container as TextView).text = title
    binding.subtitleText.text = desc
  }

  /**
   * Each divider toggles separately, so for example an end row can drop one line. False means
   * GONE.
   */
  fun setDividersVisible(top: Boolean, bottom: Boolean) {
    binding.dividerTop.isVisible = top
    binding.dividerBottom.isVisible = bottom
  }

  /**
   * Sets only the activated state on both views, so any visible change depends on activated-state
   * resources.
   */
  fun setHighlight(show: Boolean) {
    (binding.secondSection as ImageView).isActivated = show
    (binding.container as TextView).isActivated = show
  }

  /**
   * False means GONE, so the arrow gives up its space.
   */
  fun setShowArrow(show: Boolean) {
    (binding.arrow as ImageView).isVisible = show
  }
}
