/*
 * Tells the user that withdrawal is unavailable and links the team text in the message to the chat
 * screen. The message and its link are set only when the "AVAILABLE_DATE" extra is a Long.
 * Otherwise the layout's own text stays.
 */
package com.tortalin.firstluxury.presentation.features.withdraw

import android.view.View
import android.content.Intent
import android.os.Bundle
import app.ui.common.BindingActivity
import app.ui.utils.ClickableSpans.applyClickableSpans
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityWithdrawUnavailableBinding
import com.tortalin.firstluxury.presentation.features.chat.ChatActivity
import extensions.configureForInsets
import extensions.setStatusBarAppearance
import java.text.SimpleDateFormat
import java.util.Locale

class WithDrawUnavailableActivity :
    BindingActivity<ActivityWithdrawUnavailableBinding>(ActivityWithdrawUnavailableBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarAppearance()

        configureForInsets()
        binding.appbar.setNavigationOnClickListener { finish() }

        (intent.extras?.get("AVAILABLE_DATE") as? Long)?.let { date ->
            binding.tvWithDrawUnavailable.text = getString(
                R.string.contact_finance_after,
                SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(date)
            )
            // SimpleDateFormat treats the Long as epoch milliseconds and formats it in the device
            // time zone, with English month names whatever the device locale. The span covers the
            // R.string.team text inside the formatted message and opens ChatActivity.
            binding.tvWithDrawUnavailable.applyClickableSpans(getString(R.string.team) to View.OnClickListener {
                startActivity(Intent(this, ChatActivity::class.java))
            })
        }
    }
}
