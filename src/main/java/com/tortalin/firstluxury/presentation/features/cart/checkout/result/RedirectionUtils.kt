package com.tortalin.firstluxury.presentation.features.cart.checkout.result

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tortalin.firstluxury.R

/** Opens the pages that help with a bank transfer in the browser (or the app that takes them). */
object RedirectionUtils {

    /** The bank's own page, where an order in Indonesia can be paid. */
    fun openBCAWebPage(context: Context) = open(context, context.getString(R.string.bank_url))

    fun openTelegramPage(context: Context) = open(context, context.getString(R.string.telegram_url))

    private fun open(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
