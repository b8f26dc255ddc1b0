/*
 * Stamps every outgoing request with a fixed User-Agent and an x-user-datetime header giving the
 * current time in UTC.
 */
package app.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DefaultHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var requestBuilder: Request.Builder
        requestBuilder = originalRequest.newBuilder()

        requestBuilder.header("User-Agent", "FirstLuxuryAndroid/2.0.6")

        // A new formatter is built per request because SimpleDateFormat keeps mutable state. The
        // literal 'Z' suffix is correct only because the zone is set to UTC below.
        val formatter = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH
        )
        // Without this, the device's local time would be printed under a 'Z' suffix.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        var datetime = formatter.format(Calendar.getInstance().time)

        requestBuilder.header("x-user-datetime", datetime)

        return chain.proceed(requestBuilder.build())
    }

}
