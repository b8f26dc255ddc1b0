package app.network.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes every @Body parameter as JSON through [JsonRequestBodyConverter]; responses are left to
 * the factories after it.
 */
class JsonConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> =
        JsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)) as com.google.gson.TypeAdapter<Any?>)
}
