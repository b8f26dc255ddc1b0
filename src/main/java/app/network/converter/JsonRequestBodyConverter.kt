package app.network.converter

import C8.i_2

import O6.h_2
import O6.r_2

import U7.t_2
import U7.z_2

import V6.c_2

import h8.e_2
import h8.f_2

import java.io.OutputStreamWriter
import java.nio.charset.Charset

class JsonRequestBodyConverter<T> constructor(
    val gson: h_2,
    val adapter: r_2<T>,
) : i_2 {
    override fun b(value: Any): Any {
        val buffer = e_2()
        val writer = OutputStreamWriter(f_2(buffer), UTF_8)
        val jsonWriter: c_2 = gson.f(writer)
        adapter.b(jsonWriter, value as T)
        // Close before reading the buffer, so the OutputStreamWriter flushes any characters it
        // still holds into it.
        jsonWriter.close()
        return z_2(MEDIA_TYPE, buffer.t(buffer.b))
    }

    companion object {
        /**
         * Every request body built here is sent with this JSON UTF-8 media type.
         */
        val MEDIA_TYPE: t_2 = t_2.a_2.a("application/json; charset=UTF-8")
        val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
