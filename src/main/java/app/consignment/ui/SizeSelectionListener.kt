/*
 * Records the text of the newly checked radio button as the item's size on the shared summary,
 * then notifies the adapter.
 */
package app.consignment.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import com.tortalin.firstluxury.domain.model.AddItemSummary

internal class SizeSelectionListener(
    private val summary: AddItemSummary,
    private val formState: ItemDetailsAdapter
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        summary.size = group.findViewById<RadioButton>(checkedId).text.toString()

        formState.onChanged()
    }
}
