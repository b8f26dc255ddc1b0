/*
 * Shows one FAQ list. The FAQ_PATH argument goes to the view model, and its faq data fills the
 * adapter once the view exists. The adapter's callbacks are set when the fragment is constructed
 * and open dialogs in the child fragment manager. Expanding a row posts a scroll to that row.
 */
package app.faq

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.consignment.rates.ConsignmentRatesFragment
import app.contact.ContactFragment
import app.shipping.OverseasShippingFragment
import app.ui.common.BindingFragment
import app.filter.DividerItemDecoration
import extensions.FlowCollectors
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.FragmentFaqBinding
import com.tortalin.firstluxury.domain.model.FAQModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FaqFragment : BindingFragment<FragmentFaqBinding>(FragmentFaqBinding::inflate) {

    /**
     * The path comes from the same argument key that FaqPagerAdapter sets.
     */
    private val viewModel: FAQViewModel by viewModel {
        parametersOf(arguments?.getString("FAQ_PATH"))
    }
    private val faqAdapter = FaqAdapter().apply {
        // Posting runs the scroll later on the main thread instead of during the click, which
        // gives the row a chance to be laid out first.
        onItemExpanded = { position ->
            this@FaqFragment.binding!!.recyclerView.post(ScrollToItemRunnable(this@FaqFragment, position))
        }
        onOverseasClick = {
            val dialog = OverseasShippingFragment()
            dialog.arguments = Bundle().apply {
                putString("_country", null)
                putString("_currency", null)
                putString("_type", "oversea")
            }
            dialog.show(childFragmentManager, OverseasShippingFragment::class.java.simpleName)
        }
        onContactClick = {
            ContactFragment().show(childFragmentManager, ContactFragment::class.java.simpleName)
        }
        onHelpClick = {
            ConsignmentRatesFragment().show(childFragmentManager, ConsignmentRatesFragment::class.java.simpleName)
        }
        // Opens the same dialog as the overseas case, but local, for country ID and city "others";
        // lowercase turns "Others" into "others".
        onOthersClick = {
            val city = "Others".lowercase()
            val dialog = OverseasShippingFragment()
            dialog.arguments = Bundle().apply {
                putString("_country", "ID")
                putString("_type", "local")
                putString("_city", city)
            }
            dialog.show(childFragmentManager, OverseasShippingFragment::class.java.simpleName)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = faqAdapter
        // The divider drawable must exist, since a missing resource makes the !! throw. offer_size
        // is passed for both size arguments.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                ResourcesCompat.getDrawable(
                    binding.recyclerView.resources,
                    R.drawable.flat_divider,
                    null
                )!!,
                binding.recyclerView.resources.getDimensionPixelSize(com.tortalin.firstluxury.ui.R.dimen.offer_size),
                binding.recyclerView.resources.getDimensionPixelSize(com.tortalin.firstluxury.ui.R.dimen.offer_size)
            )
        )


        // Each value of faq is handed to bindFAQ.
        FlowCollectors.observe(this, viewModel.faq, ::bindFAQ)
    }

    private fun bindFAQ(faqs: List<FAQModel>?) {
        // A null list is skipped, so the rows already shown stay in place.
        faqs?.let {
            faqAdapter.submitList(it)
        }
    }
}
