/*
 * Runs the checkout step where the user picks a country, a city and delivery details. Each field
 * edit writes into DeliveryMethodViewModel and then calls updateCanSubmit. Collected flows enable
 * the submit button, apply a default country and handle the summary result. When a "_cart"
 * CartModel extra is present, each store-list emission starts a lookup of the cart's country code.
 * The resolved country is then merged with the cart fields into a CollectionMethodSummary, which
 * applySummary replays through onCountrySelected. onCountrySelected shows the local section when
 * the chosen country matches the store's country code, and the overseas section otherwise.
 */
package com.tortalin.firstluxury.presentation.features.cart.checkout.delivery_method

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import extensions.FlowCollectors
import app.base.TextStyles
import extensions.applyInsets
import extensions.bind
import androidx.activity.enableEdgeToEdge
import com.tortalin.android.core.domain.base.entity.Result
import app.listing.DispatchClickListener
import org.koin.core.parameter.parametersOf
import app.ui.common.BindingActivity
import app.ui.utils.FailureHandler
import app.ui.utils.ClickableSpans.applyClickableSpans
import extensions.hide
import extensions.show
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityDeliveryMethodBinding
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.CollectionMethodSummary
import com.tortalin.firstluxury.domain.model.CountryModel
import com.tortalin.firstluxury.domain.model.StoreModel
import delivery.method.ui.CityPickerClickListener
import delivery.method.ui.CountryFromCodeCoroutine
import delivery.method.ui.CountryPickerClickListener
import delivery.method.ui.DeliveryMethodViewModel
import delivery.method.ui.ShippingOptionClickListener
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import withdraw.ui.RadioCheckedListener
import withdraw.ui.RadioUncheckedListener

