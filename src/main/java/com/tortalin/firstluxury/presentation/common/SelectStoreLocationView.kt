/*
 * Card with a country field and a currency field separated by a divider, where each field passes
 * taps to an optional callback. The constructor inflates the layout, looks up the three children
 * into the binding and rounds the card's corners. The country and currency properties read and
 * write the text views directly, so the views are the only store of those values. setShowCountry
 * toggles the country field and its divider together.
 */
package com.tortalin.firstluxury.presentation.common

import app.databinding.ImagePairRowBinding
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import views.ViewLookup
import com.tortalin.firstluxury.R

class SelectStoreLocationView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

  @JvmField
  val binding: ImagePairRowBinding

  companion object {
    private const val DEFAULT_VALUE: Int = 0
  }

  var onCountryClicked: (() -> Unit)? = null
  var onCurrencyClicked: (() -> Unit)? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.view_select_store_location, this)
    val divider = ViewLookup.findChildViewById(this, R.id.select_store_divider)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.select_store_divider))
    val tvCountry = ViewLookup.findChildViewById(this, R.id.select_store_country) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.select_store_country))
    val currencyView = ViewLookup.findChildViewById(this, R.id.select_store_currency) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.select_store_currency))
    binding = ImagePairRowBinding(this, divider, tvCountry, currencyView, 5)

    // Converts 100 dp to pixels with the system density; for example, density 3.0 gives 300f.
    radius = 100f * Resources.getSystem().displayMetrics.density

    // A tap does nothing while the matching callback is null.
    binding.tvCountry.setOnClickListener  {
      onCountryClicked?.invoke()
    }
    (binding.secondImage as TextView).setOnClickListener {
      onCurrencyClicked?.invoke()
    }
  }

  var country: String
    get() = binding.tvCountry.text.toString()
    set(country) {
    binding.tvCountry.text = country
  }

  var currency: String
    get() = (binding.secondImage as TextView).text.toString()
    set(currency) {
    (binding.secondImage as TextView).text = currency
  }

  fun setShowCountry(isVisible: Boolean) {
    // Hiding sets GONE, so neither view keeps its space, and the divider is switched along with
    // the country field.
    binding.tvCountry.isVisible =isVisible
    binding.divider.isVisible = isVisible
  }
}
