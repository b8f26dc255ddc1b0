/*
 * Collects what a consignment submission needs: an NRIC or account-details text, agreement to the
 * terms, and a collection method picked on a separate screen. It then submits everything through
 * SubmitConsignmentViewModel. onCreate wires each input into the view model and picks bank-details
 * or KYC wording from the stored country code. It also observes the submit-enabled stream and the
 * submission result stream. The picker is opened for a result with request code 102.
 * onActivityResult passes the returned summary to the view model and redraws the collection
 * summary card from the method the view model then reports. A successful submission opens
 * ConsignmentSuccessActivity in a cleared task and finishes this screen.
 */
package com.tortalin.firstluxury.presentation.features.consignment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.common.BindingActivity
import com.tortalin.firstluxury.R
import app.databinding.ActivitySubmitConsignmentBinding
import com.tortalin.firstluxury.domain.model.CollectionMethodSummary
import com.tortalin.firstluxury.domain.model.ConsignmentModel
import com.tortalin.android.core.domain.base.entity.Result
import extensions.applyEdgeToEdge
import extensions.applyInsets
import extensions.bindText
import extensions.collect
import extensions.hide
import extensions.link
import extensions.show
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.utils.DateUtils
import app.ui.utils.FailureHandler
import app.ui.utils.ClickableSpans.applyClickableSpans
import app.consign.ui.SubmitConsignmentViewModel
import app.consign.ui.SubmitConsignmentTooltipListener
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity as CountrySelectorActivity
import com.tortalin.firstluxury.presentation.features.consignment.term_condition.GeneralTermsConditionsActivity as SellingPoliciesActivity

