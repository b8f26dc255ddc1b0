/*
 * Builds the consignment-success binding by hand for ConsignmentSuccessActivity. It inflates the
 * layout with no parent and requires consignment_button, container and consignment_id_text,
 * throwing a NullPointerException that names any missing one, then returns the kept views with the
 * root.
 */
package com.tortalin.firstluxury.presentation.features.consignment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityConsignmentSuccessBinding
import com.google.android.material.button.MaterialButton

object ConsignmentSuccessInflater : (LayoutInflater) -> ActivityConsignmentSuccessBinding {

    override fun invoke(inflater: LayoutInflater): ActivityConsignmentSuccessBinding {
        val rootView = inflater.inflate(R.layout.activity_consignment_success, null as ViewGroup?, false)

        val button = rootView.findViewById<MaterialButton?>(R.id.consignment_button)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.consignment_button)}")

        // The container is required by the layout but not kept in the binding
        rootView.findViewById<FrameLayout?>(R.id.container)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.container)}")

        // Mapped to the binding's titleText, which ConsignmentSuccessActivity fills with the
        // consignment's idDisplay.
        val titleText = rootView.findViewById<TextView?>(R.id.consignment_id_text)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.consignment_id_text)}")

        // Throws ClassCastException if the root is not a ConstraintLayout; the argument order must
        // match the binding's constructor.
        return ActivityConsignmentSuccessBinding(rootView as ConstraintLayout, button, titleText)
    }
}
