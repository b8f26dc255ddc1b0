package app.di

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A Retrofit [Converter.Factory] that handles `text/html` response bodies by
 * returning the raw string instead of delegating to the next converter.
 */
class TextHtmlAwareConverterFactory : Converter.Factory() {

    /**
     * Applies to every response type; a non-HTML body is decoded by the next factory's converter.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return TextHtmlAwareConverter(
            retrofit,
            this,
            type,
            annotations
        )
    }
}
