/*
 * Click handler for EditAccountActivity. Depending on kind, it either goes back or opens the
 * currency selector dialog with the current currency preselected, reporting the choice through
 * SelectionTextChangedHandler.
 */
package app.settings

import android.os.Bundle
import android.view.View
import com.tortalin.firstluxury.presentation.features.me.settings.EditAccountActivity
import com.tortalin.firstluxury.presentation.features.me.settings.EditAccountActivity.SelectionTextChangedHandler
import selector.CurrencySelectorFragment

class EditAccountClickListener(
    private val activity: EditAccountActivity,
    private val kind: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        with(activity) {
            // kind 0 calls onBackPressedDispatcher.onBackPressed(); any other value opens the currency selector.
            when (kind) {
                0 -> {

                    onBackPressedDispatcher.onBackPressed()

                }
                else -> {

                    //Currency
                    val currencyCode = viewModel.state.value?.currency ?: "SGD"

                    // "SGD" is used only when the state has not loaded or its currency is null; a
                    // loaded user without a currency carries an empty string instead.
                    CurrencySelectorFragment(
                        SelectionTextChangedHandler(this)
                    ).apply {
                        arguments = Bundle().apply {
                            putString("_currency_code", currencyCode)
                        }
                        // The class's simple name serves as the fragment tag.
                        show(this@with.supportFragmentManager, CurrencySelectorFragment::class.java.simpleName)
                    }

                }
            }
        }
    }
}
