/*
 * Bottom sheet listing country names as tappable rows in a vertical list inside a ScrollView. The
 * view is returned with the list still empty. A coroutine on the fragment's lifecycle scope then
 * fills it from the injected use case. A tap passes that row's CountryModel to the constructor's
 * callback, or, when there is none, to applyCountry of the hosting WithDrawActivity, and then
 * dismisses the sheet.
 */
package com.tortalin.firstluxury.presentation.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.domain.interactor.UseCase
import app.usecase.GetCountryListUseCase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The countries the store ships to (from the start-up data); the one tapped goes to onPicked, or,
 * on a sheet that the fragment manager rebuilds (after a rotation), to the withdraw screen.
 */
class CountryPickerBottomSheet(private val onPicked: ((CountryModel) -> Unit)? = null) : BottomSheetDialogFragment() {

    private val countries: GetCountryListUseCase by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The coroutine is cancelled along with the fragment's lifecycle, and the rows appear only
        // after the use case returns, once the view is already showing.
        lifecycleScope.launch {
            countries(this, UseCase.UseCaseNoParams()).forEach { country ->
                list.addView(TextView(context).apply {
                    text = country.name
                    setPadding(48, 32, 48, 32)
                    setOnClickListener {
                        (onPicked ?: (requireActivity() as WithDrawActivity)::applyCountry)(country)
                        dismiss()
                    }
                })
            }
        }
        return ScrollView(context).apply { addView(list) }
    }
}
