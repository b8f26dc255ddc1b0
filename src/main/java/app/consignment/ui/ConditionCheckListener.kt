/*
 * Reacts to a checkbox being ticked in one of two layouts, chosen by the constructor that built
 * it. In the publish-item layout it clears the completion-set flag, unticks the completion-set
 * radio button and hides the fields that go with it. In the section-header layout it unticks the
 * header and marks the item as used. Unticking does nothing in either mode, and each ticked path
 * ends by calling onChanged on the adapter.
 */
package app.consignment.ui

import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import app.databinding.PublishItemBinding
import app.databinding.SectionHeaderBinding
import views.ViewVisibility
import com.tortalin.firstluxury.domain.model.AddItemSummary

internal class ConditionCheckListener : CompoundButton.OnCheckedChangeListener {

    /**
     * Set to 1 by the section-header constructor and 0 by the publish-item one; decides which
     * binding cast onCheckedChanged makes.
     */
    private val mode: Int
    private val binding: ViewBinding
    private val summary: AddItemSummary
    private val formState: ItemDetailsAdapter

    constructor(binding: SectionHeaderBinding, summary: AddItemSummary, formState: ItemDetailsAdapter) {
        this.mode = 1
        this.binding = binding
        this.summary = summary
        this.formState = formState
    }

    constructor(summary: AddItemSummary, binding: PublishItemBinding, formState: ItemDetailsAdapter) {
        this.mode = 0
        this.binding = binding
        this.summary = summary
        this.formState = formState
    }

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val b = this.binding as app.databinding.PublishItemBinding
                if (isChecked) {
                    summary.isCompletionSet = false
                    b.rbCompletionSet.isChecked = false

                    ViewVisibility.hide(b.tvCompletionSet)
                    ViewVisibility.hide(b.viewDivider)
                    ViewVisibility.hide(b.tilCompletionSet)

                    formState.onChanged()
                }
            }
            else -> {
                val b = this.binding as app.databinding.SectionHeaderBinding
                if (isChecked) {
                    b.header.isChecked = false

                    summary.isNew = false
                    summary.condition = "Used"

                    formState.onChanged()
                }
            }
        }
    }
}
