package app.cart

// ToggleListener's branch for the selling-price form's minimum-offer box: it shows and hides
// views that no binding or layout of the tree holds (a spacer, a divider, a minimum-offer label
// and its fee calculation: viewErrorSpace, viewDivider, tvMinOffer, viewMinOfferCalculate) and
// calls AddItemFragment.onUpdate, which the built form doesn't have; the built form's own box
// listener (AddItemFragment) does its work, and nothing builds a ToggleListener of kind 3. Out of
// the build (not-built.txt); moved unchanged.
import android.widget.CompoundButton
import app.consignment.ui.AddItemFragment
import app.databinding.MinOfferBinding
import extensions.makeGone
import extensions.makeVisible

internal class ToggleListenerLibraryBranches(
    val action: Int, val data : Any, val data2 : Any
) : CompoundButton.OnCheckedChangeListener
{
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean)
    {
        when(action)
        {
            3 -> {
                val fragment = data as AddItemFragment

                val binding = data2 as MinOfferBinding

                val summary = fragment.summary

                summary.setMinOfferPrice(isChecked)

                fragment.onUpdate()

                // There is an error only while checked. It applies when the minimum offer is at
                // least the take-back price (take-back 500 with minimum 500 is an error, 499 is
                // not), or when a minimum exists with no take-back price.
                val isMinOfferPriceError = if (isChecked)
                {
                    if (summary.takeBackPrice != null && summary.minOfferPrice != null &&
                        summary.minOfferPrice!! >= summary.takeBackPrice!!
                    ) true
                    else summary.takeBackPrice == null && summary.minOfferPrice != null
                }
                else false

                with(binding)
                {
                    val itemUpdateVisibilityViews = arrayOf(
                        viewErrorSpace,
                        viewDivider,
                        tvMinOffer,
                        tilMinOffer,
                        viewMinOfferCalculate
                    )

                    if (isChecked)
                    {
                        itemUpdateVisibilityViews.forEach { it.makeVisible() }

                        if (isMinOfferPriceError)
                        {
                            tvMinOfferError.makeVisible()
                        }
                        else tvMinOfferError.makeGone()
                    }
                    else
                    {
                        itemUpdateVisibilityViews.forEach { it.makeGone() }

                        // Clearing the field when unchecked keeps a stale minimum out of the
                        // hidden input.
                        etMinOffer.setText("")
                    }
                }
            }
        }
    }

}
