/*
 * When its checkbox is ticked, unticks the title toggle, shows the damage list and marks the item
 * damaged on the summary. It copies the damage text from the adapter's damage state, then notifies
 * the adapter. Unticking changes nothing.
 */
package app.consignment.ui

import android.widget.CompoundButton
import app.databinding.ExpandableListBinding
import views.ViewVisibility
import com.tortalin.firstluxury.domain.model.AddItemSummary

internal class DamageCheckListener(
    private val binding: ExpandableListBinding,
    private val summary: AddItemSummary,
    private val damageState: ItemDetailsAdapter.DamageState,
    private val formState: ItemDetailsAdapter
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.title.isChecked = false

            ViewVisibility.show(binding.rvDamages)

            summary.isDamage = true
            summary.damageInfo = damageState.damageInfo.text

            formState.onChanged()
        }
    }
}
