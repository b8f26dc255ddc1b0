package adapter

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** Hands a date picker's confirmed selection to [function]; [kind] names the call site. */
class FunctionAdapter(
    private val function: (Any?) -> Any?,
    private val kind: Int,
) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        function(selection)
    }
}
