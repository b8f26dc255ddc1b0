/*
 * Handles a date confirmed in the picker: shows it in the local form's date field as "dd MMM
 * yyyy", stores it in viewModel.contactName as "yyyy-MM-dd", then recomputes the save state.
 */
package com.tortalin.firstluxury.presentation.features.consignment.collection_method

import app.databinding.CollectionOptionBinding
import app.ui.utils.DateUtils
import java.util.Date

class DatePickHandler(
    private val binding: CollectionOptionBinding,
    private val activity: CollectionMethodActivity
): (Date) -> Unit {
    override fun invoke(value: Date) {
        with (binding) {
            val formattedDate = DateUtils.formatDate(value, "dd MMM yyyy")
            dateInput.setText(formattedDate)
            activity.viewModel.contactName = DateUtils.formatDate(value, "yyyy-MM-dd")
            activity.viewModel.updateSaveEnabled()
        }
    }
}
