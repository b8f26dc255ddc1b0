/*
 * Shows the registry currencies from CurrencyViewModel as rows labelled and valued by their code,
 * and ticks the one equal to the "_currency_code" argument. Picking a different row reports its
 * code through onCurrencySelected and closes the sheet.
 */
package selector

import android.os.Bundle
import android.view.View
import app.R
import app.databinding.SelectorFragmentBinding
import extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

class CurrencySelectorFragment(private val onCurrencySelected: (String) -> Unit = {}) : SelectorFragment() {

    private val viewModel: CurrencyViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding as SelectorFragmentBinding

        binding.title.text = getString(R.string.choose_currency)

        val currencyCode = arguments?.getString("_currency_code")

        observe(viewModel.currencies) { currencies ->
            currencies?.let { list ->
                val items = list.map { item ->
                    BottomSheetItem(
                        text = item.code,
                        isSelected = item.code == currencyCode,
                        value = item.code
                    )
                }

                submitItems(items.toMutableList())
            }
        }
    }

    override fun onItemSelected(item: BottomSheetItem) {
        val currentCurrency = arguments?.getString("_currency_code")
        // Choosing the currency that is already current does nothing: no callback fires and the
        // sheet stays open. For example, tapping the ticked row, whose code equals the argument,
        // leaves the sheet as it is.
        if (item.value != currentCurrency) {
            onCurrencySelected(item.value)
            dismiss()
        }
    }
}
