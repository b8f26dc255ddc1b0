/*
 * Text, price, image and date helpers, most forwarding to PriceFormatter or DateUtils.
 */
package app.ui.utils

import android.widget.ImageView
import app.ui.utils.DateUtils.loadImage
import formatting.PriceFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun formatPriceTagValue(currencySymbol: String, price: Double): String = PriceFormatter.format(currencySymbol, price)

/**
 * Returns a StringBuilder, so the caller can keep appending after the separator.
 */
fun joinWith(text: String, separator: String): StringBuilder = StringBuilder(text).append(separator)

fun ImageView.load(urlPath: String?, placeholderPath: String?) = loadImage(urlPath, placeholderPath)

/** A dash stands for a missing or empty value. */
fun textOrDash(text: String?): String = if (text.isNullOrEmpty()) "-" else text

fun toDisplayText(text: String?): String = textOrDash(text)

fun String.toCalendar(format: String, timeZone: TimeZone): Calendar = DateUtils.parseCalendar(this, format, timeZone)

/** Milliseconds as hours, minutes and seconds, e.g. 3_723_000 -> "01:02:03". */
fun Long.toStopWatchTime(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    // The % 60 keeps only what is left after whole hours. Hours are not wrapped, so 90_000_000 ms
    // gives "25:00:00".
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60
    // Locale.ENGLISH keeps ASCII digits whatever the device locale is.
    return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
}
