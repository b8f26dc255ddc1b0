package app.listing

// DispatchClickListener's branches that name what no class of the tree holds and no caller shows
// the work of: the consign screen's "protect your consignment" dialog (ConsignFragment.LoadConsignments
// and its four strings) and the consignment item and grid adapters (ConsignmentItemsAdapter,
// ConsignmentGridAdapter); nothing builds a DispatchClickListener of kind 7, 9 or above. Out of the
// build (not-built.txt); moved unchanged.
import android.view.View
import app.consignment.ui.ConsignmentGridAdapter
import app.consignment.ui.ConsignmentItemsAdapter
import app.databinding.FragmentConsignmentBinding
import app.ui.common.AlertDialogFragment
import extensions.invisible
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.consignment.ConsignFragment

internal class DispatchClickListenerLibraryBranches(val type: Int, val ref: kotlin.Any?, val ref2: kotlin.Any?) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            7 -> {
                val fragment = ref as ConsignFragment
                val binding = ref2 as FragmentConsignmentBinding

                // The dialog is error-styled. LoadConsignments is passed after the "yes" label,
                // and the "no" label is passed with a null action.
                AlertDialogFragment.MessageType.ERROR.let { type ->
                    val title = fragment.getString(R.string.feedback_heading_protect_consignment)
                    val desc = fragment.getString(R.string.message_protect_product)
                    val ok = fragment.getString(R.string.yes_add_product)
                    val addProduct = ConsignFragment.LoadConsignments(fragment)
                    val cancel = fragment.getString(R.string.no_go_back)
                    AlertDialogFragment.newInstance(type, title, desc, ok, addProduct, cancel, null, false)
                        .show(fragment.childFragmentManager, AlertDialogFragment::class.java.simpleName)
                }

                // The tooltip is hidden right after the dialog is shown, whatever the user
                // answers.
                binding.tooltips.invisible()
            }
            9 -> {
                val itemClicked = ref as (Int, Any?) -> Unit
                val holder = ref2 as ConsignmentItemsAdapter.ItemViewHolder
                // The callback gets the holder index and null as its second argument.
                itemClicked.invoke(holder.bindingAdapterPosition, null)
            }
            else -> {
                val itemClicked = ref as (Int, Any?) -> Unit
                val holder = ref2 as ConsignmentGridAdapter.ItemViewHolder
                itemClicked.invoke(holder.bindingAdapterPosition, null)
            }
        }
    }
}
