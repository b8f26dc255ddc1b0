/*
 * Hosts the bottom-navigation shell and routes notification and link intents to feature screens.
 * On create it observes the view model's user result. Success, or any failure other than a network
 * error, a timeout or a non-guest session expiry, inflates the navigation graph and bottom menu
 * and then handles the launch intent. Network failures show a retry panel, and session expiry
 * shows a blocking dialog. Apart from that, it may request notification permission or show a
 * reminder, depending on API level and isSyncDue. Deep links reach handleDeepLink as a type
 * string, and most types must first pass checkUserOwnership before a screen starts.
 */
package com.tortalin.firstluxury.presentation.features

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController
import clicks.FabClickListener
import com.tortalin.firstluxury.R
import app.databinding.ActivityMainBinding
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.domain.model.NotificationModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.domain.model.UserModel
import com.tortalin.firstluxury.presentation.features.cart.checkout.result.BankTransferInstructionActivity
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.tortalin.firstluxury.presentation.features.login.LoginActivity
import com.tortalin.firstluxury.presentation.features.login.ResetPasswordActivity
import com.tortalin.firstluxury.presentation.features.me.listing.ListingOfferActivity
import com.tortalin.firstluxury.presentation.features.me.listing.MyListingActivity
import com.tortalin.firstluxury.presentation.features.me.listing.SoldItemActivity
import com.tortalin.firstluxury.presentation.features.me.offer.MyOfferActivity
import com.tortalin.firstluxury.presentation.features.me.purchase.MyPurchaseActivity
import com.tortalin.firstluxury.presentation.features.me.purchase.ReceiptActivity
import com.tortalin.firstluxury.presentation.features.search.SearchResultActivity
import app.ui.common.AlertDialogFragment
import app.ui.common.BindingActivity
import extensions.gone
import extensions.observe
import extensions.visible
import app.api.ApiFailure
import app.handlers.ActionClickListener
import app.handlers.CartViewModel
import app.handlers.DoubleBackExitLambda
import app.handlers.NotificationReminderLambda
import app.handlers.ActionClickListener as RetryClickListener
import ktx.findNavController
import logging.Logger
import app.callbacks.MultiCallback as NavigationItemSelectedHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.tortalin.android.core.domain.base.entity.Result
import app.ui.utils.FailureHandler
import utils.getLongQueryParameter
import app.ui.utils.startActivityAndMaybeFinish
import com.tortalin.firstluxury.presentation.features.RedirectToWelcome as SessionExpiredClickListener

/**
 * Navigation is built lazily: nothing in the graph or bottom menu exists until itemsLive delivers
 * a result that leads to setupNavigation.
 */
