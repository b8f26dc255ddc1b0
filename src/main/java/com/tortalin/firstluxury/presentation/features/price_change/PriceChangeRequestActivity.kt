/*
 * Shows an item's current take-back price and optional minimum offer price, and lets the user
 * enter new prices through a list adapter before submitting them to the view model. The item comes
 * from the intent extra "PUBLISH_ITEM", which both the view model factory and onCreate read. The
 * view model's selling-price items fill that adapter. Its price-change result stream drives the
 * loading overlay and the submit button, and on success it hands the result back with RESULT_OK
 * and closes the screen. The collectors and the submit listener both read sellingPriceAdapter,
 * which onCreate assigns before it starts them.
 */
package com.tortalin.firstluxury.presentation.features.price_change

import extensions.applyInsets
import extensions.edgeToEdge
import extensions.flowOn
import extensions.gone
import extensions.visible
import com.tortalin.android.core.domain.base.entity.Result.Failure
import com.tortalin.android.core.domain.base.entity.Result.Loading
import com.tortalin.android.core.domain.base.entity.Result.Success
import app.consignment.ui.AddItemFragment
import app.consignment.ui.DiscardDialogFragment
import databinding.ActivityPriceChangeRequestBinding
import app.ui.common.BindingActivity
import app.ui.utils.FailureHandler
import app.ui.utils.DateUtils.loadImage
import app.viewmodel.ViewModelResolver
import viewmodels.PriceChangeRequestViewModel
import org.koin.core.parameter.parametersOf
import support.getKoinScope
import support.toCurrency
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import com.tortalin.firstluxury.domain.model.AddItemSummary
import com.tortalin.firstluxury.domain.model.PublishItemModel
import kotlin.LazyThreadSafetyMode
import formatting.PriceFormatter

class PriceChangeRequestActivity : BindingActivity<ActivityPriceChangeRequestBinding>(ActivityPriceChangeRequestBinding::inflate), DiscardDialogFragment.OnOptionSelectedListener {

    /**
     * Built on first access without locking, so it must first be touched on the main thread; the
     * intent is read only at that moment to supply the factory parameter.
     */
    val viewModel: PriceChangeRequestViewModel by lazy(LazyThreadSafetyMode.NONE){
        ViewModelResolver.createViewModel(PriceChangeRequestViewModel::class, viewModelStore, defaultViewModelCreationExtras, getKoinScope(), {
            // The view model is created for the item passed in the intent
            val publishItem = intent.extras?.get("PUBLISH_ITEM") as? PublishItemModel
            parametersOf(publishItem)
        })
    }
    private val errorHandler: FailureHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get(FailureHandler::class, null, null) }
    /**
     * Assigned only inside the block that runs when the intent carries a PublishItemModel.
     */
    lateinit var sellingPriceAdapter: AddItemFragment
    /**
     * Wraps the selling-price adapter so the RecyclerView holds one adapter that redraws as a
     * whole.
     */
    private val adapter = ConcatAdapter()
    /**
     * The same instance is handed to AddItemFragment, and submit sends whatever values the
     * fragment has put into it.
     */
    private val summary = AddItemSummary()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsets()
        edgeToEdge()

        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener {
            finish()
        }

        val publishItem = intent.extras?.get("PUBLISH_ITEM") as? PublishItemModel
        publishItem?.let {
            val ivItemImage = binding.imgItem
            ivItemImage.loadImage(it.thumbnail, null)
            binding.tvBrand.text = it.brand
            binding.tvModel.text = it.model
            // Both prices are formatted with the currency taken from the item's own currency code.
            binding.tvTakeBackPrice.text = PriceFormatter.format(it.currency.toCurrency(), it.takeBackPrice)
            // The minimum offer row appears only when the item has a value and the flag is set;
            // otherwise both title and value are hidden.
            if (it.minOfferPrice != null && it.isMinOfferPrice){
                binding.tvMinOfferPrice.text = PriceFormatter.format(it.currency.toCurrency(), it.minOfferPrice)
                binding.tvMinOfferTitle.isVisible = true
                binding.tvMinOfferPrice.isVisible = true
            } else {
                binding.tvMinOfferTitle.isVisible = false
                binding.tvMinOfferPrice.isVisible = false
            }

            val countryCode = it.location.countryCode
            // The lambda rechecks the submit button against the shared summary. For example,
            // take-back 500 with minimum offer 400 enables it; minimum 600 or 0 disables it; with
            // the flag off, any take-back above 0 is enough.
            sellingPriceAdapter = AddItemFragment(summary, {
                // Submitting needs a positive take-back price and, when a minimum offer is enabled,
                // a positive minimum offer below the take-back price
                binding.btnSubmit.isEnabled = (sellingPriceAdapter.summary.takeBackPrice != null && sellingPriceAdapter.summary.takeBackPrice!! > 0.0)
                        && (if (sellingPriceAdapter.summary.isMinOfferPrice) sellingPriceAdapter.summary.minOfferPrice != null && sellingPriceAdapter.summary.minOfferPrice!! < sellingPriceAdapter.summary.takeBackPrice!! && sellingPriceAdapter.summary.minOfferPrice!! > 0.0 else true)
            }, false, countryCode)
            adapter.addAdapter(sellingPriceAdapter)
        }
        val rvSingleItemSelection = binding.rvSellingPrice
        rvSingleItemSelection.adapter = adapter

        // Each emission replaces the whole item list, with null treated as empty, and then redraws
        // everything.
        flowOn(viewModel.sellingPriceItems) {
            sellingPriceAdapter.items = it ?: emptyList()
            adapter.notifyDataSetChanged()
        }
        flowOn(viewModel.priceChangeResult, block = {
            when(it){
                is Success<*> -> {
                    // A result hides the loading overlay, passes its value back under
                    // "PRICE_CHANGE" and ends the activity.
                    binding.viewLoading.viewLoadingContainer.gone()
                    binding.btnSubmit.isEnabled = true
                    val intent = Intent()
                    intent.putExtra("PRICE_CHANGE", it.value as Parcelable?)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                is Failure -> {
                    binding.viewLoading.viewLoadingContainer.gone()
                    // After a failure the button stays disabled, and the failure handler reports
                    // the error with this activity as context.
                    binding.btnSubmit.isEnabled = false
                    errorHandler.handleFailure(this, it)
                }
                is Loading -> {
                    binding.viewLoading.viewLoadingContainer.visible()
                    // Disabling during loading keeps a second request from starting while one is
                    // running.
                    binding.btnSubmit.isEnabled = false
                }
            }
        })
        binding.btnSubmit.setOnClickListener {
            viewModel.submitTakeBackPriceChange(sellingPriceAdapter.summary)
        }
    }

    override fun onOptionSelected(index: Int) {
    }
}
