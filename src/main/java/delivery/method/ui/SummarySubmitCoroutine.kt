/*
 * Sets summary with setValue, so it must be called on the main thread, and the new value starts a
 * submit through summaryResult.
 */
package delivery.method.ui

import com.tortalin.firstluxury.domain.model.CollectionMethodSummary

fun DeliveryMethodViewModel.submitSummary(data: CollectionMethodSummary) {
    summary.value = data
}
