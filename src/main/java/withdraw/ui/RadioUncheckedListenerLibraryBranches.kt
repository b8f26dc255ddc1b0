package withdraw.ui

// RadioUncheckedListener's catch-all branch (a no answer) of a yes/no option view:
// BooleanOptionView with its onOptionSelected callback, and RadioOptionsBinding's yesOption and
// noOption, are held by no class of the tree, and nothing builds a RadioUncheckedListener for it
// (the receipt step's yes/no question, PhotoSelectionAdapter, answers through its own listeners).
// Out of the build (not-built.txt); moved unchanged.
import android.widget.CompoundButton
import app.consignment.ui.BooleanOptionView
import app.databinding.RadioOptionsBinding
import com.google.android.material.radiobutton.MaterialRadioButton

internal class RadioUncheckedListenerLibraryBranches(
    private val action: Int,
    private val binding: Any,
    private val activity: Any,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (action) {
            else -> {
                val bind = (binding as RadioOptionsBinding)
                val callback = activity as BooleanOptionView

                if (isChecked) {
                    (bind.yesOption as MaterialRadioButton).isChecked = false
                    // Reports a no answer to the option view's callback.
                    callback.onOptionSelected.invoke(false)
                }
            }
        }
    }
}
