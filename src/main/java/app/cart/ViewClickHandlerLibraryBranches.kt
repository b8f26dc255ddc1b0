package app.cart

// ViewClickHandler's branch that navigates from the selling-price step to an address step
// (R.id.action_selling_price_to_address), which no screen or navigation graph of the tree holds:
// the built add-item steps go from the selling price to the details form through AddItemActivity's
// step commands, and nothing builds a ViewClickHandler of kind 8. Out of the build (not-built.txt);
// moved unchanged.
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.consignment.add_item.ItemSellingPriceFragment

internal class ViewClickHandlerLibraryBranches(val target: Any, val kind: Int) : View.OnClickListener{
    override fun onClick(clickedView: View?) {
        when (kind) {
            8 -> {
                val fragment = target as ItemSellingPriceFragment;
                val viewModel = fragment.viewModel.value;
                // This is the reverse of the mapping in kind 5: summary.takeBackPrice goes to
                // price, isMinOfferPrice and minOfferPrice to the fields of the same names.
                // Both mappings must change together.
                viewModel.price = fragment.priceAdapter.summary.takeBackPrice;
                viewModel.isMinOfferPrice = fragment.priceAdapter.summary.isMinOfferPrice;
                viewModel.minOfferPrice = fragment.priceAdapter.summary.minOfferPrice;
                // The view model is updated before navigating, so the next screen reads the new
                // values.
                fragment.findNavController().navigate(R.id.action_selling_price_to_address, Bundle());
            }
        }
    }
}
