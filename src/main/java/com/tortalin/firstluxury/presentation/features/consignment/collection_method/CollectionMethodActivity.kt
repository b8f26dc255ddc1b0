/*
 * Lets the user choose how consigned items are collected: first a country, then a store or city,
 * then either a local form (address, postal code, date, time slot, doorstep or other pickup) or an
 * overseas address form. Every edit writes into CollectionMethodViewModel and then calls
 * updateSaveEnabled, and the saveEnabled stream enables the button. selectCountry is the hub: the
 * country observer, the stores observer that restores a SUMMARY extra, CountrySelectHandler and
 * StoreSelectHandler all go through it. The small handler classes hold the activity, so bottom
 * panels and the date picker can call back into it and its view model.
 */
package com.tortalin.firstluxury.presentation.features.consignment.collection_method

import android.view.View
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.common.BindingActivity
import collectionmethod.CollectionMethodViewModel
import collectionmethod.CollectionMethodActionListener
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityCollectionMethodBinding
import com.tortalin.firstluxury.domain.model.CollectionMethodSummary
import com.tortalin.firstluxury.domain.model.CountryModel
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import extensions.TextStyleHelper
import insets.WindowInsetsHelper
import extensions.applyTextWatcher
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.utils.CurrencyRegistry
import app.ui.utils.ClickableSpans.applyClickableSpans
import views.ViewVisibility
import java.util.Date

class CollectionMethodActivity: BindingActivity<ActivityCollectionMethodBinding>(ActivityCollectionMethodBinding::inflate) {
    val viewModel: CollectionMethodViewModel by viewModel()
    /** RadioCheckedListener's name for the view model. */
    val collectionMethodViewModel get() = viewModel

    /**
     * Index of the time slot last chosen in the time panel. It starts at -1 before any choice and
     * is passed back to the panel each time it opens.
     */
    var selectedIndex: Int = -1

    /**
     * Shows the store row only when a choice exists and the selected country code is not SG. For
     * example, choice "Others" with country ID shows the row with the other-store string, while a
     * null choice hides the row and sets an empty value.
     */
    fun updateStoreSelection(choice: String?) {
        with(binding) {
            firstSelection.isVisible = choice != null && viewModel.selectedCountry?.code != "SG"
            firstSelection.value = when (choice) {
                "Others" -> getString(R.string.collection_list_select_other_store)
                else -> choice.orEmpty()
            }
        }
    }

    /**
     * Applies a country: narrows the loaded stores to that country, picks a city, then switches
     * between the local and overseas forms by comparing the country code with the currency
     * registry's country code. A given storeName replaces the default, which is the first matching
     * store's city. Because of with(viewModel), streetAddress, zipCode, selectedCity and storeList
     * here are view-model members.
     */
    fun selectCountry(it: CountryModel, storeName: String? = null): Unit = with (viewModel) {
        selectedCountry = it

        // storeList becomes null when storesLiveData has no value yet, and an empty list when no
        // store matches the country code.
        val selectedStores = storesLiveData.value?.filterTo(ArrayList()) { store ->
            store.countryCode == selectedCountry?.code
        }
        storeList = selectedStores
        viewModel.updateSaveEnabled()

        binding.secondSelection.value = it.name

        if (storeName == null) {
            setSelectedCity(storeList?.firstOrNull()?.city)
            // selectedCity is read back after setSelectedCity, so a country with no stores passes
            // null and hides the store row.
            updateStoreSelection(selectedCity)
        } else {
            setSelectedCity(storeName)
            updateStoreSelection(storeName)
        }

        if (it.code == CurrencyRegistry.currency.countryCode) {
            with(binding) {
                ViewVisibility.hide(viewOversea)
                ViewVisibility.show(viewLocal)

                viewLocal.edtAddress.setText(streetAddress)
                viewLocal.edtPostalCode.setText(zipCode)

                // A missing extra, or one stored as a type other than Double, counts as 0.0, which
                // selects the lower-total message below.
                val totalConsignment = intent.extras?.get("TOTAL_CONSIGNMENT") as? Double ?: 0.0

                // A null country code falls into the else branch through the "SG" default. For ID,
                // the "Others" city wins over the total: with city "Others" and a total of
                // 60,000,000 the two-line safety and movement text is shown, while another city
                // with the same total exceeds 50,000,000 and gets the letter-of-credit message.
                // Elsewhere, a total of exactly 5000 is not above 5000 and gives message_3, while
                // 5000.01 gives message_4.
                when (selectedCountry?.code ?: "SG") {
                    "ID" -> {
                        if (selectedCity == "Others") {
                            viewLocal.messageView.setText(
                                getString(R.string.collection_option_primary_message_safety) + "\n" +
                                    getString(R.string.collection_option_primary_message_movement)
                            )
                        } else if (totalConsignment > 50_000_000) {
                            viewLocal.messageView.setText(R.string.collection_option_primary_message_19_letter_of_credit)
                        } else {
                            viewLocal.messageView.setText(R.string.collection_option_primary_message_19)
                        }
                    }
                    else -> {
                        if (totalConsignment > 5000) {
                            viewLocal.messageView.setText(R.string.collection_option_primary_message_4)
                        } else {
                            viewLocal.messageView.setText(R.string.collection_option_primary_message_3)
                        }
                    }
                }

                // The store address text depends only on whether the code is ID.
                TextStyleHelper.setTextRes(
                    viewLocal.tvStoreAddress,
                    when (selectedCountry?.code) {
                        "ID" -> R.string.collection_option_stores_indonesia
                        else -> R.string.collection_option_stores_sg_my
                    }
                )
            }
        } else {
            // Overseas countries always use home delivery, and the save state is recomputed right
            // away.
            viewModel.homeDelivery = true
            viewModel.updateSaveEnabled()

            with(binding) {
                ViewVisibility.show(viewOversea)
                ViewVisibility.hide(viewLocal)

                viewOversea.edtOverseaAddress.setText(streetAddress)
                viewOversea.edtOverseaPostalCode.setText(zipCode)
            }
        }
    }

