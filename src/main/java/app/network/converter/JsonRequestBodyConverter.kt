package app.network.converter

import retrofit2.Converter as i_2

import com.google.gson.Gson as h_2
import com.google.gson.TypeAdapter as r_2

import okhttp3.MediaType as t_2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import com.google.gson.stream.JsonWriter as c_2

import okio.Buffer as e_2

import java.io.OutputStreamWriter
import java.nio.charset.Charset

class JsonRequestBodyConverter<T> constructor(
    val gson: h_2,
    val adapter: r_2<T>,
) : i_2<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = e_2()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter: c_2 = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value as T)
        // Close before reading the buffer, so the OutputStreamWriter flushes any characters it
        // still holds into it.
        jsonWriter.close()
        return buffer.readByteString(buffer.size).toRequestBody(MEDIA_TYPE)
    }

    companion object {
        /**
         * Every request body built here is sent with this JSON UTF-8 media type.
         */
        val MEDIA_TYPE: t_2 = "application/json; charset=UTF-8".toMediaType()
        val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
