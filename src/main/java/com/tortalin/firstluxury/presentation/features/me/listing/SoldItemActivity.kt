/*
 * Shows a paged list of sold items. It asks the view model for the next page each time the list
 * stops at its bottom edge and appends every successful page to the adapter. Tapping an item, or
 * arriving with a Long "item_id" extra, opens the consignment item details screen with the
 * PUBLISHED listing type. Loading results toggle a bottom spinner, and failures are passed to the
 * injected FailureHandler.
 */
package com.tortalin.firstluxury.presentation.features.me.listing

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import extensions.applyEdgeToEdge
import extensions.applyWindowInsets
import extensions.observe
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.databinding.ActivitySoldItemBinding
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.presentation.features.item.consignment_item.ConsignmentItemDetailsActivity
import app.ui.common.BindingActivity
import app.listing.SoldItemAdapter
import app.listing.SoleItemViewModel as SoldItemViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.utils.FailureHandler

class SoldItemActivity : BindingActivity<ActivitySoldItemBinding>(ActivitySoldItemBinding::inflate) {

    val viewModel: SoldItemViewModel by viewModel()
    /**
     * The click lambda receives the tapped item and opens its details by consignmentItemId.
     */
    val adapter = SoldItemAdapter {
        startActivity(Intent(this@SoldItemActivity, ConsignmentItemDetailsActivity::class.java).apply {
            putExtra("LISTING_TYPE", ListingType.PUBLISHED.term)
            putExtra("CONSIGNMENT_ITEM_ID", it.consignmentItemId)
        })
    }
    val errorHandler: FailureHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        applyWindowInsets()
        with(binding){
            toolbar.setNavigationOnClickListener { finish() }
            recycler.adapter = adapter

            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false when no content remains below. Requiring the
                    // idle state makes the check run once the scroll settles, not on every drag or
                    // fling state change.
                    val reachedBottom = !recycler.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE

                    if(reachedBottom){
                        viewModel.loadNextPage()
                    }
                }
            })
        }

        observe(viewModel.state){result->
            when(result){
                is Result.Success -> {
                    binding.bottomLoader.hide()
                    // A null page value adds nothing; a non-null page is handed to addItems.
                    result.value?.let { adapter.addItems(it) }
                }
                is Result.Loading -> {
                    // The spinner shows only when the Loading result carries a non-empty value; a
                    // null or empty value hides it.
                    binding.bottomLoader.isVisible = !result.value.isNullOrEmpty()
                }
                is Result.Failure -> {
                    binding.bottomLoader.hide()
                    errorHandler.handleFailure(this@SoldItemActivity,result)
                }
            }
        }

        // Only a Long value triggers the redirect; a missing extra or a value of another type is
        // ignored.
        intent.extras?.get("item_id").let {
            if(it is Long){
                startActivity(Intent(this@SoldItemActivity, ConsignmentItemDetailsActivity::class.java).apply {
                    putExtra("LISTING_TYPE", ListingType.PUBLISHED.term)
                    putExtra("CONSIGNMENT_ITEM_ID", it)
                })
                // Removing the extra stops a later onCreate that reads this same intent from
                // opening the details screen again.
                intent.removeExtra("item_id")
            }
        }
    }

    override fun onDestroy() {
        // Drops the bottom-detection scroll listener added in onCreate.
        binding.recycler.clearOnScrollListeners()
        super.onDestroy()
    }
}
