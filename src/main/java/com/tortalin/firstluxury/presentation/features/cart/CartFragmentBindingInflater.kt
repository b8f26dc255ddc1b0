/*
 * Builds FragmentCartBinding by hand from the fragment_cart layout. It inflates without a parent,
 * then looks up every required view by id. If one is missing it throws a NullPointerException
 * naming that id's resource name, so a layout mismatch fails at inflation. The views found are
 * passed to the binding constructor in its parameter order. The header is a nested
 * TitleSubtitleBinding built from the view with id cart, and its title and subtitle are searched
 * only inside that view.
 */
package com.tortalin.firstluxury.presentation.features.cart

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.presentation.common.BubbleTooltipsView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import databinding.FragmentCartBinding
import app.databinding.TitleSubtitleBinding

/**
 * As an object implementing the function type it holds no state, and can be passed where a
 * (LayoutInflater) -> FragmentCartBinding is expected, as CartFragment's constructor does.
 */
object CartFragmentBindingInflater : (LayoutInflater) -> FragmentCartBinding {
    override fun invoke(inflater: LayoutInflater): FragmentCartBinding {
        // With no parent and attachToRoot false, the root's layout_ attributes are not applied
        // here; attaching the view is left to the caller.
        val rootView = inflater.inflate(R.layout.fragment_cart, null, false)
        // getResourceName gives the full name in package:id/entry form, so the message says which
        // id is missing.
        val checkout = rootView.findViewById<MaterialButton>(R.id.btn_checkout)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_checkout))
        val action = rootView.findViewById<MaterialButton>(R.id.action)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.action))
        // Found before its children, because title and subtitle are looked up inside this view;
        // views with the same ids elsewhere in the layout are not used.
        val cart = rootView.findViewById<View>(R.id.cart)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cart))
        val title = cart.findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + cart.resources.getResourceName(R.id.title))
        val subtitle = cart.findViewById<TextView>(R.id.subtitle)
            ?: throw NullPointerException("Missing required view with ID: " + cart.resources.getResourceName(R.id.subtitle))
        // The cast throws ClassCastException if the view with id cart is not a ConstraintLayout.
        val header = TitleSubtitleBinding(cart as ConstraintLayout, title, subtitle)
        val groupEstimatedPrice = rootView.findViewById<Group>(R.id.group_estimated_price)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.group_estimated_price))
        val infoButton = rootView.findViewById<ImageView>(R.id.info_button)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.info_button))
        val progressCart = rootView.findViewById<ProgressBar>(R.id.progress_cart)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progress_cart))
        val progressSubtotal = rootView.findViewById<CircularProgressIndicator>(R.id.progress_subtotal)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progress_subtotal))
        val recyclerCart = rootView.findViewById<RecyclerView>(R.id.recycler_cart)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recycler_cart))
        val swipeRefresh = rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.swipe_refresh))
        val tooltip = rootView.findViewById<BubbleTooltipsView>(R.id.tooltip)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tooltip))
        val tvErrorDifferenceCountries = rootView.findViewById<TextView>(R.id.tv_error_difference_countries)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_error_difference_countries))
        val estimatedPrice = rootView.findViewById<TextView>(R.id.estimated_price)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.estimated_price))
        val tvPriceChange = rootView.findViewById<TextView>(R.id.tv_price_change)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_price_change))
        val tvSubTotal = rootView.findViewById<MaterialTextView>(R.id.tv_sub_total)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_sub_total))
        // Required by the layout but not kept in the binding
        rootView.findViewById<MaterialTextView>(R.id.tv_promo_title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_promo_title))
        // Like tv_promo_title, this check only fails inflation when the view is missing; the
        // result is dropped.
        rootView.findViewById<TextView>(R.id.tv_cart_title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_cart_title))
        val viewCartCheckout = rootView.findViewById<FrameLayout>(R.id.view_cart_checkout)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_cart_checkout))
        val viewEmpty = rootView.findViewById<LinearLayout>(R.id.view_empty)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.view_empty))

        // The arguments are positional and must follow the constructor's order, with the header
        // fourth. The root cast requires the layout's top view to be a ConstraintLayout.
        return FragmentCartBinding(
            rootView as ConstraintLayout,
            checkout,
            action,
            header,
            groupEstimatedPrice,
            infoButton,
            progressCart,
            progressSubtotal,
            recyclerCart,
            swipeRefresh,
            tooltip,
            tvErrorDifferenceCountries,
            estimatedPrice,
            tvPriceChange,
            tvSubTotal,
            viewCartCheckout,
            viewEmpty
        )
    }
}
