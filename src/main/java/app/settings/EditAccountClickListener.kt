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
            // kind 0 calls a().c(); any other value opens the currency selector.
            when (kind) {
                0 -> {

                    a().c()

                }
                else -> {

                    //Currency
                    val currencyCode = viewModel.state.d()?.currency ?: "SGD"

                    CurrencySelectorFragment(
                        SelectionTextChangedHandler(this)
                    ).apply {
                        Z(Bundle().apply {
                            // SGD is used only when the state or its currency is null; an empty
                            // loaded currency is passed on as empty.
                            putString("_currency_code", currencyCode)
                        })
                        l0(this@with.x(), CurrencySelectorFragment::class.java.simpleName)
                    }

                }
            }
        }
    }
}
