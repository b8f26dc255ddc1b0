/*
 * Runs a repository search each time the shop query changes. It uses the view model's coroutine
 * scope and passes the view model, wrapped in a CallbackWrapper, as the place results are
 * delivered.
 */
package com.tortalin.firstluxury.presentation.features.shop

import androidx.lifecycle.viewModelScope
import app.publish.DispatchFunction as CallbackWrapper

class QueryChangeHandler(val fragment: ShopFragment): (String) -> Unit {
    override fun invoke(query: String) {
        val viewModel = fragment.viewModel
        val scope = viewModel.viewModelScope
        val productRepository = viewModel.productRepository
        val callback = CallbackWrapper(viewModel, 4)
        productRepository.search(scope, query, callback)
    }
}
