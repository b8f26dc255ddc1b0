/*
 * Observer callback for the published-item details screen whose type picks the target: 0 toggles
 * the appointment row, 1 writes the price text, and any other value replaces the details list.
 */
package app.publish

import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.Price
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import j4.CurrencyUtils
import formatting.PriceFormatter

class DetailsUpdateLambda(
    private val activity: PublishItemDetailsActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        val a = activity
        when (type) {
            0 -> {
                val adapter = a.appointmentAdapter
                // Null counts as false, which makes the appointment adapter report zero items.
                adapter.showing = param as Boolean? == true
                adapter.notifyDataSetChanged()
            }
            1 -> {
                (param as Price?)?.let {
                    a.binding.tvPrice.text =
                        if (it.currency == it.preferredCurrency) {
                            a.getString(
                                R.string.home_price,
                                PriceFormatter.format(
                                    CurrencyUtils.toDisplayCurrency(it.currency),
                                    it.price
                                )
                            )
                        } else {
                            a.getString(
                                R.string.converted_currency_price,
                                PriceFormatter.format(
                                    CurrencyUtils.toDisplayCurrency(
                                        it.preferredCurrency
                                    ),
                                    it.preferredPrice
                                ),
                                PriceFormatter.format(
                                    CurrencyUtils.toDisplayCurrency(it.currency),
                                    it.price
                                )
                            )
                        }
                }
            }
            else -> {
                // A null list becomes empty; the cast to List<Nothing> is unchecked, so element
                // types are not verified here.
                a.detailsAdapter.items = param as List<Nothing>? ?: emptyList()
            }
        }
    }
}
