/*
 * Reads app asset data and converts between JSON text and model objects for the PreferenceStore
 * interface. The FAQ list comes from a CSV asset parsed row by row into question and answer pairs.
 * The JSON methods each create a fresh Gson instance and keep no state between calls.
 */
package app.consignment.repo

import android.content.Context

import com.tortalin.firstluxury.domain.model.FAQModel
import com.tortalin.firstluxury.domain.model.FiltersModel
import com.google.gson.Gson
import de.siegmar.fastcsv.reader.CsvReader
import repository.PreferenceStore

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class AssetDataReader(private val context: Context) : PreferenceStore {
    /**
     * The argument is parsed directly as JSON text into a FiltersModel; nothing is looked up by
     * key or stored.
     */
    override fun getValue(key: String): FiltersModel? {
        return Gson().fromJson(key, FiltersModel::class.java)
    }

    /**
     * The argument is the asset path; only the first two columns of each CSV row are read, and any
     * further columns are ignored.
     */
    override fun getList(value: String): List<FAQModel> {
        val assetManager = context.assets
        val listData = mutableListOf<FAQModel>()

        try {
            val inputStream: InputStream = assetManager.open(value)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            val reader = CsvReader.builder()
                .quoteCharacter('"')
                .skipEmptyLines(true)
                .ofCsvRecord(bufferedReader)

            for (row in reader) {
                // A field counts only when it is present and not blank, so a one-field row or a
                // blank cell gives null here. For example, the row "Shipping?," has a blank second
                // field and adds nothing.
                val question = row.fields.getOrNull(0)?.let { if (it.isNotBlank()) row.fields[0] else null }
                val answer = row.fields.getOrNull(1)?.let { if (it.isNotBlank()) row.fields[1] else null }

                if (question != null && answer != null) {
                    listData.add(FAQModel(question, answer))
                }
            }

            bufferedReader.close()
            inputStreamReader.close()
            inputStream.close()
        } catch (e: IOException) {
            // a read failure keeps the rows collected so far
        }

        return listData
    }

    /**
     * Serializes any object with Gson's default settings.
     */
    override fun toJson(value: Any): String {
        return Gson().toJson(value)
    }
}
