/*
 * Builds a one-row form whose listeners are all attached once in onCreateViewHolder and are handed
 * the shared summary and this adapter. Sizes and damage types come from string arrays: sizes
 * become radio buttons, and damage types become DamageInfo entries for a DamageAdapter nested in
 * the damage section. onBindViewHolder does nothing, so the form never reloads from summary and
 * the views' own state holds the answers.
 */
package app.consignment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExpandableListBinding
import app.databinding.PublishItemBinding
import app.databinding.SectionHeaderBinding
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.AddItemSummary
import com.tortalin.firstluxury.domain.model.DamageInfo
import extensions.afterTextChanged

/** The details form, as its sections' listeners know it. */
typealias SummarySection = ItemDetailsAdapter

/**
 * The details step's form (model, condition, size, purchase price, damages, completion set). Each
 * answer lands in summary, then onChanged runs.
 */
class ItemDetailsAdapter(
    val summary: AddItemSummary,
    private val onChange: () -> Unit,
    val onCompleted: () -> Unit,
) : RecyclerView.Adapter<ItemDetailsAdapter.FormViewHolder>() {

    /**
     * Gives the handlers that receive this adapter access to the private onChange lambda.
     */
    fun onChanged() = onChange()

    /** The damages to tick, as the summary records them once the item is said to have damage. */
    inner class DamageState(val damageInfo: DamageAdapter)

    /**
     * The whole form is one row.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        val holder = FormViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_details_form, parent, false) as ViewGroup
        )
        val onModel = ModelNameHandler(summary, this)
        holder.model.afterTextChanged { onModel(it) }
        // Only digits are kept, so "1,200" becomes 1200. Text with no digits, or more digits than
        // a Long can hold, gives null and no handler runs. A new PurchasePriceHandler is made for
        // each edit.
        holder.purchasePrice.afterTextChanged { text ->
            text.filter(Char::isDigit).toLongOrNull()?.let { PurchasePriceHandler(summary, this).invoke(it) }
        }
        for (size in parent.resources.getStringArray(R.array.item_sizes)) {
            // generateViewId gives each button its own id, so the RadioGroup can tell which one is
            // checked.
            holder.sizes.addView(RadioButton(parent.context).apply { id = android.view.View.generateViewId(); text = size })
        }
        holder.sizes.setOnCheckedChangeListener(SizeSelectionListener(summary, this))
        with(holder.condition) {
            header.setOnCheckedChangeListener(CheckedChangeListener(this, summary, this@ItemDetailsAdapter, 2))
            titleText.setOnCheckedChangeListener(ConditionCheckListener(this, summary, this@ItemDetailsAdapter))
        }
        val damageTypes = parent.resources.getStringArray(R.array.damage_types)
        // The last type is "other", which takes a note.
        val damages = DamageAdapter(damageTypes.mapIndexed { index, title ->
            DamageInfo(if (index == damageTypes.lastIndex) -1 else index + 1, title, false, "")
        })
        with(holder.damage) {
            rvDamages.adapter = damages
            title.setOnCheckedChangeListener(CheckedChangeListener(this, summary, this@ItemDetailsAdapter, 1))
            subtitleText.setOnCheckedChangeListener(DamageCheckListener(this, summary, DamageState(damages), this@ItemDetailsAdapter))
        }
        with(holder.completion) {
            rbCompletionSet.setOnCheckedChangeListener(CheckedChangeListener(summary, this, this@ItemDetailsAdapter))
            completionRadio.setOnCheckedChangeListener(ConditionCheckListener(summary, this, this@ItemDetailsAdapter))
            val onCompletionSet = CompletionSetHandler(summary, this@ItemDetailsAdapter)
            etCompletionSet.afterTextChanged { onCompletionSet(it) }
        }
        return holder
    }

    /**
     * Nothing is rebound here, so a newly created holder starts with empty fields.
     */
    override fun onBindViewHolder(holder: FormViewHolder, position: Int) = Unit

    /**
     * The lookups run once per holder. The three section bindings wrap the included layouts found
     * by id.
     */
    class FormViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val model: EditText = view.findViewById(R.id.model_input)
        val purchasePrice: EditText = view.findViewById(R.id.purchase_price_input)
        val sizes: RadioGroup = view.findViewById(R.id.size_group)
        val condition = SectionHeaderBinding.bind(view.findViewById(R.id.condition))
        val damage = ExpandableListBinding.bind(view.findViewById(R.id.damage))
        val completion = PublishItemBinding.bind(view.findViewById(R.id.completion))
    }
}
