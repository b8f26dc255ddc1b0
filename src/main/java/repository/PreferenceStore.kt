package repository

import java.util.ArrayList

interface PreferenceStore {

    /**
     * Both lookups are keyed by String; getValue may return null.
     */
    fun getList(key: String): ArrayList<Any?>

    fun getValue(key: String): Any?

    fun toJson2(value: Any?): String
}