class MainActivity : BindingActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    val viewModel: CartViewModel by viewModel()
    private val failureHandler: FailureHandler by inject()
    /**
     * Assigned only in setupNavigation, so reading it before the user result arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty bundle, passed to setGraph as the start destination's arguments.
        val b = Bundle()
        observe(viewModel.itemsLive) {
            when (it) {
                is Result.Loading -> {
                }

                is Result.Success -> setupNavigation(b)

                is Result.Failure -> {
                    // Network errors and socket timeouts show the error panel instead of
                    // navigation; its retry button is wired below.
                    if (it is ApiFailure.NetworkError || it is ApiFailure.SocketTimeout) {
                        Logger.e("Main NetworkFailure.NetworkError")
                        binding.layoutError.viewContainer.visible()
                        binding.layoutError.tvMessage.text = getString(R.string.network_error_message)
                    } else if (!viewModel.isGuest && it is ApiFailure.SessionExpired) {
                        val title = getString(R.string.main_session_expired_title)
                        val message = getString(R.string.main_session_expired_message)
                        val positiveButton = getString(R.string.main_session_expired_button)
                        AlertDialogFragment().apply {
                            arguments = bundleOf("TITLE" to title, "MESSAGE" to message).apply {
                                putString("POS_BUTTON", positiveButton)
                                // Not cancelable, so the only way out is the positive button,
                                // which goes through SessionExpiredClickListener.
                                putBoolean("CANCELABLE", false)
                                putString("POS_STYLE", "NORMAL")
                            }
                            positiveListener = SessionExpiredClickListener(this@MainActivity)
                            negativeListener = null
                        }.show(supportFragmentManager)
                    } else {
                        setupNavigation(b)
                    }
                }
            }
        }

        // Observed without a handler so the source stays active
        observe(viewModel.priceLive) { }
        // Cleared on every create, before any navigation exists.
        viewModel.pending.value = null
        binding.layoutError.btnRetry.setOnClickListener(RetryClickListener(this, 0))

        // From API 33 notifications need the POST_NOTIFICATIONS runtime permission, so that path
        // asks for it; older versions can only check whether notifications are enabled.
        if (Build.VERSION.SDK_INT >= TIRAMISU) {
            if (viewModel.isSyncDue()) {
                val currentTimeMillis = System.currentTimeMillis()
                val perms = arrayOf(POST_NOTIFICATIONS)
                val doubleBackExitListener = DoubleBackExitLambda(currentTimeMillis, this)
                val notificationReminderLambda = NotificationReminderLambda(this)
                // Keeps only permissions not yet granted; with a single entry the array is either
                // empty or holds POST_NOTIFICATIONS.
                val permissions2 = perms.filter { ContextCompat.checkSelfPermission(this, it) != PERMISSION_GRANTED }
                    .toTypedArray()
                if (permissions2.isEmpty()) {
                    // Already granted: the listener is invoked directly with true and no request
                    // is made.
                    doubleBackExitListener(true)
                } else {
                    // When the system says a rationale is due, notificationReminderLambda gets the
                    // permission instead of a request being made.
                    if (shouldShowRequestPermissionRationale(permissions2.first())) {
                        notificationReminderLambda(permissions2.first())
                    } else {
                        // Set before requestPermissions with request code 0.
                        permissionCallback = doubleBackExitListener
                        requestPermissions(permissions2, 0)
                    }
                }

                // Recorded in all three branches above, including when permission was already
                // granted.
                viewModel.prefs.markReminderShown(System.currentTimeMillis())
            }
        } else if (viewModel.isSyncDue() && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            createDialogBuilder().apply {
                positiveButton = getString(R.string.main_reminder_allow)
                positiveListener = ActionClickListener(this@MainActivity, 0)
                negativeButton = getString(R.string.main_reminder_not_now)
                negativeListener = null
            }.build().show(supportFragmentManager, "Notification_Reminder")
            viewModel.prefs.markReminderShown(System.currentTimeMillis())
        }
    }

    /**
     * Called from the itemsLive observer, possibly more than once, and it handles the activity's
     * current intent at its end.
     */
    fun setupNavigation(r: Bundle) {
        // Hides the error panel in case a previous network failure showed it.
        binding.layoutError.viewContainer.gone()
        navController = findNavController()
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.mobile_navigation),
            r
        )

        binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu)

        binding.bottomNavigationView.setupWithNavController(navController)

        // Replaces the item-selected listener installed by setupWithNavController
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(NavigationItemSelectedHandler(this, 11))

        // Chooses the starting tab from the SELECT_TAB string extra; a missing or unknown value
        // keeps the menu's default selection.
        when (intent.extras?.get("SELECT_TAB") as? String) {

            "SELECTED_SHOP" -> {
                binding.bottomNavigationView.selectedItemId = R.id.navigation_shop
            }

            "SELECTED_CART" -> {
                binding.bottomNavigationView.selectedItemId = R.id.navigation_cart
            }

            "SELECTED_ME" -> {
                selectMeTab()
            }

            "SELECTED_CONSIGN" -> {
                binding.bottomNavigationView.selectedItemId = R.id.navigation_consign
            }
        }
        // Deep links in the launch intent are only acted on here, after navigation exists, so they
        // wait for the user result.
        handleIntent(intent)

        binding.fab.setOnClickListener(FabClickListener(this, 22))
    }

    /**
     * Presets only the reminder title and message; callers add the buttons and build it.
     */
    fun createDialogBuilder(): AlertDialogFragment.Builder =
        AlertDialogFragment.Builder().apply {
            title = getString(R.string.main_reminder_title)
            message = getString(R.string.main_reminder_message)
        }

    fun selectMeTab() {
        binding.bottomNavigationView.selectedItemId = R.id.navigation_me
    }

    fun handleIntent(intent: Intent?) {
        // On API 33+ the typed getParcelableExtra is used. Older versions use the untyped call
        // with a safe cast, so a parcelable of another type yields null and is ignored.
        val notification = when {
            intent == null -> null
            Build.VERSION.SDK_INT >= TIRAMISU -> intent.getParcelableExtra("push_data", NotificationModel::class.java)
            else -> intent.getParcelableExtra<Parcelable>("push_data") as? NotificationModel
        }
        notification?.let {
            // A push payload supplies its own type, which is used as-is for routing.
            val uri = Uri.parse(it.deepLink)
            handleDeepLink(uri, it.type)
        }
        intent?.data?.let { data ->
            val deepLink = if (data.scheme?.startsWith("http") == true) data.pathSegments.getOrNull(1) ?: "unknown"
            else data.host ?: "unknown"
            handleDeepLink(data, deepLink)
        }
    }

    /**
     * The type string picks the target. Only "deals", "reset_password" and "share" skip
     * checkUserOwnership, and unknown types do nothing.
     */
    fun handleDeepLink(uri: Uri, type: String) {
        Logger.d("handleAppLinks: uri=$uri\ntype=$type")
        when (type) {
            "deals" -> {
                binding.bottomNavigationView.selectedItemId = R.id.navigation_shop
                startActivityAndMaybeFinish(
                    SearchResultActivity::class,
                    params = mapOf(
                        "hq" to "deal=true",
                        "ht" to getString(R.string.main_deals_title)
                    )
                )
            }

            "pending_item",
            "published_item",
            "rejected_item" -> {
                // An early return leaves the current screen unchanged; a guest will have been sent
                // to login.
                if (!checkUserOwnership(uri)) return
                selectMeTab()

                // Maps the link type to a listing tab, with pending as the fallback for
                // "pending_item".
                val tab = when(type) {
                    "published_item" -> ListingType.PUBLISHED
                    "rejected_item" -> ListingType.REJECTED
                    else -> ListingType.PENDING
                }.term
                // The item id is added only when the query yields a Long; the listing still opens
                // on the chosen tab without it.
                val id = uri.getLongQueryParameter("consignment_item_id")
                startActivity(Intent(this, MyListingActivity::class.java).apply {
                    putExtra("tab", tab)
                    id?.let { id ->  putExtra("item_id", id) }
                })
            }

            "accepted_offer" -> {
                if (!checkUserOwnership(uri)) return
                // Without an inventory_id nothing opens and the tab is not changed.
                val id = uri.getLongQueryParameter("inventory_id")
                id?.let { id ->
                    startActivity(Intent(this, PublishItemDetailsActivity::class.java).apply {
                        putExtra("ITEM_ID", id)
                    })
                }
            }

            "new_offer" -> {
                if (!checkUserOwnership(uri)) return
                val id = uri.getLongQueryParameter("inventory_id")

                // Here the Me tab is selected only when an inventory id is present.
                id?.let {  inventoryId ->
                    selectMeTab()
                    startActivity(Intent(this, ListingOfferActivity::class.java).apply {
                        putExtra("PUBLISH_ITEM_ID", inventoryId)
                    })
                }
            }

            "rejected_offer" -> {
                if (!checkUserOwnership(uri)) return
                // Opens on the rejected-offer status and does not change the bottom tab.
                startActivity(Intent(this, MyOfferActivity::class.java).apply {
                    putExtra("OFFER_STATUS", OfferStatus.REJECTED.term)
                    uri.getLongQueryParameter("inventory_id")?.let {
                        putExtra("inventory_id", it)
                    }
                })
            }

            "pending_purchase",
            "received_purchase" -> {
                if (!checkUserOwnership(uri)) return
                selectMeTab()
                // "pending_purchase" maps to tab 0 and "received_purchase" to tab 1.
                val tabIndex = when (type) {
                    "pending_purchase" -> 0
                    else -> 1
                }

                val id = uri.getLongQueryParameter("order_id")
                startActivity(Intent(this, MyPurchaseActivity::class.java).apply {
                    putExtra("tab_index", tabIndex)
                    id?.let { orderId ->
                        putExtra("order_id", orderId)
                    }
                })
            }

            "sold_item" -> {
                if (!checkUserOwnership(uri)) return
                selectMeTab()
                val id = uri.getLongQueryParameter("consignment_item_id")
                startActivity(Intent(this, SoldItemActivity::class.java).apply {
                    id?.let { itemId ->
                        putExtra("item_id", itemId)
                    }
                })
            }

            "payment" -> {
                if (!checkUserOwnership(uri)) return
                // A missing result parameter does nothing; "success" opens the receipt only when
                // order_id is present.
                uri.getQueryParameter("result")?.let { r ->
                    when (r) {
                        "success" -> {
                            uri.getLongQueryParameter("order_id")?.let { orderId ->
                                startActivity(Intent(this, ReceiptActivity::class.java).apply {
                                    putExtra("order_id", orderId)
                                })
                            }
                        }

                        else -> {
                            // Any result other than "success", such as "failed", switches to the
                            // cart tab.
                            binding.bottomNavigationView.selectedItemId = R.id.navigation_cart
                        }
                    }
                }
            }

            "bank_transfer" -> {
                if (!checkUserOwnership(uri)) return

                uri.getLongQueryParameter("order_id")?.let { orderId ->
                    startActivity(Intent(this, BankTransferInstructionActivity::class.java).apply {
                        // Passed under the key "_order_id", unlike the other order extras.
                        putExtra("_order_id", orderId)
                    })
                }
            }

            "reset_password" -> {
                // This needs no signed-in user. MainActivity finishes only when a token is
                // present, so a link without one leaves it open.
                uri.getQueryParameter("token")?.let { token ->
                    startActivity(Intent(this, ResetPasswordActivity::class.java).apply {
                        putExtra("token", token)
                    })
                    finish()
                }
            }

            "share" -> {
                // Opens the same details screen as "accepted_offer", but without the ownership
                // check.
                val id = uri.getLongQueryParameter("inventory_id")

                id?.let {
                    startActivity(Intent(this, PublishItemDetailsActivity::class.java).apply {
                        putExtra("ITEM_ID", it)
                    })
                }
            }
            else -> {}
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // New intents are handled at once rather than through setupNavigation, so this does not
        // wait for the user result.
        handleIntent(intent)
    }

    /**
     * Returns true only when a signed-in user's id equals the link's user_id. For example, user 42
     * with user_id=42 passes, while user_id=7 or no user_id shows the other-account dialog and
     * returns false.
     */
    fun checkUserOwnership(uri: Uri): Boolean {
        val userId = uri.getLongQueryParameter("user_id")

        // Null before the user result has loaded, which makes the check fail with the dialog.
        val user: UserModel? = viewModel.itemsLive.value?.value

        // For a guest, the whole task is cleared and login opens; the link is dropped
        // rather than retried afterwards.
        if (viewModel.isGuest) {
            // finishAffinity closes this activity and those below it in the task before login
            // starts.
            finishAffinity()
            Intent(this@MainActivity, LoginActivity::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(this)
                return false
            }
        }

        // If the user or its id is null the comparison is skipped and the dialog follows.
        user?.id?.let {
            if (it == userId) return true
        }

        val title = getString(R.string.main_other_account_title)
        val message = getString(R.string.main_other_account_message)
        val positiveButton = getString(R.string.main_other_account_button)
        AlertDialogFragment().apply {
            arguments = bundleOf("TITLE" to title, "MESSAGE" to message).apply {
                putString("POS_BUTTON", positiveButton)
                putBoolean("CANCELABLE", false)
                putString("POS_STYLE", "NORMAL")
            }
            // Both listeners are null, so the non-cancelable dialog's button only dismisses it and
            // no screen opens.
            positiveListener = null
            negativeListener = null
        }.show(supportFragmentManager)

        return false
    }

    /** The sign-in reminder's button: a guest goes to the welcome screen to sign in. */
    fun onSignInFromDummy() = SessionExpiredClickListener(this).invoke()
}
