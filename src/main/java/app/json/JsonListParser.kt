package app.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Utility for parsing JSON list strings into [List]<String>.
 */
object JsonListParser {

    /**
     * Parses a JSON string representation of a list into a [List]<String>.
     *
     * @param jsonString The raw JSON string (e.g. `"[\"a\",\"b\"]"`), or null.
     * @return The parsed list, or an empty list if [jsonString] is null or empty.
     */
    @JvmStatic
    fun parseList(jsonString: String?): List<String> {
        if (jsonString.isNullOrEmpty()) return emptyList()

        // The anonymous subclass keeps the List<String> type argument at runtime, which a class
        // literal would lose.
        val type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(jsonString, type)
    }

    /**
     * Writes [list] as JSON text, the form [parseList] reads; a null list gives an empty string.
     */
    fun toJsonOrEmpty(list: List<String>?): String = list?.let { Gson().toJson(it) } ?: ""
}