class SubmitConsignmentActivity : BindingActivity<ActivitySubmitConsignmentBinding>(ActivitySubmitConsignmentBinding::inflate) {
    /**
     * The views push their edits into this view model and read the current collection method back
     * from it, so it holds the form state rather than the views.
     */
    val viewModel by viewModel<SubmitConsignmentViewModel>()
    /**
     * Koin resolves this lazily on first use, and only the Failure branch of the submission stream
     * uses it.
     */
    private val errorHandler by inject<FailureHandler>()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The collection method picker either asks for a country refresh or returns the chosen summary
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // If the extra is missing it reads as false, so an ordinary result goes on to the
            // summary branch. A refresh request closes this screen without reading any summary.
            if (data?.getBooleanExtra("refresh_country", false) == true) {
                finish()
            } else if (data != null) {
                // If the result carries no SUMMARY parcel, the card is left exactly as it was.
                val summary: CollectionMethodSummary? = data.getParcelableExtra("SUMMARY")
                summary?.let {
                    viewModel.selectCollectionMethod(it)
                    // The card is drawn from what the view model holds after selection, not from
                    // the returned summary itself. If the view model holds no method, the card
                    // goes back to the select prompt.
                    if (viewModel.getCurrentCollectionMethod() != null) {
                        val collectionMethod = viewModel.getCurrentCollectionMethod()!!
                        if (collectionMethod.isDoorStep == true) {
                            binding.collectionSummary.dateView.text = getString(R.string.doorstep_pickup)
                            binding.collectionSummary.viewCollectionSummary.show()
                            binding.collectionSummary.groupCountry.show()
                            binding.collectionSummary.tvAddress.show()
                            // For doorstep pickup, the date and time rows are shown only for
                            // country codes ID and SG. A null country hides them as well.
                            if (collectionMethod.country == null || (collectionMethod.country!!.code != "ID" && collectionMethod.country!!.code != "SG")) {
                                binding.collectionSummary.groupDateTime.hide()
                            } else {
                                binding.collectionSummary.groupDateTime.show()
                            }
                            // In doorstep mode, priceView holds the country name, subtitleView the
                            // address and statusView the postal code. A null country gives an
                            // empty name.
                            binding.collectionSummary.priceView.text = collectionMethod.country?.name ?: ""
                            binding.collectionSummary.subtitleView.text = collectionMethod.address
                            binding.collectionSummary.statusView.text = collectionMethod.postalCode
                        } else {
                            binding.collectionSummary.dateView.text = getString(R.string.warehouse_dropoff)
                            binding.collectionSummary.viewCollectionSummary.show()
                            binding.collectionSummary.groupCountry.hide()
                            binding.collectionSummary.tvAddress.hide()
                            binding.collectionSummary.groupDateTime.show()
                            // Drop-off uses the Batam address for code ID and the Malaysia address
                            // for any other code, including a null country.
                            binding.collectionSummary.subtitleView.text =
                                if (collectionMethod.country?.code == "ID") getString(R.string.batam_warehouse_address) else getString(
                                    R.string.malaysia_warehouse_address,
                                )
                        }
                        // The slot date and time are written for both methods, even when the
                        // date/time group has just been hidden.
                        binding.collectionSummary.detailView.text = DateUtils.reformatIsoDate(collectionMethod.slotDate)
                        binding.collectionSummary.actionView.text = collectionMethod.slotTime
                        binding.collectionSummary.btnEditCollectionMethod.show()
                        binding.collectionSummary.cardSelectCollectionMethod.hide()
                    } else {
                        binding.collectionSummary.btnEditCollectionMethod.hide()
                        binding.collectionSummary.viewCollectionSummary.hide()
                        binding.collectionSummary.cardSelectCollectionMethod.show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsets()
        applyEdgeToEdge()
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.viewNRICLearnMore.setOnClickListener { binding.tooltipView.show() }
        // Every picker launch uses request code 102, the only code onActivityResult acts on, so
        // each result can update the summary card.
        binding.tooltipButton.setOnClickListener { launch(CountrySelectorActivity::class, false, 102) }
        // Input is trimmed before it reaches the view model, so whitespace-only text arrives there
        // as an empty string.
        binding.edtNRIC.bindText { text -> viewModel.updateNric(text.trim()) }
        binding.edtAccountDetails.bindText { text -> viewModel.updateAccountDetails(text.trim()) }
        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked -> viewModel.setAgreeTerm(isChecked) }
        binding.tvTermCondition.applyClickableSpans(
            Pair(
                getString(R.string.terms_conditions),
                View.OnClickListener {
                    val intent = Intent(this, SellingPoliciesActivity::class.java)
                    startActivity(intent)
                },
            ),
        )
        binding.collectionSummary.btnEditCollectionMethod.setOnClickListener {
            launch(CountrySelectorActivity::class, false, 102)
        }
        binding.collectionSummary.cardSelectCollectionMethod.setOnClickListener {
            launch(CountrySelectorActivity::class, false, 102)
        }
        // The ID number's tooltip; editing reopens the picker on the method chosen so far.
        binding.imgIdNumberTooltip.setOnClickListener(SubmitConsignmentTooltipListener(this, 0))
        binding.collectionSummary.btnEditCollectionMethod.setOnClickListener(SubmitConsignmentTooltipListener(this, 1))
        // The country code is read once here. ID switches the legal section to bank-account
        // wording and hides the NRIC learn-more link. Any other value shows KYC wording with a
        // linked full-details text.
        val country = viewModel.preferences.getCountryCode()
        if (country == "ID") {
            binding.lawSectionTitle.setText(R.string.bank_details)
            binding.tvLawSection2.setText(R.string.add_bank_account_details)
            binding.viewNRICLearnMore.isVisible = false
        } else {
            binding.lawSectionTitle.setText(R.string.kyc_verification)
            binding.tvLawSection2.link(R.string.full_details)
            binding.viewNRICLearnMore.isVisible = true
        }
        // A null value disables the submit button, just as false does.
        collect(viewModel.canSubmitLiveData) { value -> binding.submitButton.isEnabled = value == true }
        // Loading shows the overlay and disables submit, so no further tap reaches the button
        // while a submission is running. Success and Failure both hide the overlay and enable
        // submit again.
        collect(viewModel.switchedSummary) { result ->
            when (@Suppress("NAME_SHADOWING", "UNCHECKED_CAST") val result = result as Result<ConsignmentModel>) {
                is Result.Loading -> {
                    binding.loadingContainer.root.show()
                    binding.submitButton.isEnabled = false
                }

                is Result.Success -> {
                    binding.loadingContainer.root.hide()
                    binding.submitButton.isEnabled = true
                    val intent = Intent(this, ConsignmentSuccessActivity::class.java)
                    val consignment = result.value
                    if (consignment != null) intent.putExtra("CONSIGNMENT", consignment)
                    // Together, NEW_TASK and CLEAR_TASK clear the existing task, so Back on the
                    // success screen does not lead back to this form. The finish() call then
                    // closes this screen as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }

                is Result.Failure -> {
                    binding.loadingContainer.root.hide()
                    binding.submitButton.isEnabled = true
                    // The failure is handed to FailureHandler with this activity, and the form
                    // stays open for another try.
                    errorHandler.handleFailure(this, result)
                }
            }
        }
        // Validation follows the same country split as the wording above: ID needs account
        // details, and every other code needs an NRIC. Only a non-empty value calls
        // submitConsignment, whose progress comes back through switchedSummary.
        binding.submitButton.setOnClickListener {
            if (viewModel.preferences.getCountryCode() == "ID") {
                if (viewModel.getAccountDetails().isEmpty()) {
                    alert(R.string.validation_empty_account_details)
                } else {
                    viewModel.submitConsignment()
                }
            } else {
                if (viewModel.getNric().isEmpty()) {
                    alert(R.string.validation_nric)
                } else {
                    viewModel.submitConsignment()
                }
            }
        }
        // The fields are refilled from the view model's saved values as the last step, after every
        // listener and observer has been attached.
        binding.edtAccountDetails.setText(viewModel.savedAccountDetails)
        binding.edtNRIC.setText(viewModel.savedNric)
    }
}
