/*
 * Turns a value into a JSON request body for Retrofit: the Gson TypeAdapter writes the value
 * through a Gson JsonWriter into an in-memory okio Buffer as UTF-8, and those bytes become a
 * RequestBody tagged application/json.
 */
package app.network.converter

import retrofit2.Converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import com.google.gson.stream.JsonWriter

import okio.Buffer

import java.io.OutputStreamWriter
import java.nio.charset.Charset

class JsonRequestBodyConverter<T> constructor(
    val gson: Gson,
    val adapter: TypeAdapter<T>,
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value as T)
        // Closing the writer flushes the OutputStreamWriter into the buffer, and reading before
        // this step could miss characters still held in the writer.
        jsonWriter.close()
        return buffer.readByteString(buffer.size).toRequestBody(MEDIA_TYPE)
    }

    companion object {
        val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
