/*
 * Handles a click in one of two ways, chosen by actionType. Value 0 selects the shop tab in the
 * host's bottom navigation and does nothing when the host is not a MainActivity or its views are
 * null. Any other value opens a currency selector as a child dialog, passes the current code under
 * "_currency_code" and sends the user's choice to the fragment's applyCurrency.
 */
package app.cart

import android.os.Bundle
import android.view.View
import app.ui.utils.CurrencyRegistry
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.features.MainActivity
import com.tortalin.firstluxury.presentation.features.cart.CartFragment
import selector.CurrencySelectorFragment

class CartClickListener(
    val fragment: CartFragment, val actionType: Int
) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        when(actionType)
        {
            0 -> {
                (fragment.activity as? MainActivity)?.binding?.bottomNavigationView?.selectedItemId = R.id.navigation_shop
            }
            else -> {
                val selectedCurrencyCode = CurrencyRegistry.selectedCurrency.code
                CurrencySelectorFragment(fragment::applyCurrency)
                    .apply { arguments = Bundle().apply { putString("_currency_code", selectedCurrencyCode) } }
                    .show(fragment.childFragmentManager, CurrencySelectorFragment::class.java.simpleName)
            }
        }
    }

}
