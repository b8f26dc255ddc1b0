/*
 * Holds one selectable row: its label text, tick state and returned value.
 */
package selector

data class BottomSheetItem(
    val text: String,
    val isSelected: Boolean,
    val value: String,
)
