package app.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a WhatsApp chat with [phone], the text prefilled with [message]. False when WhatsApp is
 * not installed.
 */
fun openWhatsApp(context: Context, phone: String, message: String): Boolean {
    val number = phone.filter { it.isDigit() }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$number&text=${Uri.encode(message)}"))
        .setPackage("com.whatsapp")
    return try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
