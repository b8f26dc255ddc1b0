package selector

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.SelectorFragmentBinding
import app.ui.common.BindingBottomSheetDialogFragment

/**
 * A bottom sheet of BottomSheetItem rows under a title: a subclass sets the title, fills the rows
 * with submitItems and acts on the tapped row in onItemSelected.
 */
abstract class SelectorFragment :
    BindingBottomSheetDialogFragment<ViewBinding>(SelectorFragmentBinding::inflate) {

    private val adapter = BottomSheetAdapter { onItemSelected(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as SelectorFragmentBinding).recyclerView.adapter = adapter
    }

    fun submitItems(items: MutableList<BottomSheetItem>) = adapter.submitList(items)

    abstract fun onItemSelected(item: BottomSheetItem)
}
