/*
 * Reacts to a toggle on one of three bound views, chosen by kind. Each branch updates the shared
 * AddItemSummary, unchecks a paired control and calls onChanged on the owning SummarySection. Only
 * a change to checked does anything; unchecking is ignored. The binding must match the kind, or
 * the cast throws ClassCastException.
 */
package app.consignment.ui

import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import com.tortalin.firstluxury.domain.model.AddItemSummary
import app.databinding.ExpandableListBinding
import app.databinding.PublishItemBinding
import app.databinding.SectionHeaderBinding
import extensions.hide
import extensions.show

class CheckedChangeListener(
    private val binding: ViewBinding,
    private val summary: AddItemSummary,
    private val owner: SummarySection,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * The secondary constructor fixes kind to 0, which is the publish-item completion branch.
     */
    constructor(summary: AddItemSummary, binding: PublishItemBinding, owner: SummarySection) :
        this(binding, summary, owner, 0)

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val local = binding as PublishItemBinding
                if (isChecked) {
                    summary.isCompletionSet = true
                    // Unchecks the paired completion radio so only one of the two stays selected,
                    // then reveals the completion-set label, divider and input.
                    local.completionRadio.isChecked = false
                    local.tvCompletionSet.show()
                    local.viewDivider.show()
                    local.tilCompletionSet.show()
                    owner.onChanged()
                }
            }
            1 -> {
                val local = binding as ExpandableListBinding
                if (isChecked) {
                    local.subtitleText.isChecked = false
                    local.rvDamages.hide()
                    summary.isDamage = false
                    owner.onChanged()
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so the binding must then be a
                // SectionHeaderBinding.
                val local = binding as SectionHeaderBinding
                if (isChecked) {
                    local.titleText.isChecked = false
                    summary.isNew = true
                    summary.condition = "New"
                    owner.onChanged()
                }
            }
        }
    }
}
