package app.di

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A Retrofit [Converter.Factory] that intercepts responses with an empty body
 * and returns null instead of delegating to the next converter.
 */
class ConverterFactoryAdapter : Converter.Factory() {

    /**
     * Wraps every response type, so a later factory must support that type or creating the
     * converter throws.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return NonEmptyBodyConverter(
            retrofit,
            this,
            type,
            annotations
        )
    }
}
