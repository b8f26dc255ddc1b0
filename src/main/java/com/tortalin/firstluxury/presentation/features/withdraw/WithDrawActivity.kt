/*
 * Collects a withdrawal country and address and returns the view model's successful result to the
 * caller. The country picker and the view model's default country both go through applyCountry,
 * which stores the country in the view model and switches between the pick-up and delivery forms.
 * Every field and option change writes into the view model and calls updateSubmitState, whose
 * canSubmitState stream enables the submit button. WithDrawClickListener handles submission.
 * withDrawResultStream then drives the spinner, hands failures to FailureHandler, and on success
 * finishes with RESULT_OK.
 */
package com.tortalin.firstluxury.presentation.features.withdraw

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.ui.common.BindingActivity
import app.ui.utils.FailureHandler
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityWithdrawItemBinding
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.common.CountryPickerBottomSheet
import com.tortalin.firstluxury.presentation.common.TimeSlotPickerBottomSheet
import extensions.collectFlow
import extensions.configureForInsets
import extensions.gone
import extensions.setHtmlText
import extensions.setStatusBarAppearance
import extensions.textWatch
import extensions.visible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import withdraw.ui.WithDrawViewModel
import withdraw.ui.WithDrawClickListener

class WithDrawActivity : BindingActivity<ActivityWithdrawItemBinding>(ActivityWithdrawItemBinding::inflate) {

    val viewModel by viewModel<WithDrawViewModel>()
    private val resultHandler by inject<FailureHandler>()

    /**
     * Success data must be Parcelable, because the cast to Parcelable throws for any other
     * payload.
     */
    private fun bindWithDrawResult(result: Result<*>) = when (result) {
        is Result.Success -> {
            binding.loading.gone()

            val data = Intent().apply {
                putExtra("DELIVERY", result.data as Parcelable)
            }
            // The result is set before finish so that the caller receives RESULT_OK with the
            // "DELIVERY" extra.
            setResult(RESULT_OK, data)
            finish()
        }
        is Result.Failure -> {
            binding.loading.gone()
            // On failure the screen stays open, so the user can submit again.
            resultHandler(this, result)
        }
        is Result.Loading -> {
            // Loading counts as in progress; the spinner stays until a Success or Failure
            // hides it.
            binding.loading.visible()
        }
    }

    // The self pick-up form is shown only when the country matches the published item's store country.
    fun applyCountry(country: CountryModel) {
        // The view model owns the form state, so the chosen country is stored there before the
        // submit state is evaluated again.
        viewModel.country = country
        viewModel.updateSubmitState()
        binding.countryPicker.titleView.text = country.name
        // If the "PUBLISHED_ITEM" extra is missing or has no location, the right side is null, so
        // any country with a non-null code gets the delivery form.
        if (country.code == (intent.extras?.get("PUBLISHED_ITEM") as? PublishItemModel)
                ?.location?.countryCode
        ) {
            binding.pickupForm.root.visible()
            binding.deliveryForm.root.gone()
            // Both forms read the same view model address and postal code, so text typed in one
            // form carries over when a country change shows the other form.
            binding.pickupForm.edtAddress.setText(viewModel.address)
            binding.pickupForm.edtPostalCode.setText(viewModel.postalCode)
            // Only the code "ID" gets the id-specific description and the pickup label. Any other
            // matching country keeps the pick-up form but gets the delivery label.
            val isId = country.code == "ID"
            val tv = binding.pickupForm.form1Label
            binding.pickupForm.tvSelfPickUpDesc.setHtmlText(
                if (isId) R.string.self_pick_up_desc_id else R.string.self_pick_up_desc
            )
            tv.setText(if (isId) R.string.withdraw_pickup else R.string.withdraw_delivery)
        } else {
            binding.pickupForm.root.gone()
            binding.deliveryForm.root.visible()
            binding.deliveryForm.edtAddress.setText(viewModel.address)
            binding.deliveryForm.edtPostalCode.setText(viewModel.postalCode)
        }
    }

    private fun bindDefaultCountry(country: CountryModel?) {
        if (country == null) return
        // The default applies only while no country is set, so a later emission never overwrites
        // the user's pick.
        if (viewModel.country == null) applyCountry(country)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarAppearance()

        configureForInsets()

        binding.appbar.setNavigationOnClickListener { finish() }
        binding.countryPicker.listItem.setOnClickListener {
            CountryPickerBottomSheet { country: CountryModel ->
                applyCountry(country)
            }.show(supportFragmentManager, null)
        }

        // Only the newly checked option acts, and the uncheck callback of the other option is
        // ignored.
        binding.pickupForm.option1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.pickupForm.timeSlot.visible()
                // Collected from the store at the chosen time.
                viewModel.deliveryOptionFlag = false
                viewModel.updateSubmitState()
            }
        }

        binding.pickupForm.option2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.pickupForm.timeSlot.gone()
                // Delivered to the address.
                viewModel.deliveryOptionFlag = true
                viewModel.updateSubmitState()
            }
        }

        // The pick-up and delivery fields write to the same view model properties, so whichever
        // form is visible supplies the address.
        binding.pickupForm.edtAddress.textWatch { text ->
            viewModel.address = text
            viewModel.updateSubmitState()
        }

        binding.pickupForm.edtPostalCode.textWatch { text ->
            viewModel.postalCode = text
            viewModel.updateSubmitState()
        }

        binding.pickupForm.timeSlot.binding.optionButton.setOnClickListener {
            TimeSlotPickerBottomSheet().show(supportFragmentManager, null)
        }
        binding.pickupForm.timeSlot.binding.deleteButton.setOnClickListener {
            binding.pickupForm.timeSlot.binding.optionButton.text = ""
            binding.pickupForm.timeSlot.binding.deleteButton.gone()
        }

        binding.deliveryForm.edtAddress.textWatch { text ->
            viewModel.address = text
            viewModel.updateSubmitState()
        }

        binding.deliveryForm.edtPostalCode.textWatch { text ->
            viewModel.postalCode = text
            viewModel.updateSubmitState()
        }

        binding.submitButton.setOnClickListener(WithDrawClickListener(this, 1))

        // A null value counts as not submittable.
        collectFlow(viewModel.canSubmitState) { binding.submitButton.isEnabled = it == true }
        // When the default country arrives it passes through the same applyCountry path as a
        // manual pick, unless a country is already set.
        collectFlow(viewModel.defaultCountryFlow, ::bindDefaultCountry)
        collectFlow(viewModel.withDrawResultStream, ::bindWithDrawResult)
    }

    /** The country selector's pick: the withdraw form follows the chosen country. */
    class CountryPickedListener(private val activity: WithDrawActivity) : (CountryModel) -> Unit {
        /**
         * This gives the same effect as the lambda passed to CountryPickerBottomSheet in onCreate.
         */
        override fun invoke(country: CountryModel) = activity.applyCountry(country)
    }
}
