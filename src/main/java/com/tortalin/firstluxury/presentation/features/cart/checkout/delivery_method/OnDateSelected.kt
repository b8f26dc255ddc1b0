/*
 * Handles a picked date by showing it as dd MMM yyyy in edtSlotDate and storing it as yyyy-MM-dd
 * in viewModel.address. It then re-checks whether submit is allowed.
 */
package com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method

import app.ui.utils.DateUtils
import app.databinding.PublishItemBinding4
import java.util.Date

class OnDateSelected(private val binding: PublishItemBinding4, private val activity:DeliveryMethodActivity) : (Date) -> Unit {
    override fun invoke(date: Date) {
        binding.edtSlotDate.setText(DateUtils.formatDate(date, "dd MMM yyyy"))
        activity.viewModel.address = DateUtils.formatDate(date, "yyyy-MM-dd")
        activity.viewModel.updateCanSubmit()
    }
}