class DeliveryMethodActivity :
    BindingActivity<ActivityDeliveryMethodBinding>(ActivityDeliveryMethodBinding::inflate) {

    /**
     * The StoreModel under the "_store" extra is the view model's parameter. It is null when the
     * extra is missing or holds another type.
     */
    val viewModel by viewModel<DeliveryMethodViewModel> {
        parametersOf(intent.extras?.get("_store") as? StoreModel)
    }
    val failureHandler by inject<FailureHandler>()

    companion object {
        // Passed as, or offset by one or two to, the index argument of the click listeners wired
        // in onCreate.
        const val DEFAULT_INDEX = 0
    }

    fun bindCityField(city: String?) {
        binding.city.apply {
            // Shown only for a non-null city outside country code "SG". "Others" is replaced by
            // the localized string, and null becomes empty text.
            isVisible = city != null && viewModel.country?.code != "SG"
            value = when (city) {
                "Others" -> getString(R.string.others)
                null -> ""
                else -> city
            }
        }
    }

    /**
     * -1 means no row is checked. It is read and written through checkedItemIndex and
     * selectedShippingIndex below.
     */
    var selectedPosition = -1
    /**
     * Selects the country first, because onCountrySelected rewrites the edit fields from the view
     * model's current values. The summary's own values are written afterwards, so they win. Only
     * non-null summary fields are applied, and others keep their current values.
     */
    fun applySummary(summary: CollectionMethodSummary) {
        summary.country?.let { country ->
            onCountrySelected(country, summary.city)

            when (country.code) {
                viewModel.store?.countryCode -> {
                    binding.viewLocal.apply {
                        summary.slotTime?.let { slotTime ->
                            edtSlotTime.setText(slotTime)
                            // Slot time goes to zipCode, slot date to address, address to
                            // recipientName and postal code to recipientPhone. This matches the
                            // fields the onCreate listeners and OnDateSelected write.
                            viewModel.zipCode = slotTime
                            viewModel.updateCanSubmit()
                        }
                        summary.slotDate?.let { slotDate ->
                            edtSlotDate.setText(slotDate)
                            viewModel.address = slotDate
                            viewModel.updateCanSubmit()
                        }
                        summary.address?.let { address ->
                            edtAddress.setText(address)
                            viewModel.recipientName = address
                            viewModel.updateCanSubmit()
                        }
                        summary.postalCode?.let { postalCode ->
                            edtPostalCode.setText(postalCode)
                            viewModel.recipientPhone = postalCode
                            viewModel.updateCanSubmit()
                        }
                        radioDoorStep.isChecked = summary.isDoorStep == true
                        // A null isDoorStep leaves both radios unchecked, since null == true and
                        // null == false are both false.
                        radioPickup.isChecked = summary.isDoorStep == false
                    }
                }

                else -> {
                    // The overseas section holds only the address and postal code, written to the
                    // same view-model fields as the local ones.
                    binding.viewOversea.apply {
                        summary.address?.let {
                            edtOverseaAddress.setText(it)
                            viewModel.recipientName = it
                            viewModel.updateCanSubmit()
                        }
                        summary.postalCode?.let {
                            edtOverseaPostalCode.setText(it)
                            viewModel.recipientPhone = it
                            viewModel.updateCanSubmit()
                        }
                    }
                }
            }
        }

        // Runs after onCountrySelected, which forces shipOnly = true for overseas countries. A
        // non-null summary value therefore overrides it, including false.
        summary.isDoorStep?.let { doorStep ->
            viewModel.shipOnly = doorStep
            viewModel.updateCanSubmit()
        }
    }

    /**
     * stores becomes null if storeList has no value yet. Callers are OnCountryPicked,
     * OnCitySelected, applySummary and the default-country collector.
     */
    fun onCountrySelected(country: CountryModel, prefill: String?) {
        viewModel.country = country
        // فلترة متاجر هذا البلد
        viewModel.stores = viewModel.storeList.value?.filter { it.countryCode == viewModel.country?.code }

        viewModel.updateCanSubmit()

        binding.country.value = country.name

        // حدّد المدينة المتاحة
        if (prefill == null) {
            // With no prefill, the first store's city in this country is chosen. If there is none,
            // null hides the city field. bindCityField reads viewModel.city after selectCity has
            // set it.
            viewModel.selectCity(viewModel.stores?.firstOrNull()?.city)
            bindCityField(viewModel.city)
        } else {
            viewModel.selectCity(prefill)
            bindCityField(prefill)
        }

        // إظهار الأقسام حسب البلد
        if (country.code == viewModel.store?.countryCode) {
            binding.viewOversea.hide()
            binding.viewLocal.show()
            binding.viewLocal.edtAddress.setText(viewModel.recipientName)
            binding.viewLocal.edtPostalCode.setText(viewModel.recipientPhone)

            // A missing or non-Double "_total_amount" counts as 0.0, which selects the
            // below-threshold text.
            val subTotal = intent.extras?.get("_total_amount") as? Double ?: 0.0
            // A null country code falls into the else branch, like "SG".
            when (viewModel.country?.code ?: "SG") {
                "ID" -> {
                    // For "ID", the city "Others" gets the transfer text and shows the rates link.
                    // Other cities hide the link and compare the subtotal against 5E7.
                    if (viewModel.city == "Others") {
                        binding.viewLocal.shippingRates.setText(R.string.domestic_delivery_to_venues_transfer)
                        binding.viewLocal.tvViewDomesticShippingRates.visibility = View.VISIBLE
                    } else {
                        // The thresholds differ by country. For example, a subtotal of 6000.0
                        // picks the _cost text under "SG" (above 5000.0), but not under "ID"
                        // (below 5E7).
                        if (subTotal > 5E7)
                            binding.viewLocal.shippingRates.setText(R.string.domestic_delivery_to_venues_for_imei_during_setting_cost_transfer)
                        else
                            binding.viewLocal.shippingRates.setText(R.string.domestic_delivery_to_venues_for_imei_during_setting_transfer)
                        binding.viewLocal.tvViewDomesticShippingRates.visibility = View.GONE
                    }
                }

                else -> {
                    if (subTotal > 5000.0)
                        binding.viewLocal.shippingRates.setText(R.string.domestic_delivery_to_venues_for_imei_during_setting_cost)
                    else
                        binding.viewLocal.shippingRates.setText(R.string.domestic_delivery_to_venues_for_imei_during_setting)

                    binding.viewLocal.tvViewDomesticShippingRates.visibility = View.GONE
                }
            }

            // Code "ID" gets StoreInfo_ID, and every other code gets StoreInfo_SG.
            TextStyles.applyTo(
                binding.viewLocal.tvStoreAddress,
                if (viewModel.country?.code == "ID") R.string.StoreInfo_ID else R.string.StoreInfo_SG
            )

        } else {
            // A country other than the store's always ships, so shipOnly is forced on before the
            // overseas section is shown.
            viewModel.shipOnly = true
            viewModel.updateCanSubmit()
            binding.viewOversea.show()
            binding.viewLocal.hide()
            binding.viewOversea.edtOverseaAddress.setText(viewModel.recipientName)
            binding.viewOversea.edtOverseaPostalCode.setText(viewModel.recipientPhone)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.enableEdgeToEdge()
        this.applyInsets()

        binding.apply {
            // The toolbar, edtSlotTime and submit all share ShippingOptionClickListener, told
            // apart by indexes 0, 1 and 2.
            toolbar.setNavigationOnClickListener(ShippingOptionClickListener(
                this@DeliveryMethodActivity,
                DEFAULT_INDEX
            ))
            country.setOnClickListener(CountryPickerClickListener(this@DeliveryMethodActivity, DEFAULT_INDEX))
            city.setOnClickListener(CityPickerClickListener(this@DeliveryMethodActivity, DEFAULT_INDEX))

            viewLocal.apply {
                // Both radios pass index 1, the viewLocal binding and this activity to their
                // listeners.
                radioDoorStep.setOnCheckedChangeListener(
                    RadioCheckedListener(
                        DEFAULT_INDEX +
                                1, this, activity = this@DeliveryMethodActivity
                    )
                )
                radioPickup.setOnCheckedChangeListener(
                    RadioUncheckedListener(
                        DEFAULT_INDEX + 1,
                        this,
                        this@DeliveryMethodActivity
                    )
                )

                edtSlotDate.setOnClickListener(
                    DispatchClickListener(
                        5,
                        this@DeliveryMethodActivity,
                        this
                    )
                )
                // Each text change in the four address and postal-code fields updates the view
                // model and re-checks whether submit is allowed.
                edtAddress.bind { text ->
                    viewModel.recipientName = text
                    viewModel.updateCanSubmit()
                }
                edtPostalCode.bind { text ->
                    viewModel.recipientPhone = text
                    viewModel.updateCanSubmit()
                }
                edtSlotTime.setOnClickListener(
                    ShippingOptionClickListener(
                        this@DeliveryMethodActivity,
                        DEFAULT_INDEX + 1
                    )
                )
                tvViewDomesticShippingRates.setOnClickListener(
                    CountryPickerClickListener(
                        this@DeliveryMethodActivity,
                        DEFAULT_INDEX + 1
                    )
                )
            }

            viewOversea.apply {
                edtOverseaAddress.bind { text ->
                    viewModel.recipientName = text
                    viewModel.updateCanSubmit()
                }
                edtOverseaPostalCode.bind { text ->
                    viewModel.recipientPhone = text
                    viewModel.updateCanSubmit()
                }
                // Makes the text of here_are_four_ways_to_ship_to_indonesia inside
                // tvViewShippingRates clickable, routed to CityPickerClickListener with index 1.
                tvViewShippingRates.applyClickableSpans(
                    getString(R.string.here_are_four_ways_to_ship_to_indonesia) to
                            CityPickerClickListener(
                                this@DeliveryMethodActivity,
                                DEFAULT_INDEX + 1
                            )
                )
            }

            submit.setOnClickListener(
                ShippingOptionClickListener(
                    this@DeliveryMethodActivity,
                    DEFAULT_INDEX + 2
                )
            )
        }

        // Submit is enabled only when submitCard emits true. null and false both disable it.
        FlowCollectors.collect(this, viewModel.submitCard) { binding.submit.isEnabled = it == true }
        // A default country is applied only while none is chosen, so it never overwrites a user or
        // summary selection.
        FlowCollectors.collect(this, viewModel.defaultCountryLiveData) { c ->
            if (c != null && viewModel.country == null) onCountrySelected(c, null)
        }

        // Loading disables submit against repeat taps. Success returns the cart as "_cart" with
        // RESULT_OK and closes the screen. Failure re-enables submit and passes the result to
        // failureHandler.
        FlowCollectors.collect(this, viewModel.summaryResult) { result ->
            when (result) {
                is Result.Loading -> binding.submit.isEnabled = false
                is Result.Success -> {
                    binding.submit.isEnabled = true
                    setResult(RESULT_OK, Intent().putExtra("_cart", result.value))
                    finish()
                }

                is Result.Failure -> {
                    binding.submit.isEnabled = true
                    failureHandler.handleFailure(this, result)
                }
            }
        }

        (intent.extras?.get("_cart") as? CartModel)?.let { cartModel ->
            FlowCollectors.collect(this, viewModel.storeListLiveData) {
                // Each store-list emission launches a country lookup for the cart's code in
                // viewModelScope, and the answer arrives through countryByCodeLiveData. A null
                // countryCode launches nothing.
                cartModel.countryCode?.let { code ->
                    viewModel.viewModelScope.launch(block = CountryFromCodeCoroutine(viewModel, code))
                }
            }

            // deliveryMethod "doorstep" maps to true, any other non-null value to false, and null
            // to null. The slot time is set only when both ends exist, joined with an en dash, as
            // in "10:00 – 12:00".
            FlowCollectors.collect(this, viewModel.countryByCodeLiveData) { selectedCountry ->
                val summary = CollectionMethodSummary(
                    country = selectedCountry,
                    city = cartModel.cityName,
                    isDoorStep = cartModel.deliveryMethod?.let { it == "doorstep" },
                    address = cartModel.address,
                    postalCode = cartModel.postalCode,
                    slotDate = cartModel.pickupDate,
                    slotTime = if (cartModel.pickupTimeFrom != null && cartModel.pickupTimeTo != null)
                        "${cartModel.pickupTimeFrom} \u2013 ${cartModel.pickupTimeTo}" else null
                )
                applySummary(summary)
            }

            // Fills both sections from the view model's current values before any summary arrives.
            binding.viewLocal.apply {
                edtAddress.setText(viewModel.recipientName)
                edtPostalCode.setText(viewModel.recipientPhone)
            }

            binding.viewOversea.apply {
                edtOverseaAddress.setText(viewModel.recipientName)
                edtOverseaPostalCode.setText(viewModel.recipientPhone)
            }

            // A "SUMMARY" parcelable is applied at once, but only when a "_cart" extra is also
            // present, since this sits inside that branch.
            intent.extras?.getParcelable<CollectionMethodSummary>("SUMMARY")
                ?.let { summary ->
                    applySummary(summary)
                }
        }

    }

    /** The radio listeners' name for the view model. */
    val deliveryMethodViewModel get() = viewModel

    /** The slot-time dialog's checked row, under the names its listeners use. */
    var checkedItemIndex by this::selectedPosition
    /**
     * Read-only alias of selectedPosition, which returns -1 until a row is set.
     */
    val selectedShippingIndex get() = selectedPosition
}
