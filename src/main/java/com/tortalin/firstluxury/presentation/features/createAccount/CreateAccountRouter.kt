package com.tortalin.firstluxury.presentation.features.createAccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.createaccount.ResendActiveEmailCoroutine
import app.database.AuthTokenStore
import com.tortalin.firstluxury.presentation.features.login.LoginActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import selector.CountrySelectorFragment

const val COUNTRY_SELECT_DIALOG = "country_select_dialog"
const val COUNTRY_SELECT_REQUEST = "country_select_request"
const val TERMS_URL = "terms_url"
const val SIGN_IN = "sign_in"
const val ACTIVATE_ACCOUNT = "activate_account"

/** The screen that the done screen's button opens: a fresh account form. */
typealias SignUpActivity = CreateAccountActivity

/** Where the create-account screen leads: the country picker, the terms, sign-in, activation. */
class CreateAccountRouter(private val activity: CreateAccountActivity) {

    fun navigateTo(destination: String, requestKey: String? = null, singleTop: Boolean = false) {
        when (destination) {
            COUNTRY_SELECT_DIALOG -> {
                val viewModel = activity.viewModel
                val selector = CountrySelectorFragment { viewModel.countryData.value = it }
                selector.arguments = Bundle().apply {
                    putBoolean("_ship_only", false)
                    putString("_country", viewModel.countryData.value?.code ?: "SG")
                }
                selector.show(activity.supportFragmentManager, requestKey)
            }
            // The policy page that the start-up config names.
            TERMS_URL -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.get<AuthTokenStore>().getUrl())))
            SIGN_IN -> activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
                if (singleTop) flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
            // The account waits for activation: send its e-mail again and show the done screen.
            ACTIVATE_ACCOUNT -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch { ResendActiveEmailCoroutine(viewModel).run() }
                activity.startActivity(Intent(activity, CreateAccountDoneActivity::class.java).putExtra("EMAIL", viewModel.email))
            }
        }
    }
}

val CreateAccountActivity.router: CreateAccountRouter get() = CreateAccountRouter(this)
