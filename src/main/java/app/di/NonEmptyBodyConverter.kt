/*
 * Returns null for a response body whose declared length is zero and hands every other body to the
 * next Retrofit converter.
 */
package app.di

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Skips conversion for empty response bodies and returns null instead.
 */
class NonEmptyBodyConverter(
    retrofit: Retrofit,
    converterFactory: ConverterFactoryAdapter,
    type: Type,
    annotations: Array<Annotation>,
) : Converter<ResponseBody, Any?> {

    private val delegate = retrofit.nextResponseBodyConverter<Any>(
        converterFactory,
        type,
        annotations
    )

    override fun convert(value: ResponseBody): Any? {
        // contentLength() gives -1 when the length is unknown, so such bodies, for example chunked
        // ones, still go to the delegate; only an explicit 0 yields null.
        return if (value.contentLength() != 0L) {
            delegate.convert(value)
        } else null
    }
}
