package withdraw.ui

// RadioCheckedListener's branch 4 (a yes answer) of a yes/no option view:
// BooleanOptionView with its onOptionSelected callback, and RadioOptionsBinding's yesOption and
// noOption, are held by no class of the tree, and nothing builds a RadioCheckedListener for it
// (the receipt step's yes/no question, PhotoSelectionAdapter, answers through its own listeners).
// Out of the build (not-built.txt); moved unchanged.
import android.widget.CompoundButton
import app.consignment.ui.BooleanOptionView
import app.databinding.RadioOptionsBinding
import com.google.android.material.radiobutton.MaterialRadioButton

internal class RadioCheckedListenerLibraryBranches(
    private val action: Int,
    private val binding: Any,
    private val activity: Any,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (action) {
            // Reports a yes answer to the option view's callback.
            4 -> {
                val bind = (binding as RadioOptionsBinding)
                val callback = activity as BooleanOptionView

                if (isChecked) {
                    (bind.noOption as MaterialRadioButton).isChecked = false
                    callback.onOptionSelected.invoke(true)
                }
            }

        }
    }
}
