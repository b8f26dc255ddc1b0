/*
 * Filters file names by a numeric kind: 0 and 1 match fixed prefixes, 2 matches cpu followed by
 * digits, and any other value matches analysis_log_ followed by digits and .json.
 */
package app.diagnostics

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

internal class LogFileFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        when (kind) {
            0 -> return name!!.startsWith(".ae")
            1 -> return name!!.startsWith("event")
            // The whole name must match, so cpu3 passes and cpu3.log does not.
            2 -> return Pattern.matches("cpu[0-9]+", name)
            else -> return Pattern
                .compile(
                    String.format(
                        "^%s[0-9]+.json$",
                        *arrayOf<Any>("analysis_log_")
                    )
                )
                .matcher(name).matches()
        }
    }
}
