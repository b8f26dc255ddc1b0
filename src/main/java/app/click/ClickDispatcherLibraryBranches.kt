package app.click

// ClickDispatcher's branches that copy library internals with no public form (MaterialDatePicker's
// private toggle members, Material's package-private clear-text and password-toggle end-icon
// delegates). Out of the build (not-built.txt); moved unchanged.
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.datepicker.MaterialDatePicker
import textfield.InputField
import textfield.PasswordField

internal class ClickDispatcherLibraryBranches(val target: Any, val action: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (action) {
			// Switches the picker between calendar and text input
			22 -> (target as MaterialDatePicker<*>).run {
				// Confirm stays disabled until the selection is complete.
				confirmButton.isEnabled = getDateSelector().isSelectionComplete()
				headerToggleButton.toggle()
				// Any mode other than 1 becomes 1.
				inputMode = if (inputMode != 1) 1 else 0
				updateToggleContentDescription(headerToggleButton)
				startPickerFragment()
			}
			25 -> (target as InputField).run {
				editText?.let {
					it.text?.clear()
					refreshState()
				}
			}
			26 -> (target as PasswordField).run {
				editText?.run {
					// The cursor is read before the switch and restored after it; -1 (no
					// selection) is not restored.
					val pos = selectionEnd
					if (this.transformationMethod is PasswordTransformationMethod) {
						// A null transformation shows the password as plain text.
						transformationMethod = null
					} else transformationMethod = PasswordTransformationMethod.getInstance()

					if (pos >= 0) setSelection(pos)
					refreshState()
				}
			}
		}
	}
}
