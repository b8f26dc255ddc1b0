/*
 * Builds the checkout-failure binding by hand. It inflates the layout, looks up each required view
 * by ID and fails fast with a NullPointerException naming the missing resource, then wraps the
 * root and the kept views. The object itself is the (LayoutInflater) -> binding function handed to
 * CheckoutFailedActivity's base class.
 */
package com.tortalin.firstluxury.presentation.features.cart.checkout.result

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityCheckoutFailedBinding
import com.google.android.material.button.MaterialButton

object CheckoutFailedInflater : (LayoutInflater) -> ActivityCheckoutFailedBinding {

    override fun invoke(inflater: LayoutInflater): ActivityCheckoutFailedBinding {
        // With no parent and attachToRoot false, the returned view is the layout's own root, not
        // attached to any parent.
        val rootView = inflater.inflate(R.layout.activity_checkout_failed, null as ViewGroup?, false)

        val button = rootView.findViewById<MaterialButton?>(R.id.button)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.button)}")

        // The container is required by the layout but not kept in the binding
        rootView.findViewById<FrameLayout?>(R.id.container)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.container)}")

        val titleText = rootView.findViewById<TextView?>(R.id.title_text)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.title_text)}")

        val priceText = rootView.findViewById<TextView?>(R.id.price_text)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.price_text)}")

        // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
        return ActivityCheckoutFailedBinding(rootView as ConstraintLayout, button, titleText, priceText)
    }
}
