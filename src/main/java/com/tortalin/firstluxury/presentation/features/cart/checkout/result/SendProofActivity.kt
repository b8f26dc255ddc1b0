package com.tortalin.firstluxury.presentation.features.cart.checkout.result

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TitleButtonBinding
import app.ui.common.BindingActivity
import app.ui.utils.WhatsAppHelper
import com.google.android.material.button.MaterialButton
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.OrderModel
import formatting.formatReceipt
import insets.WindowInsetsHelper
import org.koin.android.ext.android.inject

/**
 * How to send the proof of a bank transfer for the order in [ARGS_ORDER]: the button opens a
 * WhatsApp chat with the order's receipt number filled in, where the proof goes as a photo.
 */
class SendProofActivity : BindingActivity<TitleButtonBinding>(SendProofInflater) {
    private val whatsApp: WhatsAppHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyWindowInsets(this)
        val order = intent.getParcelableExtra<OrderModel>(ARGS_ORDER)
        val receipt = formatReceipt(order?.receiptNumber)
        binding.titleText.text = getString(R.string.send_proof_message, receipt)
        // Orders of items in Indonesia go to the Indonesian number, the others to Singapore's.
        val number = if (order?.items?.firstOrNull()?.location?.countryCode == "ID") "+62 811-0000-0000" else "+65 8000 0000"
        binding.button.setOnClickListener {
            whatsApp.sendMessage(number, getString(R.string.send_proof_whatsapp, receipt))
        }
    }

    companion object {
        const val ARGS_ORDER = "_order"
    }
}

/** Inflates activity_send_proof into a TitleButtonBinding. */
object SendProofInflater : (LayoutInflater) -> TitleButtonBinding {
    override fun invoke(inflater: LayoutInflater): TitleButtonBinding {
        val root = inflater.inflate(R.layout.activity_send_proof, null, false) as ConstraintLayout
        return TitleButtonBinding(
            root,
            root.findViewById<MaterialButton>(R.id.send_proof_button),
            root.findViewById<TextView>(R.id.send_proof_text)
        )
    }
}
