/*
 * Draws a speech-bubble tooltip, made of an anchor view, an arrow image and a scrollable bubble,
 * inside the same parent as the view it points at. Styled attributes are read once in init and set
 * the text, the content layout, the colours, the padding and a horizontal offset. showFromTarget
 * does the work. It measures the room above and below the target on screen and sizes the bubble.
 * It then anchors the tooltip at the target's centre in parent coordinates through getLeftInParent
 * and getTopInParent, flips the arrow, centres the bubble with getToolTipsLeftMargin and shows it.
 * While the tooltip is visible, a touch outside the bubble, or any event other than a down, hides
 * it again.
 */
package com.tortalin.firstluxury.presentation.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import com.tortalin.firstluxury.R
import app.databinding.ItemIconTextBinding
import extensions.hide
import extensions.show
import util.dp
import views.ViewLookup.findChildViewById
import kotlin.math.max
import kotlin.math.min

class BubbleTooltipsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding: ItemIconTextBinding
    /**
     * The view placed inside the bubble: the inflated custom layout when one is given, otherwise
     * the text view; content exposes it, and showFromTarget uses its height to size the bubble.
     */
    private val contentView: View?
    private val offset: Int
    val content: View
        get() = contentView ?: binding.root

    /**
     * Hit-tests only ACTION_DOWN against the bubble's screen rectangle, with its edges included:
     * with the bubble at x 100 and 200 px wide, a down at x 300 keeps the tooltip and one at x 301
     * hides it. Every other action hides the tooltip while it is visible, and the event still goes
     * on to ConstraintLayout's own handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (visibility == View.VISIBLE) {
            val contentView = binding.iconEnd
            if (event.action == MotionEvent.ACTION_DOWN) {
                val contentViewPoint = IntArray(2)
                contentView.getLocationOnScreen(contentViewPoint)

                val leftX = contentViewPoint[0]
                val rightX = leftX + contentView.width
                val touchX = event.rawX.toInt()
                if (touchX !in leftX..rightX) {
                    hide()
                } else {
                    val topY = contentViewPoint[1]
                    val bottomY = topY + contentView.height
                    val touchY = event.rawY.toInt()
                    if (touchY !in topY..bottomY) {
                        hide()
                    }
                }
            } else {
                hide()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Inflates the layout into this view and fails fast, naming the missing id's resource, if a
     * required child is absent, before any attribute is read.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.item_icon_text, this, true)
        val iconStart = findChildViewById(this, R.id.iconStart)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iconStart))
        val iconEnd = findChildViewById(this, R.id.iconEnd) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iconEnd))
        val tipsText = findChildViewById(this, R.id.tips_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tips_text))
        val subtitleText = findChildViewById(this, R.id.subtitleText) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.subtitleText))
        val bindingWannaCopy = ItemIconTextBinding(this, iconStart, iconEnd, tipsText, subtitleText, 2)
        binding = bindingWannaCopy
        // Every styled attribute is read from this TypedArray, which is recycled at the end of
        // init, so no read may move below that recycle.
        val a = context.obtainStyledAttributes(attrs, R.styleable.BubbleTooltips)
        tipsText.text = a.getString(R.styleable.BubbleTooltips_subtitle_text)
        tipsText.maxWidth =
            a.getDimensionPixelSize(R.styleable.BubbleTooltips_bubble_tips_text_max_width, -1)
        val layoutId =
            a.getResourceId(R.styleable.BubbleTooltips_bubble_tips_layout_content_id, -1)
        // A custom content layout replaces everything inside the scroll container; it is inflated
        // with the container as parent only to get layout params, then added by hand.
        if (layoutId != -1) {
            val contentView =
                LayoutInflater.from(context).inflate(layoutId, iconEnd, false)
            this.contentView = contentView
            iconEnd.removeAllViews()
            iconEnd.addView(contentView)
        } else {
            contentView = tipsText
        }
        // A single colour, white by default, tints both the bubble background and the arrow image
        // so they read as one shape.
        @ColorInt val bgColor =
            a.getColor(R.styleable.BubbleTooltips_bubble_tips_bg_color, Color.WHITE)
        DrawableCompat.setTint(bindingWannaCopy.iconEnd.background, bgColor)

        subtitleText.setColorFilter(bgColor)

        // This is a colour resource id rather than a colour, so it is resolved through
        // ContextCompat; it defaults to md_grey_800.
        val textColorId =
            a.getResourceId(R.styleable.BubbleTooltips_bubble_tips_content_text_color_id, R.color.md_grey_800)
        tipsText.setTextColor(
            ContextCompat.getColor(context, textColorId)
        )

        // Horizontal shift in pixels that showFromTarget adds to the anchor's x; 0 keeps the arrow
        // at the target's centre.
        offset = a.getDimensionPixelSize(R.styleable.BubbleTooltips_bubble_tips_offset, 0)
        // Padding defaults are 12 dp vertical and 16 dp horizontal. They are applied to the scroll
        // container, so they surround the content and count towards the bubble height that
        // showFromTarget computes.
        val defaultVerPadding = a.getDimensionPixelSize(
            R.styleable.BubbleTooltips_bubble_tips_default_vertical_padding,
            dp(12)
        )
        val defaultHorPadding = a.getDimensionPixelSize(
            R.styleable.BubbleTooltips_bubble_tips_default_horizontal_padding,
            dp(16)
        )
        bindingWannaCopy.iconEnd.updatePadding(
            left = defaultHorPadding,
            right = defaultHorPadding,
            top = defaultVerPadding,
            bottom = defaultVerPadding
        )
        a.recycle()
    }

    /**
     * Centres the bubble on the anchor's left margin while keeping it inside the parent and over
     * the arrow. The lowest left edge puts the bubble's right end half an arrow width past the
     * anchor, floored at 0. The highest puts its left end half an arrow width before the anchor,
     * capped so the bubble fits the parent. The result is the midpoint of the two. Parent 1080,
     * bubble 400, arrow 40 and anchor 500 give the range 120..480 and a left of 300, so the bubble
     * spans 300..700 around 500. The widths come from the last layout pass, and the parent must be
     * a View.
     */
    private fun getToolTipsLeftMargin(): Int {
        val currentLeftMargin =
            (binding.iconStart.layoutParams as ConstraintLayout.LayoutParams).leftMargin

        val maxWidthPosition = (parent as View).width - binding.iconEnd.width
        val minPosition =
            currentLeftMargin - (binding.iconEnd.width - binding.subtitleText.width / 2)
        val maxPosition = currentLeftMargin - binding.subtitleText.width / 2

        val startLeftMarginPosition = max(0, minPosition)
        val endLeftMarginPosition = min(maxWidthPosition, maxPosition)

        return (endLeftMarginPosition - startLeftMarginPosition) / 2 + startLeftMarginPosition
    }

    /** Shows the tooltip beside [v] (see showFromTarget), keeping [bottomMargin] clear below it. */
    fun positionTooltip(v: View, bottomMargin: Int = 0) = showFromTarget(v, bottomMargin)

    companion object {
        /**
         * [tooltips] shown beside [v]; [defaults] is the default-argument mask of showFromTarget:
         * with bit 2 set, [bottomMargin] is not given and 0 stands.
         */
        fun positionTooltip(tooltips: BubbleTooltipsView, v: View, bottomMargin: Int, defaults: Int = 0) =
            tooltips.showFromTarget(v, if (defaults and 2 != 0) 0 else bottomMargin)

        // Sums left offsets from view up through its ancestors until it reaches one whose parent
        // is parent, giving an x relative to parent. If the chain reaches a non-View parent first,
        // that step adds 0. Horizontal scroll is not subtracted.
        fun getLeftInParent(parent: ViewParent, view: View): Int {
            val left =
                if (view.parent == parent) {
                    view.left
                } else {
                    view.left + if (view.parent is View) {
                        getLeftInParent(parent, view.parent as View)
                    } else {
                        0
                    }
                }
            return left
        }

        // Walks up the ancestors like getLeftInParent, but each NestedScrollView met as an
        // intermediate parent subtracts its scrollY. Example: a view at top 10 inside a column at
        // top 200, inside a scroll view at top 100 that is scrolled 50 and sits directly in
        // parent, gives 10 + (200 + 100 - 50) = 260.
        fun getTopInParent(parent: ViewParent, view: View): Int {
            val top = if (view.parent == parent) {
                view.top
            } else {
                view.top + if (view.parent is View) {
                    getTopInParent(parent, view.parent as View) -
                            (if (view.parent is NestedScrollView) (view.parent as NestedScrollView).scrollY else 0)
                } else {
                    0
                }
            }
            return top
        }

        // Places the tooltip above or below the target view, on whichever side has more room.
        fun BubbleTooltipsView.showFromTarget(
            v: View,
            bottomMargin: Int = 0,
        ) {
            val binding = this.binding
            // Scrolls the bubble back to its top, so a reused tooltip starts at the first line of
            // its content.
            binding.iconEnd.scrollTo(0, 0)
            val location = IntArray(2)
            // The room above is the target's top y on screen. The room below is measured from that
            // same top y to the screen bottom, minus bottomMargin and dp(16). With a 2000 px
            // screen, the target at y 1500 and no margin, the room below is 500 - dp(16), so the
            // room above, 1500, wins.
            v.getLocationOnScreen(location)
            val targetTopPosition = location[1]
            val screenHeight = context.resources.displayMetrics.heightPixels
            val targetViewBottomDistance =
                screenHeight - location[1] - bottomMargin - dp(16)
            var distance = max(targetTopPosition, targetViewBottomDistance)

            // Subtracting the arrow's height leaves the largest height the bubble may take.
            distance -= binding.subtitleText.height

            // The bubble's natural height is the content height plus the container's vertical
            // padding. With 1470 of room, content 300 and padding 24 + 24, the bubble gets 348;
            // content 2000 tall is capped at 1470 and scrolls inside the NestedScrollView.
            val contentViewWidth =
                content.height + binding.iconEnd.paddingTop + binding.iconEnd.paddingBottom
            val contentViewHeight = min(distance, contentViewWidth)
            val contentViewLayoutParams = binding.iconEnd.layoutParams as ConstraintLayout.LayoutParams
            contentViewLayoutParams.height = contentViewHeight
            binding.iconEnd.layoutParams = contentViewLayoutParams

            val offset = this.offset

            // Ties go above. Above the target, the anchor sits at its top edge inside its top
            // padding, the arrow is turned 180 degrees and stacked above the anchor, and the
            // bubble sits above the arrow. The constraints used by the other branch are UNSET, so
            // the two layouts never both apply.
            if (targetTopPosition >= targetViewBottomDistance) {
                val firstCircleTooltipsViewLayoutParams =
                    binding.iconStart.layoutParams as ConstraintLayout.LayoutParams
                // The anchor's x is the target's centre in parent coordinates plus offset; parent
                // here is the tooltip's own parent, so the target must be a descendant of it.
                firstCircleTooltipsViewLayoutParams.leftMargin =
                    getLeftInParent(parent, v) + offset + v.width / 2
                firstCircleTooltipsViewLayoutParams.topMargin =
                    getTopInParent(parent, v) + v.paddingTop
                binding.iconStart.layoutParams = firstCircleTooltipsViewLayoutParams

                binding.subtitleText.rotation = 180f

                val secondCircleTooltipsViewLayoutParams =
                    binding.subtitleText.layoutParams as ConstraintLayout.LayoutParams
                secondCircleTooltipsViewLayoutParams.bottomToTop = R.id.iconStart
                secondCircleTooltipsViewLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                binding.subtitleText.layoutParams = secondCircleTooltipsViewLayoutParams

                val tipsTextViewLayoutParams =
                    binding.iconEnd.layoutParams as ConstraintLayout.LayoutParams
                tipsTextViewLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                tipsTextViewLayoutParams.bottomToTop = R.id.subtitleText
                // This has to follow the anchor update above, because getToolTipsLeftMargin reads
                // that same left margin.
                tipsTextViewLayoutParams.leftMargin = getToolTipsLeftMargin()
                binding.iconEnd.layoutParams = tipsTextViewLayoutParams
            } else {
                // Below the target, the anchor sits at its bottom edge inside its bottom padding,
                // the arrow is unrotated beneath the anchor, and the bubble hangs below the arrow.
                val firstCircleTooltipsViewLayoutParams =
                    binding.iconStart.layoutParams as ConstraintLayout.LayoutParams
                firstCircleTooltipsViewLayoutParams.leftMargin =
                    getLeftInParent(parent, v) + offset + v.width / 2
                firstCircleTooltipsViewLayoutParams.topMargin =
                    getTopInParent(parent, v) + v.height - v.paddingBottom
                binding.iconStart.layoutParams = firstCircleTooltipsViewLayoutParams

                binding.subtitleText.rotation = 0f

                val secondCircleTooltipsViewLayoutParams =
                    binding.subtitleText.layoutParams as ConstraintLayout.LayoutParams
                secondCircleTooltipsViewLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                secondCircleTooltipsViewLayoutParams.topToBottom = R.id.iconStart
                binding.subtitleText.layoutParams = secondCircleTooltipsViewLayoutParams

                val tipsTextViewLayoutParams =
                    binding.iconEnd.layoutParams as ConstraintLayout.LayoutParams
                tipsTextViewLayoutParams.topToBottom = R.id.subtitleText
                tipsTextViewLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                tipsTextViewLayoutParams.leftMargin = getToolTipsLeftMargin()
                binding.iconEnd.layoutParams = tipsTextViewLayoutParams
            }
            // The tooltip becomes visible only after every constraint and margin is in place.
            show()
        }
    }
}
