/*
 * Stateless date, time and URI helpers plus one image-loading extension; each call builds its own
 * SimpleDateFormat. Parsing and formatting use the device's default locale and time zone unless a
 * method sets English or UTC itself.
 */
package app.ui.utils

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tortalin.firstluxury.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {

    fun parseCalendarInDefaultZone(stringDay: String, format: String): Calendar {
        return parseCalendar(stringDay, format, TimeZone.getDefault())
    }

    fun formatCalendar(calendar: Calendar, format: String): String {
        val outFormater = SimpleDateFormat(format, Locale.getDefault())
        outFormater.timeZone = TimeZone.getDefault()
        return outFormater.format(calendar.time)
    }

    fun formatDate(selectedDay: Date, format: String): String {
        val outFormater = SimpleDateFormat(format, Locale.getDefault())
        outFormater.timeZone = TimeZone.getDefault()
        return outFormater.format(selectedDay)
    }

    /**
     * Null input and text that fails yyyy-MM-dd parsing both give an empty string; month names are
     * always English, e.g. month 03 becomes March.
     */
    fun reformatIsoDate(isoDate: String?): String {
        val tz: TimeZone = TimeZone.getDefault()
        val day = isoDate?.let {
            try {
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = tz }.parse(isoDate)!!.let {
                    SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).apply { timeZone = tz }.format(it)
                }
            } catch (e: ParseException) {
                ""
            }
        }
        return day.orEmpty()
    }

    /**
     * Returns null both when the parameter is absent and when its value is not a valid Long.
     */
    fun getLongQueryParameter(uri: Uri, parameterName: String): Long? = try {
        uri.getQueryParameter(parameterName)?.toLong()
    } catch (e: NumberFormatException) {
        null
    }

    /**
     * Gives whole hours and leftover whole minutes, truncated: 5,400,000 ms gives 1H 30M,
     * 3,600,000 ms gives 1H, 90,000 ms gives 1M, and anything under 60,000 ms gives 0M.
     */
    fun formatDuration(timeplayedms: Long): String {
        val hour = TimeUnit.MILLISECONDS.toHours(timeplayedms)
        return if (hour > 0) {
            val minute = TimeUnit.MILLISECONDS.toMinutes(
                timeplayedms - TimeUnit.HOURS.toMillis(hour)
            )
            if (minute > 0) "${hour}H $minute" + "M" else "${hour}H"
        } else {
            "${TimeUnit.MILLISECONDS.toMinutes(timeplayedms)}M"
        }
    }

    /**
     * The parsed Date is discarded; the result is the formatter's own calendar as parse left it.
     * Unparseable text throws ParseException.
     */
    fun parseCalendar(stringDay: String, format: String, timeZone: TimeZone): Calendar {
        val parser = SimpleDateFormat(format, Locale.getDefault())
        parser.timeZone = timeZone
        parser.parse(stringDay)
        return parser.calendar
    }

    /**
     * A null or empty url shows the local placeholder drawable without Glide; otherwise Glide
     * shows that drawable while loading and, when placeholderPath is given, loads it as a
     * thumbnail.
     */
    fun ImageView.loadImage(urlPath: String?, placeholderPath: String?) {
        if (!urlPath.isNullOrEmpty()) {
            var request = Glide.with(context).load(urlPath).placeholder(R.drawable.img_detail_placeholder)
            if (placeholderPath != null) {
                request = request.thumbnail(Glide.with(context).load(placeholderPath))
            }
            request.into(this)
        } else {
            setImageResource(R.drawable.img_detail_placeholder)
        }
    }

    /**
     * Server text is read as UTC and shown in the device zone, e.g. 10:00 from the server reads as
     * 17:00 on a UTC+7 device.
     */
    fun formatServerDateTime(serverDateTime: String): String {
        val fmt = "dd MMM yyyy • HH:mm"
        val timeZone = TimeZone.getTimeZone("UTC")
        val serverDate = parseCalendar(serverDateTime, "yyyy-MM-dd'T'HH:mm:ss", timeZone)
        return formatCalendar(serverDate, fmt)
    }
}
