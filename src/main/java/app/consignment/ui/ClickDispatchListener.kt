/*
 * Routes a click to one of eleven actions chosen by kind, casting target to the screen or helper
 * that kind expects. A target that doesn't match throws ClassCastException at click time. Most
 * branches call one method on the target or pop navigation. The photo branch stores the filled
 * photos before it navigates, the account branch registers the user, and the item-details branch
 * opens the listing offer screen.
 */
package app.consignment.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.presentation.features.consignment.add_item.ItemBrandFragment
import com.tortalin.firstluxury.presentation.features.consignment.add_item.ItemCategoryFragment
import com.tortalin.firstluxury.presentation.features.consignment.add_item.ItemPhotoFragment
import com.tortalin.firstluxury.presentation.features.consignment.term_condition.GeneralTermsConditionsActivity
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountActivity
import com.tortalin.firstluxury.presentation.features.createAccount.CreateAccountDoneActivity
import com.tortalin.firstluxury.presentation.features.item.consignment_item.ConsignmentItemDetailsActivity
import com.tortalin.firstluxury.presentation.features.me.listing.ListingOfferActivity
import app.api.ApiFailure
import z2.ItemHeaderAdapter
import com.tortalin.android.core.domain.base.entity.Result as Resource
import summary.ConsignmentSummaryFragment
import b2.AuthRepository
import b2.RegisterSocialUseCase

class ClickDispatchListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as ItemBrandFragment
                fragment.selectBrandAndNavigate()
            }
            1 -> {
                val fragment = target as ItemCategoryFragment
                fragment.findNavController().popBackStack()
            }
            2 -> {
                val section = target as SummarySection
                section.onCompleted.invoke()
            }
            3 -> {
                val fragment = target as ItemPhotoFragment
                // Keeps only entries that have an image, so empty slots are dropped; with three
                // slots and one filled, one photo is stored, in a new ArrayList.
                val items = fragment.photoAdapter.items.filter { it.image != null }
                fragment.viewModel.photos = ArrayList(items)
                fragment.findNavController().navigate(R.id.action_add_photo_data_fragment_to_add_detail_fragment, Bundle(), null)
            }
            4 -> {
                val sheet = target as SelectPhotoBottomSheet
                sheet.listener.onSelected()
                sheet.dismiss()
            }
            5 -> {
                val activity = target as GeneralTermsConditionsActivity
                activity.onBackPressed()
            }
            6 -> {
                val activity = target as CreateAccountActivity
                val viewModel = activity.viewModel
                // Loading is set before either registration path starts, so the screen can show
                // progress at once.
                viewModel.resultEvents.value = Resource.Loading(null)
                // The country is read once and used by both paths; with no country selected, the
                // phone code falls back to +65.
                val currentCountry = viewModel.countryData.value

                // A signed-in Firebase user registers through the social flow, otherwise by email
                val firebaseUser = viewModel.accountModel
                if (firebaseUser != null) {
                    // Passing false lets Firebase return a cached token instead of forcing a
                    // refresh; the listener runs once the task completes.
                    firebaseUser.getIdToken(false).addOnCompleteListener { task ->
                        val token = if (task.isSuccessful) task.result?.token else null
                        if (token != null) {
                            viewModel.validator.invoke(
                                viewModel.viewModelScope,
                                RegisterSocialUseCase.Params(
                                    token,
                                    viewModel.provider!!,
                                    viewModel.email,
                                    viewModel.mobile,
                                    currentCountry?.phoneCode ?: "+65",
                                    viewModel.name
                                )
                            ) { viewModel.onSocialRegistered(it) }
                        } else {
                            Log.d("ClickDispatchListener", "Token is null")
                            viewModel.resultEvents.postValue(ApiFailure.UnknownError)
                        }
                    }
                } else {
                    viewModel.authRepository.invoke(
                        viewModel.viewModelScope,
                        AuthRepository.RegisterEmailParams(
                            viewModel.name,
                            viewModel.email,
                            currentCountry?.phoneCode ?: "+65",
                            viewModel.mobile,
                            viewModel.password
                        )
                    ) { viewModel.onEmailRegistered(it) }
                }
            }
            7 -> {
                val activity = target as CreateAccountDoneActivity
                activity.onBackPressed()
            }
            8 -> {
                val fragment = target as ConsignmentSummaryFragment
                fragment.onDoneClicked()
            }
            9 -> {
                val activity = target as ConsignmentItemDetailsActivity
                // Prefers the loaded item and passes it whole as an extra; otherwise it falls back
                // to the ID the activity was started with.
                val itemModel: ConsignmentItemModel? = activity.viewModel.consignmentItem.value?.data
                if (itemModel != null) {
                    val intent = Intent(activity, ListingOfferActivity::class.java)
                    intent.putExtra("CONSIGNMENT_ITEM", itemModel)
                    activity.startActivity(intent)
                } else (activity.intent.extras?.get("CONSIGNMENT_ITEM_ID") as? Long)?.let {
                    val id = it
                    val intent = Intent(activity, ListingOfferActivity::class.java)
                    intent.putExtra("PUBLISH_ITEM_ID", id)
                    activity.startActivity(intent)
                }
            }
            else -> {
                // Every kind outside 0..9 lands here, so target must then be an ItemHeaderAdapter.
                val helper = target as ItemHeaderAdapter
                helper.onAction()
            }
        }
    }
}
