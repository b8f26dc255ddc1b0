package app.ui.text

import app.ui.utils.textOrDash

/** The text, or a dash when it is null or empty. */
fun String?.toDisplayValue(): String = textOrDash(this)
