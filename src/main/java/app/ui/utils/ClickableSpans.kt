/*
 * Extension helpers that add spans to a TextView's text. Two of them make given phrases tappable,
 * one keeping the default link color with no underline and one tinting the phrases with the
 * highlight color. The third shows a price, with a struck-through original and a resized deal
 * price when a valid deal exists. The link helpers copy the current text, so they must run after
 * the text is set.
 */
package app.ui.utils

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.common.TypefaceSpan
import formatting.PriceFormatter
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.DealModel

object ClickableSpans {

    fun TextView.applyClickableSpans(vararg pairs: Pair<String, View.OnClickListener>) {
        // Empty or null text leaves the view untouched, and no movement method is set.
        if (text.isNullOrEmpty()) {
            return
        }

        val spannableString = SpannableString(text)

        for (pair in pairs) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Resetting the selection to 0 clears the highlight that LinkMovementMethod
                    // leaves on the pressed link, and invalidate redraws the view before the
                    // caller's listener runs.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    pair.second.onClick(view)
                }
            }

            // Only the first occurrence of each phrase is linked, and each phrase must occur.
            // Otherwise indexOf gives -1 and setSpan rejects the negative start with an exception.
            val startCharIndex = text.toString().indexOf(pair.first)
            val endCharIndex = startCharIndex + pair.first.length
            spannableString.setSpan(
                clickableSpan,
                startCharIndex,
                endCharIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This span is added after the clickable span over the same range, so its drawing runs
            // later and switches off the underline that ClickableSpan turns on, while the link
            // color stays.
            spannableString.setSpan(
                object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, startCharIndex, endCharIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    fun TextView.applyColoredClickableSpans(vararg pairs: Pair<String, View.OnClickListener>) {
        if (text.isNullOrEmpty()) {
            return
        }

        val spannableString = SpannableString(text)

        for (pair in pairs) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                // Here the clickable span itself sets the color and drops the underline, so no
                // extra UnderlineSpan is needed.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(context, R.color.highlight)
                }

                override fun onClick(view: View) {
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    pair.second.onClick(view)
                }
            }

            val startCharIndex = text.toString().indexOf(pair.first)
            val endCharIndex = startCharIndex + pair.first.length
            spannableString.setSpan(
                clickableSpan,
                startCharIndex,
                endCharIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    fun TextView.setPriceText(
        price: Double, dealModel: DealModel?,
        relativeSize: Float,
        useTypeface: Boolean = false,
        @ColorInt color: Int? = null,
        lineBreak: Boolean = true,
        currency: String
    ) {
        val originalPriceText = PriceFormatter.formatPrice(currency, price)
        // Only a non-null deal whose isValid() is true gets the two-price layout; otherwise the
        // text is just the formatted original price.
        text = if (dealModel?.isValid() == true) {
            val dealPriceText = PriceFormatter.formatPrice(currency, dealModel.price)
            SpannableStringBuilder(
                if (lineBreak) {
                    originalPriceText + "\n" + dealPriceText
                } else {
                    "$originalPriceText $dealPriceText"
                }
            ).apply {
                setSpan(StrikethroughSpan(), 0, originalPriceText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Starting at the original's length plus one skips the newline or space separator.
                // For a 5-character original and a 4-character deal the text is 10 long: the
                // strikethrough and any color cover 0 to 5, and the size and typeface spans cover
                // 6 to 10.
                setSpan(
                    RelativeSizeSpan(relativeSize),
                    originalPriceText.length + 1,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                if (useTypeface) {
                    val tf = ResourcesCompat.getFont(context, R.font.neue_helvetica_bold)
                    // getFont can return null, and in that case the deal price keeps the view's
                    // own typeface.
                    if (tf != null) {
                        setSpan(
                            TypefaceSpan(tf),
                            originalPriceText.length + 1,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                if (color != null) {
                    setSpan(
                        ForegroundColorSpan(color),
                        0,
                        originalPriceText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } else {
            originalPriceText
        }
    }
}
