/*
 * Row of a vertical timeline with a header, a title and a description, a dot, an arrow, and
 * dividers above and below. The constructor inflates the layout and checks every child, throwing
 * if one is missing. It then wraps the found views in a binding that all the setters use. bind
 * fills the texts, while setDividersVisible, setHighlight and setShowArrow each change the look on
 * their own, apart from the text and from each other.
 */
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
import com.tortalin.firstluxury.R

class TimeLineView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  @JvmField
  val binding: CardListItemBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.view_time_line, this)
    val firstImage = ViewLookup.findChildViewById(this, R.id.timeline_arrow) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.timeline_arrow))
    val firstDivider = ViewLookup.findChildViewById(this, R.id.timeline_divider_top)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.timeline_divider_top))
    val secondDivider = ViewLookup.findChildViewById(this, R.id.timeline_divider_bottom)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.timeline_divider_bottom))
    val secondImage = ViewLookup.findChildViewById(this, R.id.timeline_dot) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.timeline_dot))
    // The guideline is only checked for presence and is not kept in the binding.
    ViewLookup.findChildViewById(this, R.id.guidelineRight) as Guideline?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.guidelineRight))
    val firstText = ViewLookup.findChildViewById(this, R.id.timeline_header) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.timeline_header))
    val secondText = ViewLookup.findChildViewById(this, R.id.timeline_description) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.timeline_description))
    val thirdText = ViewLookup.findChildViewById(this, R.id.timeline_title) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.timeline_title))
    binding = CardListItemBinding(
      this, firstImage, firstDivider, secondDivider, secondImage, firstText, secondText, thirdText, 2
    )
  }

  fun bind(header: String?, title: String, desc: String) {
    // A null header clears that text view rather than keeping its old text.
    binding.titleText.text = header
    (binding.container as TextView).text = title
    binding.subtitleText.text = desc
  }

  fun setDividersVisible(top: Boolean, bottom: Boolean) {
    // Setting isVisible to false gives GONE, so a hidden divider takes no space; for example,
    // (false, true) leaves only the bottom divider.
    binding.dividerTop.isVisible = top
    binding.dividerBottom.isVisible = bottom
  }

  /**
   * Sets the activated state on two views at once, so state-list drawables or colors keyed on that
   * state switch together; no text or visibility changes.
   */
  fun setHighlight(show: Boolean) {
    (binding.secondSection as ImageView).isActivated = show
    (binding.container as TextView).isActivated = show
  }

  /**
   * A hidden arrow is also GONE, so it takes no space.
   */
  fun setShowArrow(show: Boolean) {
    (binding.arrow as ImageView).isVisible = show
  }
}
