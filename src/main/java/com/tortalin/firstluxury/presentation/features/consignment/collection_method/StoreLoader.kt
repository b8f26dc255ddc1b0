/*
 * Lets the store panel ask the activity's view model to load the store list.
 */
package com.tortalin.firstluxury.presentation.features.consignment.collection_method

class StoreLoader(private val activity: CollectionMethodActivity): () -> Unit {
    override fun invoke() = activity.viewModel.loadStoreList()
}
