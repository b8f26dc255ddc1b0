/*
 * Key-based reads of stored values and lists, plus JSON serialization of any value.
 */
package repository

import java.util.ArrayList

interface PreferenceStore {

    fun getList(key: String): List<Any?>

    fun getValue(key: String): Any?

    fun toJson(value: Any): String
}
