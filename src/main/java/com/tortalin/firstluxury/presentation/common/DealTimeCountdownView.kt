/*
 * Shows a deal's state as one line of text: a sold-out price, a buy-now label, or a live countdown
 * to the deal's end. setDeal picks the case and, for a running deal, starts a Timer that fires
 * every second with a task holding this view only weakly. updateCountdown formats the time left;
 * once it reaches zero it stops the timer, hides the view and calls onDealEnd. setDeal clears the
 * timer before choosing, and attaching to a window refreshes the text once.
 */
package com.tortalin.firstluxury.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.DealContainer
import app.databinding.FrameContainerBinding
import formatting.PriceFormatter
import app.ui.common.CountdownTimerTask
import views.ViewLookup.findChildViewById
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.concurrent.TimeUnit

class DealTimeCountdownView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {
    val binding: FrameContainerBinding
    private var timer: Timer? = null
    /**
     * Epoch milliseconds the countdown runs to; in the sold, no-deal and no-end cases it is null,
     * which makes updateCountdown return at once.
     */
    private var endTime: Long? = null

    var onDealEnd: (() -> Unit)? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.item_deal_time_countdown, this, true)
        val textView = findChildViewById(this, R.id.deal_countdown_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.deal_countdown_text))
        binding = FrameContainerBinding(this, textView, 3)

        val array = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.DealTimeCountdown
        )
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            array.getDimension(
                R.styleable.DealTimeCountdown_deal_countdown_view_text_size,
                resources.getDimension(R.dimen.deal_countdown_text_size)
            )
        )
        array.recycle()
    }

    /**
     * Cancels and purges any running timer first, so at most one countdown runs per view. Sold
     * with a price takes priority over every other case; a sold item without a price falls through
     * to the deal checks.
     */
    fun setDeal(item: DealContainer) {
        timer?.apply {
            cancel()
            purge()
            timer = null
        }
        if (item.isDealSold && item.dealSoldPrice != null) {
            endTime = null
            visibility = View.VISIBLE
            (binding.secondaryView as TextView).isActivated = true
            (binding.secondaryView as TextView).text = resources.getString(
                R.string.price_sold_out_with_price_template,
                PriceFormatter.format(item.dealSoldPrice!!)
            )
        } else if (item.itemDeal == null) {
            endTime = null
            visibility = View.GONE
        } else if (item.itemDeal!!.endTime == null) {
            endTime = null
            (binding.secondaryView as TextView).isActivated = false
            (binding.secondaryView as TextView).setText(R.string.buy_now)
            visibility = View.VISIBLE
        } else {
            (binding.secondaryView as TextView).isActivated = false
            endTime = item.itemDeal!!.endTime
            // The timer starts only when startTime is set and already past and endTime is still
            // ahead, which is when isEnded is true. Otherwise the view hides, but endTime stays
            // set, so a later updateCountdown still runs against it.
            val isStarted = item.itemDeal?.startTime != null
                    && item.itemDeal!!.startTime!! < System.currentTimeMillis()
            val isEnded = endTime!! > System.currentTimeMillis()
            if (isStarted && isEnded) {
                // The first tick comes at 0 ms and then one every 1000 ms; the task holds a
                // WeakReference, so the timer alone does not keep this view reachable.
                timer = Timer()
                timer?.schedule(
                    CountdownTimerTask(WeakReference(this)),
                    0,
                    1000
                )
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Splits the time left into days, hours, minutes and seconds, subtracting each larger unit
     * before taking the next. 93,784,000 ms is 1 day 2 h 3 min 4 s and shows as 1D : 02H :03M,
     * with the seconds dropped. Under a day, 7,384,000 ms shows as 02 : 03 : 04.
     */
    fun updateCountdown() {
        val startTime = endTime ?: return
        val timeLeft = startTime - System.currentTimeMillis()
        if (timeLeft > 0L) {
            val days = TimeUnit.MILLISECONDS.toDays(timeLeft)
            val diffMillis = timeLeft - TimeUnit.DAYS.toMillis(days)

            val hours = TimeUnit.MILLISECONDS.toHours(diffMillis)
            val diffMillis2 = diffMillis - TimeUnit.HOURS.toMillis(hours)

            val minutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis2)
            val diffMillis3 = diffMillis2 - TimeUnit.MINUTES.toMillis(minutes)

            val seconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis3)

            val countdownText = if (days > 0) {
                String.format("%dD : %02dH :%02dM", days, hours, minutes)
            } else {
                String.format("%02d : %02d : %02d", hours, minutes, seconds)
            }
            (binding.secondaryView as TextView).text = resources.getString(
                R.string.txt_deal_ends,
                countdownText
            )
        } else {
            timer?.apply {
                cancel()
                purge()
                timer = null
            }
            visibility = View.GONE
            onDealEnd?.invoke()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateCountdown()
    }

    /** The item whose deal this shows; setting it (re)starts the countdown (see setDeal). */
    var deal: DealContainer? = null
        /**
         * JvmName keeps this setter from clashing with setDeal(DealContainer) on the JVM. Setting
         * null only stores it and leaves the view as it was.
         */
        @JvmName("assignDeal") set(value) {
            field = value
            value?.let(::setDeal)
        }
}
