package com.tortalin.firstluxury.presentation.features.chat

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ui.utils.openWhatsApp
import com.tortalin.firstluxury.R

/**
 * Chat with the store's team. The team answers on WhatsApp, so this hands over to it (or says that
 * it could not) and closes.
 */
class ChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!openWhatsApp(this, getString(R.string.chat_team_phone), "")) {
            Toast.makeText(this, R.string.toast_whatsapp_failed, Toast.LENGTH_LONG).show()
        }
        finish()
    }
}
