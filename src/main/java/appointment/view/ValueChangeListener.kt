/*
 * Adapts a date picker's positive-button click to a single callback. Every kind calls the same
 * callback with the selected value.
 */
package appointment.view

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class ValueChangeListener(
    private val callback: (Any).() -> Unit,
    private val kind: Int,
) : MaterialPickerOnPositiveButtonClickListener<Any> {
    override fun onPositiveButtonClick(item: Any) {
        when (kind) {
            0 -> callback(item)
            1 -> callback(item)
            else -> callback(item)
        }
    }
}
