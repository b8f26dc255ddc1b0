/*
 * Returns the raw body text for calls declared as String that are answered with an HTML content
 * type, and passes every other response to the converter registered after this one's factory.
 */
package app.di

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class TextHtmlAwareConverter(
    retrofit: Retrofit,
    converterFactory: TextHtmlAwareConverterFactory,
    type: Type,
    annotations: Array<Annotation>,
) : Converter<ResponseBody, Any?> {

    private val delegate = retrofit.nextResponseBodyConverter<Any>(
        converterFactory,
        type,
        annotations
    )

    private val returnsString = type == String::class.java

    override fun convert(value: ResponseBody): Any? {
        val mediaType = value.contentType()
        // This is a substring test, so "text/html; charset=UTF-8" also matches; a body with no
        // content type always goes to the delegate.
        return if (returnsString && mediaType != null &&
            mediaType.toString().contains("text/html")
        ) {
            // Returns the raw String when the call declared a String.
            value.string()
        } else {
            delegate.convert(value)
        }
    }
}
