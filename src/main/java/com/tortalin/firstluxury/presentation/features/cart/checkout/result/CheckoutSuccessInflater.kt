/*
 * Builds the checkout-success binding by hand for CheckoutSuccessActivity. It inflates the layout
 * with no parent and requires the success_button, container and receipt_text views, throwing a
 * NullPointerException that names any missing one, then returns them with the root.
 */
package com.tortalin.firstluxury.presentation.features.cart.checkout.result

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityCheckoutSuccessBinding
import com.google.android.material.button.MaterialButton

object CheckoutSuccessInflater : (LayoutInflater) -> ActivityCheckoutSuccessBinding {

    override fun invoke(inflater: LayoutInflater): ActivityCheckoutSuccessBinding {
        val rootView = inflater.inflate(R.layout.activity_checkout_success, null as ViewGroup?, false)

        // The binding's button field maps to the success_button ID, and titleText below maps to
        // receipt_text, so activity code using binding.button and binding.titleText touches these
        // views.
        val button = rootView.findViewById<MaterialButton?>(R.id.success_button)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.success_button)}")

        // The container is required by the layout but not kept in the binding
        rootView.findViewById<FrameLayout?>(R.id.container)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.container)}")

        val titleText = rootView.findViewById<TextView?>(R.id.receipt_text)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.receipt_text)}")

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return ActivityCheckoutSuccessBinding(rootView as ConstraintLayout, button, titleText)
    }
}
