/*
 * Removes matching entries from the deal sections of the shop's home list. When called with a
 * published item, it scans every home section whose query contains "deal" and deletes entries from
 * that section's item list in place.
 */
package com.tortalin.firstluxury.presentation.features.shop

import com.tortalin.firstluxury.domain.model.HomeItemModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import app.publish.DispatchLambda

class FilterDealItemsAction(private val fragment: ShopFragment): (PublishItemModel) -> Unit {
    override fun invoke(data: PublishItemModel) {
        val viewModel = fragment.viewModel
        val value = viewModel.homeItemsLiveData.getValue()
        if (value != null) {
            // The LiveData value is cast to a nullable list, so an empty wrapper or missing data
            // skips the loop entirely.
            val homeItems = value.data as List<HomeItemModel>?
            if (homeItems != null) {
                for (item in homeItems) {
                    val deal = "deal"
                    // This is a substring test, so a query like "hot_deals" also matches. An entry
                    // is removed only when the lambda returns exactly true; false or null keeps
                    // it. No new value is set on the LiveData here.
                    if (item.query.contains(deal)) (item.items as MutableList).removeAll { DispatchLambda(data, 3)(it) == true }
                }
            }
        }
    }
}