    /**
     * Closes the screen with RESULT_OK and a refresh_country flag only when the result's data is
     * exactly true; null, false or any other value leaves the screen open.
     */
    private fun bindClearConsignmentItemsResult(result: Result<*>?) {
        if (result?.data == true) {
            val intent = Intent()
            intent.putExtra("refresh_country", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyInsets(this)
        with (binding) {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            secondSelection.setOnClickListener {
                // The handler keeps the activity, so a picked country goes through selectCountry.
                CollectionMethodTypeFactory.createSelectionPanel(CountrySelectHandler(this@CollectionMethodActivity)).show(supportFragmentManager, null)
            }
            firstSelection.setOnClickListener {
                // Opens the store panel on the current filtered storeList; StoreLoader lets the
                // panel ask the view model to load stores.
                CollectionMethodTypeFactory.createStoreSelectPanel(
                    stores = viewModel.storeList,
                    listener = StoreSelectHandler(this@CollectionMethodActivity),
                    loadStoreList = StoreLoader(this@CollectionMethodActivity)
                ).show(supportFragmentManager, null)
            }
            // The country row is clickable only when the delivery scope setting equals
            // other_countries; otherwise the country comes from the view model's country stream.
            secondSelection.isEnabled = viewModel.settings.getDeliveryScope() == "other_countries"
            icon.setOnClickListener {
                MaterialAlertDialogBuilder(this@CollectionMethodActivity)
                    .setMessage(R.string.collection_list_delivery_padding)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
            (tooltips.content as? TextView)?.applyClickableSpans(getString(R.string.collection_list_message_116) to View.OnClickListener {
                MaterialAlertDialogBuilder(this@CollectionMethodActivity)
                    .setMessage(R.string.collection_list_message_117)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            })

            with(viewLocal) {
                // Checking doorstep highlights it red and sets homeDelivery to true. Unchecking
                // only clears the highlight and leaves homeDelivery to the other radio's listener,
                // but both cases recompute the save state.
                doorStepRadio.setOnCheckedChangeListener { _, isChecked ->
                    doorStepRadio.setBackgroundColor(getColor(if (isChecked) R.color.red else android.R.color.transparent))
                    if (isChecked) viewModel.homeDelivery = true
                    viewModel.updateSaveEnabled()
                }
                val checkListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    otherRadio.setBackgroundColor(getColor(if (isChecked) R.color.red else android.R.color.transparent))
                    if (isChecked) viewModel.homeDelivery = false
                    viewModel.updateSaveEnabled()
                }
                otherRadio.setOnCheckedChangeListener(checkListener)
                val pickerListener = DatePickHandler(this, this@CollectionMethodActivity)
                // The picker opens on today's date in UTC milliseconds; confirming passes the
                // chosen instant to DatePickHandler.
                dateInput.setOnClickListener {
                    val dialog = MaterialDatePicker.Builder.datePicker()
                        .setTitleText("Select date")
                        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                        .build()
                    dialog.addOnPositiveButtonClickListener { milliseconds ->
                        pickerListener.invoke(Date(milliseconds))
                    }
                    dialog.show(supportFragmentManager, null)
                }

                edtAddress.applyTextWatcher {
                    viewModel.streetAddress = it
                    viewModel.updateSaveEnabled()
                }
                edtPostalCode.applyTextWatcher {
                    viewModel.zipCode = it
                    viewModel.updateSaveEnabled()
                }
                // The chosen slot's index is kept for the next open, and its text goes to both the
                // field and viewModel.contactPhone before the save state is recomputed.
                timeInput.setOnClickListener {
                    CollectionMethodTypeFactory.createTimePanel(
                        selectedIndex = selectedIndex,
                        onChoiceSelection = { newIndex, selectedTime ->
                            selectedIndex = newIndex
                            timeInput.setText(selectedTime)
                            viewModel.contactPhone = selectedTime
                            viewModel.updateSaveEnabled()
                        }
                    ).show(supportFragmentManager, null)
                }
            }
            with (viewOversea) {
                // The overseas fields write the same streetAddress and zipCode members as the
                // local fields.
                edtOverseaAddress.applyTextWatcher {
                    viewModel.streetAddress = it
                    viewModel.updateSaveEnabled()
                }
                edtOverseaPostalCode.applyTextWatcher {
                    viewModel.zipCode = it
                    viewModel.updateSaveEnabled()
                }

                tvViewShippingRates.applyClickableSpans(getString(R.string.collection_list_message_130) to View.OnClickListener {
                    MaterialAlertDialogBuilder(this@CollectionMethodActivity)
                        .setMessage(R.string.collection_list_message_116)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                })
            }

            // SaveConfirmListener below builds the same listener type with the argument 0.
            button.setOnClickListener(CollectionMethodActionListener(this@CollectionMethodActivity, 0))
        }

        // A null value counts as disabled.
        observe(viewModel.saveEnabled) { enabled ->
            binding.button.isEnabled = enabled == true
        }

        observe(viewModel.country) { country ->
            country?.let {
                // Only the first emitted country is applied; once selectedCountry is set, later
                // emissions do not replace a choice made by the user or by the summary.
                if (viewModel.selectedCountry == null) {
                    selectCountry(it)
                }
            }
        }

        observe(viewModel.saveEnabledEvents, ::bindClearConsignmentItemsResult)

        observe(viewModel.stores) {
            // Each stores emission reapplies the SUMMARY extra, so selectCountry runs once stores
            // exist, can filter them and keeps summary.city. The summary's fields are then written
            // into both the views and the view model.
            intent.extras?.getParcelable<CollectionMethodSummary>("SUMMARY")?.let { summary ->
                summary.country?.let {
                    selectCountry(it, summary.city)
                    if (it.code == CurrencyRegistry.currency.countryCode) {
                        with (binding) {
                            viewLocal.run {
                                summary.slotTime?.let {
                                    timeInput.setText(it)
                                    viewModel.contactPhone = it
                                    viewModel.updateSaveEnabled()
                                }
                                summary.slotDate?.let {
                                    dateInput.setText(it)
                                    viewModel.contactName = it
                                    viewModel.updateSaveEnabled()
                                }
                                summary.address?.let {
                                    edtAddress.setText(it)
                                    viewModel.streetAddress = it
                                    viewModel.updateSaveEnabled()
                                }
                                summary.postalCode?.let {
                                    edtPostalCode.setText(it)
                                    viewModel.zipCode = it
                                    viewModel.updateSaveEnabled()
                                }
                                // Both radios are set from one nullable flag: true checks
                                // doorstep, false checks other, and null unchecks both.
                                doorStepRadio.isChecked = summary.isDoorStep == true
                                otherRadio.isChecked = summary.isDoorStep == false
                            }
                        }
                    } else {
                        with (binding) {
                            summary.address?.let {
                                viewOversea.edtOverseaAddress.setText(it)
                                viewModel.streetAddress = it
                                viewModel.updateSaveEnabled()
                            }
                            summary.postalCode?.let {
                                viewOversea.edtOverseaPostalCode.setText(it)
                                viewModel.zipCode = it
                                viewModel.updateSaveEnabled()
                            }
                        }
                    }
                }
                // homeDelivery takes the summary flag for local and overseas countries alike,
                // after selectCountry has already set it to true for overseas ones.
                viewModel.homeDelivery = summary.isDoorStep
                viewModel.updateSaveEnabled()
            }
        }

        // Copies the address and postal code the view model already holds into both forms when the
        // screen is created.
        with(binding.viewLocal) {
            edtAddress.setText(viewModel.streetAddress)
            edtPostalCode.setText(viewModel.zipCode)
        }
        with (binding.viewOversea) {
            edtOverseaAddress.setText(viewModel.streetAddress)
            edtOverseaPostalCode.setText(viewModel.zipCode)
        }
    }

    /** Confirming the save dialog (CollectionMethodClickListener) saves the chosen method. */
    class SaveConfirmListener(private val activity: CollectionMethodActivity) : () -> Unit {
        /**
         * Runs the save action directly, with a null view and the same 0 argument as the save
         * button.
         */
        override fun invoke() = CollectionMethodActionListener(activity, 0).onClick(null)
    }
}
