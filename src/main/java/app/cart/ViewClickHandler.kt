/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor pairs a target
 * with a kind number, and onClick casts the target to the type that kind expects before acting on
 * it. A target of any other type makes the cast throw ClassCastException at click time. Any kind
 * without its own branch, 8 included, falls to the final branch.
 */
package app.cart

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.consign.ui.AddMoreItemAdapter
import app.createaccount.ResendEmailCoroutine
import app.cart.ui.DialogConfirmPaymentFragment
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PhotoSelectionModel
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.CheckoutSuccessActivity
import com.tortalin.firstluxury.presentation.features.consignment.add_item.ItemBrandFragment
import com.tortalin.firstluxury.presentation.features.consignment.add_item.ItemFillDetailsFragment
import com.tortalin.firstluxury.presentation.features.consignment.add_item.ItemPhotoFragment
import com.tortalin.firstluxury.presentation.features.consignment.add_item.ItemReceiptFragment
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountActivity
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountDoneActivity
import com.tortalin.firstluxury.presentation.features.item.consignment_item.ConsignmentItemDetailsActivity
import consignment.terms.ConsignmentTermsBottomSheet
import extensions.show
import kotlinx.coroutines.launch
import selector.CountrySelectorFragment

// Shared click listener: [kind] selects which action runs on [target].
class ViewClickHandler(val target: Any, val kind: Int) : View.OnClickListener{
    override fun onClick(clickedView: View?) {
        when (kind) {
            0-> {
                val dialog = target as CartItemDialogFragment;
                // The removal callback gets the item before the dialog is dismissed.
                dialog.onRemove(dialog.cartItem);
                dialog.dismiss();
            }
            1-> {
                val dialog = target as DialogConfirmPaymentFragment;
                dialog.dismiss()
            }
            2-> {
                val addItem = target as CheckoutSuccessActivity;
                addItem.openConsignScreen()
                // The consign screen opens first; finishing afterwards takes the success activity
                // off the back stack.
                addItem.finish()
            }
            3-> {
                val addItem = target as AddMoreItemAdapter;
                addItem.onAddMoreClicked()
            }
            4-> {
                val fragment = target as ItemBrandFragment;
                fragment.handleBackPress()
            }
            5-> {
                val fragment = target as ItemFillDetailsFragment;
                val binding = fragment.binding;
                // Submit is disabled and loading shown, then the view model's fields are copied
                // into the adapter's summary object.
                binding.btnSubmit.isEnabled = false;
                binding.layoutLoading.root.show();
                val viewModel = fragment.viewModel;
                val adapter = fragment.detailsAdapter;
                adapter.summary.apply {
                    brand = viewModel.brandName;
                    otherBrand = viewModel.otherBrand;
                    category = viewModel.category;
                    photos = viewModel.photos;
                    this@apply.receipts = viewModel.receipts
                    takeBackPrice = viewModel.price;
                    isMinOfferPrice = viewModel.isMinOfferPrice;
                    this@apply.minOfferPrice = viewModel.minOfferPrice;
                }
                // The same summary object the adapter holds is posted, not a copy, to whatever
                // observes summaryLiveData.
                viewModel.summaryLiveData.value = adapter.summary;
            }
            6 -> {
                val fragment = target as ItemPhotoFragment;
                fragment.findNavController().navigateUp()

            }
            7 -> {
                val fragment = target as ItemReceiptFragment;
                // Only photos that actually hold an image are kept as receipts.
                val photosAdded = fragment.photoAdapter.items.filter { it.image != null };
                val viewModel = fragment.viewModel;
                // Receipts become a new list holding the kept photos, then navigation goes to the
                // confirm-details step with an empty bundle.
                viewModel.receipts = ArrayList<PhotoSelectionModel>(photosAdded);
                fragment.findNavController().navigate(R.id.action_receipt_to_confirmDetails, Bundle())

            }
            9 -> {
                val fragment = target as ConsignmentTermsBottomSheet;
                fragment.dismiss()
            }
            10 -> {
                // The pair's first element is ignored; only the function in second runs.
                val pair = target as Pair<*, () -> Unit>;
                pair.second()
            }
            11 -> {
                val createAccount = target as CreateAccountActivity;
                val country = createAccount.viewModel.countryLiveData.value;
                // Falls back to SG when no country is set; the selector opens with _ship_only
                // false and that code, and reports choices through CreateAccountActivity's
                // listener.
                val code = country?.code ?: "SG";
                val selector = CountrySelectorFragment(CreateAccountActivity.CountrySelectedListener(createAccount));
                selector.arguments = Bundle().apply {
                    putBoolean("_ship_only", false);
                    putString("_country", code);
                }
                selector.show(
                    createAccount.supportFragmentManager, CountrySelectorFragment::class.java.simpleName
                )
            }
            12 -> {
                val createAccount = target as CreateAccountDoneActivity;
                val email = createAccount.intent.getStringExtra("EMAIL");
                // Without the EMAIL extra the click does nothing; the resend runs in the view
                // model's scope, so it ends when that view model is cleared.
                if (email != null) {
                    createAccount.viewModel.run {
                        viewModelScope.launch { ResendEmailCoroutine(this@run, email).run() };
                    }
                }
            }
            else -> {
                val detailsActivity = target as ConsignmentItemDetailsActivity;
                // Going through the dispatcher lets registered back callbacks run before the
                // activity's default back handling.
                detailsActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
