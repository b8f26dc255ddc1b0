/*
 * Shows the consignment terms and conditions as a scrolling list in a bottom sheet. Numbered items
 * are built from string resources, and for country code "ID" each item is paired with a
 * second-language line. A ConcatAdapter chains one single-row adapter per item, plus a placeholder
 * row and the rate list. The rate list is filled when the view model's LiveData emits.
 */
package consignment.terms

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import app.R
import app.consignment.rates.ConsignmentRateAdapter
import app.databinding.BottomsheetConsignmentTermConditionBinding
import app.ui.common.BindingBottomSheetDialogFragment
import app.ui.utils.CurrencyRegistry
import com.tortalin.firstluxury.presentation.features.consignment.term_condition.GeneralTermsConditionsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * localCountryCode, when non-null, takes precedence over the registry's country code when choosing
 * the item layout.
 */
class ConsignmentTermsBottomSheet(private val localCountryCode: String? = null) : BindingBottomSheetDialogFragment<BottomsheetConsignmentTermConditionBinding>(
  BottomsheetConsignmentTermConditionBinding::inflate) {

  override fun isBottomSheetEnabled(): Boolean {
    return true
  }

  private val concatAdapter: ConcatAdapter = ConcatAdapter()
  private val linksAdapter = ConsignmentRateAdapter()
  private val viewModel: ConsignmentTermsViewModel by viewModel()
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.titleText.setOnClickListener {
      dismiss()
    }
    var terms =  resources.getStringArray(R.array.consignment_tnc_titles)
    // The constructor value wins; the registry is only read when it is null.
    val countryCode = localCountryCode ?: CurrencyRegistry.countryCurrency.countryCode
    val items = if (countryCode == "ID") {
      // zip pairs each consignment_tnc_titles_id entry (shown as main text) with the default entry
      // (shown as the subtitle), and stops at the shorter array.
      resources.getStringArray(R.array.consignment_tnc_titles_id).zip(terms).withIndex().map {
        ConsignmentTnCItem(
          it.index + 1,
          it.value.first,
          it.value.second.replace("Singapore", "Indonesia"),
          it.index.let { index ->
            if (index == 4) {
              listOf(
                "here" to {
                  // context is null once the fragment is detached, so a click then does nothing.
                  context?.startActivity(
                    Intent(
                      context, GeneralTermsConditionsActivity::class.java))
                },
                "ini" to {
                  context?.startActivity(
                    Intent(
                      context, GeneralTermsConditionsActivity::class.java))
                }
              )
            } else {
              null
            }
          }
        )
      }
    } else {
      // Outside "ID", items have no subtitle and only the "here" phrase is linked.
      terms.withIndex().map {
        ConsignmentTnCItem(
          it.index + 1,
          it.value,
          null,
          it.index.let { index ->
            if (index == 4) {
              listOf("here" to {
                context?.startActivity(
                  Intent(
                    context, GeneralTermsConditionsActivity::class.java))
              })
            } else {
              null
            }
          }
        )
      }
    }

    // items is indexed 0 to 8 directly, so the arrays (and the zipped result) need at least nine
    // entries or this throws. The rate list is placed between items 3 and 4.
    concatAdapter.apply {
      addAdapter(TermsItemAdapter(items[0]))
      addAdapter(TermsItemAdapter(items[1]))
      addAdapter(TermsItemAdapter(items[2]))
      addAdapter(PlaceholderAdapter())
      addAdapter(linksAdapter)

      addAdapter(TermsItemAdapter(items[3]))
      addAdapter(TermsItemAdapter(items[4]))
      addAdapter(TermsItemAdapter(items[5]))
      addAdapter(TermsItemAdapter(items[6]))

      addAdapter(TermsItemAdapter(items[7]))
      addAdapter(TermsItemAdapter(items[8]))
    }
    binding.recyclerView.adapter = concatAdapter

    viewModel.consignmentRateResult.observe(this) {
      // A null result is shown as an empty list.
      linksAdapter.submitList(it.orEmpty())
    }
  }

}
