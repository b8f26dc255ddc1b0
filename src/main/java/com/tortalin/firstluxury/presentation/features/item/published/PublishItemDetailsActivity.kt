/*
 * Shows one published inventory item with its booking section and related items, plus the cart,
 * offer, share and viewing-appointment actions. onCreate stacks three adapters into one list,
 * subscribes a set of shared observer objects to the view model's flows, and wires the buttons.
 * Those observers call back into the public members and companion helpers here, which read the
 * activity's view model and binding directly. The item id handed to the view model comes from the
 * launching intent, either a whole item under "ITEM" or a bare id under "ITEM_ID". Each onResume
 * resets the cart and appointment triggers so both are reloaded.
 */
package com.tortalin.firstluxury.presentation.features.item.published

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.ConcatAdapter
import appointment.view.ViewAppointmentFragment
import app.ui.common.BindingActivity
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.databinding.ActivityPublishItemDetailsBinding
import com.tortalin.firstluxury.domain.model.CartModel
import com.tortalin.firstluxury.domain.model.OfferModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.search.SearchResultActivity
import com.tortalin.firstluxury.presentation.features.welcome.WelcomeActivity
import app.consignment.ui.DiscardDialogFragment
import extensions.FlowCollectors
import views.ViewVisibility
import insets.WindowInsetsHelper
import helpers.BundleHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.publish.AppointmentAdapter
import app.publish.DetailsClickListener
import publish.AppointmentCallback
import publish.AppointmentResultObserver
import app.publish.LoadingButtonObserver as CartItemResultObserver
import app.publish.ButtonStateObserver as CartResultObserver
import publish.EditStateObserver
import publish.ItemActionsObserver
import app.publish.ActionClickListener as ItemDetailsClickListener
import app.publish.DetailsUpdateLambda as ItemDetailsObserver
import publish.LatestOfferObserver
import app.publish.OffersStateObserver as OffersResultObserver
import app.publish.PublishItemDetailsViewModel
import app.publish.DetailsStateObserver as PublishItemResultObserver
import publish.PublishItemsAdapter
import app.publish.ItemsStateObserver as PublishItemsObserver
import app.publish.IgnoreResultFunction as UserInfoObserver
import app.shipping.OverseasShippingFragment
import app.ui.utils.CurrencyRegistry
import app.ui.utils.FailureHandler
import app.ui.utils.shareInventoryItem
import app.ui.utils.startActivityAndMaybeFinish

class PublishItemDetailsActivity : BindingActivity<ActivityPublishItemDetailsBinding>(
    ActivityPublishItemDetailsBinding::inflate
), DiscardDialogFragment.OnOptionSelectedListener {

    /**
     * The helpers take the activity itself as a parameter and work on its view model and binding,
     * so code holding only an activity reference can call them.
     */
    companion object {
        @JvmStatic
        fun newIntent(context: Context, item: PublishItemModel): Intent = IntentBuilder.createIntent(context, item)

        @JvmStatic
        fun updateCartAction(
            context: PublishItemDetailsActivity,
            cart: CartModel?
        ) {
            if (cart != null) {
                // The action shows only when this item's inventory id is among the cart lines. For
                // example, cart ids [5, 9] with inventoryId 9 show "go to cart", while [5] or a
                // null cart hide it.
                val hasItem = cart.items.map { it.inventoryId }.contains(context.viewModel.inventoryId)
                if (hasItem) {
                    context.binding.viewGoCartText.text = context.getString(R.string.go_to_cart)
                    ViewVisibility.show(context.binding.viewGoCartAction)
                } else {
                    ViewVisibility.hide(context.binding.viewGoCartAction)
                }
            } else {
                ViewVisibility.hide(context.binding.viewGoCartAction)
            }
        }

        @JvmStatic
        fun updateOfferMessage(
            context: PublishItemDetailsActivity,
            offers: List<OfferModel>
        ) {
            // A pending offer outranks an accepted one. If both exist, only the first pending
            // offer, in list order, drives the price update.
            val pendingOffers = offers.filter {
                it.status == OfferStatus.PENDING
            }
            val acceptedOffers = offers.filter {
                it.status == OfferStatus.ACCEPTED
            }

            if (pendingOffers.isNotEmpty()) {
                val offer = pendingOffers.first()
                context.viewModel.updatePriceWithCurrency(offer)
                ViewVisibility.show(context.binding.viewMessage)
                // The message and the cart action share space, so a pending offer hides the cart
                // action even if updateCartAction showed it.
                ViewVisibility.hide(context.binding.viewGoCartAction)
            } else if (acceptedOffers.isNotEmpty()) {
                context.binding.viewGoCartText.text = context.getString(R.string.pay_dialog_accepted_offer)
                ViewVisibility.show(context.binding.viewGoCartAction)
                ViewVisibility.hide(context.binding.viewMessage)
            } else {
                // With no pending or accepted offer only the message is hidden, and the cart
                // action keeps whatever updateCartAction last set. Whichever helper runs last
                // therefore decides that view.
                ViewVisibility.hide(context.binding.viewMessage)
            }
        }

    }

    /**
     * This holds Koin's Lazy, so the handler is resolved only when its value is first read.
     */
    val failureHandlerFactory = inject<FailureHandler>()

    /**
     * The parameter block runs on first access to viewModel. A present "ITEM" extra that is not a
     * PublishItemModel makes item!! throw. Without "ITEM", a missing or non-Long "ITEM_ID" passes
     * null as the id.
     */
    val viewModel by viewModel<PublishItemDetailsViewModel> {
        parametersOf(
            if (intent.hasExtra("ITEM")) {
                val item = intent.extras?.get("ITEM") as? PublishItemModel
                item!!.id
            } else {
                intent.extras?.get("ITEM_ID") as? Long
            }
        )
    }

    /**
     * Sections appear in the order they are added in onCreate: details first, then the appointment
     * section, then related items.
     */
    private val adapter = ConcatAdapter()

    lateinit var detailsAdapter: PublishedItemAdapter

    lateinit var appointmentAdapter: AppointmentAdapter

    /**
     * Built at field initialisation because it only needs method references to this instance,
     * unlike the two lateinit adapters created in onCreate.
     */
    private val itemsAdapter = PublishItemsAdapter(::onItemClicked, ::onViewAllItemClicked)

    /**
     * The "ITEM" key written here is the one the viewModel parameter block checks first.
     */
    object IntentBuilder {
        @JvmStatic
        fun createIntent(context: Context, item: PublishItemModel): Intent {
            val intent = Intent(context, PublishItemDetailsActivity::class.java)
                .also { it.putExtra("ITEM", item) }
            return intent
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyWindowInsets(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        // The details and appointment adapters must exist before they are added to the concat
        // adapter below. Reading either lateinit before this point throws.
        detailsAdapter = PublishedItemAdapter(
            type = PublishedItemAdapter.Type.ITEM_DETAILS,
            onShippingClick = {
                val fragment = OverseasShippingFragment()
                val arguments = BundleHelper.of("_country", "ID", "_type", "local")
                arguments.putString("_city", null)
                fragment.arguments = arguments
                fragment.show(supportFragmentManager, OverseasShippingFragment::class.java.simpleName)
            }
        )
        // The appointment section and the toolbar's appointment button share
        // onMakeAppointmentClick, so both have the same login check.
        appointmentAdapter = AppointmentAdapter(::onMakeAppointmentClick)
        adapter.addAdapter(detailsAdapter)
        adapter.addAdapter(appointmentAdapter)
        adapter.addAdapter(itemsAdapter)

        // Shared observer classes take the index of the state they handle
        FlowCollectors.observe(this, viewModel.userInfoResult, UserInfoObserver)
        FlowCollectors.observe(this, viewModel.colours, ItemDetailsObserver(this, 2))
        FlowCollectors.observe(this, viewModel.publishItemResult, PublishItemResultObserver(this))
        FlowCollectors.observe(this, viewModel.publishItems, PublishItemsObserver(this))
        FlowCollectors.observe(this, viewModel.cartResult, CartResultObserver(this))
        FlowCollectors.observe(this, viewModel.cartItemResult, CartItemResultObserver(this))
        FlowCollectors.observe(this, viewModel.offersResult, OffersResultObserver(this))
        FlowCollectors.observe(this, viewModel.latestOffer, LatestOfferObserver(this))
        FlowCollectors.observe(this, viewModel.canRemove, ItemActionsObserver(this, 1))
        FlowCollectors.observe(this, viewModel.canRequestAppointment, ItemDetailsObserver(this, 0))
        FlowCollectors.observe(this, viewModel.canCancelPrice, ItemActionsObserver(this, 0))
        FlowCollectors.observe(this, viewModel.canEdit, EditStateObserver(this, 0))
        FlowCollectors.observe(this, viewModel.price, ItemDetailsObserver(this, 1))
        FlowCollectors.observe(this, viewModel.viewAppointmentResult, AppointmentResultObserver(this, 0))

        // The recycler gets its adapter only after all sections are added and the observers are
        // registered.
        binding.recyclerView.adapter = adapter

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.detailsButton.setOnClickListener {
            openWelcomeScreen()
        }
        binding.btnMakeOffer.setOnClickListener {
            DetailsClickListener(this, 0).onClick(it)
        }
        binding.cartButton.setOnClickListener(ItemDetailsClickListener(this, 1))
        binding.appointmentButton.setOnClickListener {
            onMakeAppointmentClick()
        }
        // Adding to the cart only writes this item's inventory id into the view model trigger. The
        // button itself does no other work.
        binding.btnAddToCart.setOnClickListener { viewModel.inventoryIdTrigger.value = viewModel.inventoryId }
        binding.ctUpComingViewAppointment.setOnClickListener(DetailsClickListener(this, 1))
        // When the item has media assets, the scroll view is locked to the assets view, presumably
        // so it can handle its own gestures. Otherwise the lock is cleared with null.
        binding.itemAssetsView.onItemTypeChanged = { hasMediaAssets ->
            binding.scrollView.setLockedView(if (hasMediaAssets) binding.itemAssetsView else null)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.publish_details_menu, menu)
        // The first menu entry hides only when the loaded item is marked sold. If nothing has
        // loaded yet, the casts yield null and null != true, so the entry shows. It is evaluated
        // when the menu is built.
        menu?.getItem(0)?.isVisible = (
                (viewModel.publishItemResult.value as? Result<*>)?.data as? PublishItemModel
                )?.isDealSold != true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.publish_item_share -> {
                // After a successful load the item's model and currency are shared, and a Success
                // with null data shares nothing. In every other state, such as loading or failure,
                // the share goes out with an empty model and the currently selected currency.
                when (viewModel.publishItemResult.value) {
                    is Result.Success -> {
                        val itemInfo = (viewModel.publishItemResult.value as Result.Success<PublishItemModel>).data
                        itemInfo?.let {
                            shareInventoryItem(
                                inventoryId = viewModel.inventoryId,
                                inventoryModel = it.model,
                                currency = it.currency
                            )
                        }
                    }
                    else -> {
                        shareInventoryItem(
                            inventoryId = viewModel.inventoryId,
                            inventoryModel = "",
                            currency = CurrencyRegistry.selectedCurrency.code
                        )
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only option id 2 acts. The welcome screen starts on the main looper after 100 ms without
     * finishing this activity. Any other option is ignored.
     */
    override fun onOptionSelected(optionId: Int) {
        if (optionId == 2) {
            HandlerCompat.postDelayed(Handler(Looper.getMainLooper()), {
                startActivityAndMaybeFinish(
                    WelcomeActivity::class,
                    false
                )
            }, -1L, 100L)
        }
    }

    fun openWelcomeScreen() {
        startActivityAndMaybeFinish(
            WelcomeActivity::class
        )
    }

    /**
     * Booking needs a successfully loaded user. Anyone else goes to the welcome screen. With a
     * user but no loaded item, the click does nothing.
     */
    private fun onMakeAppointmentClick() {
        if (viewModel.userInfoResult.value is Result.Success) {
            val publishItem = (viewModel.publishItemResult.value as? Result<*>)?.data as? PublishItemModel
            publishItem?.let {
                // The dialog receives the loaded item as a parcelable under "_inventory".
                val fragment = ViewAppointmentFragment(AppointmentCallback(this, 1)).apply {
                    arguments = Bundle().apply {
                        putParcelable("_inventory", it)
                    }
                }
                fragment.show(supportFragmentManager, ViewAppointmentFragment::class.java.simpleName)
            }
        } else {
            openWelcomeScreen()
        }
    }

    /**
     * A related item opens another instance of this activity, passing the item under "ITEM" so the
     * new view model reads its id from it.
     */
    private fun onItemClicked(item: PublishItemModel) {
        startActivityAndMaybeFinish(
            PublishItemDetailsActivity::class,
            requestCode = 1,
            params = mapOf(
                "ITEM" to item
            )
        )
    }

    private fun onViewAllItemClicked() {
        // This needs both the related items and the current item to have loaded. If the current
        // item is missing, the elvis return stops before navigation.
        if (viewModel.publishItems.value is Result.Success) {
            (viewModel.publishItemResult.value as? Result<*>)?.data as? PublishItemModel ?: return
            startActivityAndMaybeFinish(
                SearchResultActivity::class,
                params = mapOf(
                    "RECOMMENDED_PARAMS" to (viewModel.publishItemResult.value as Result<*>).data
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The cart (and with it the offers) and the viewing appointment are loaded again whenever
        // the screen comes back, as they may have changed elsewhere.
        viewModel.cartTrigger.value = null
        viewModel.appointmentTrigger.value = null
    }

    /**
     * Entries that are not PublishItemModel are dropped. For example, a list of two models and one
     * string leaves two rows.
     */
    fun showRelatedItems(items: List<*>) {
        itemsAdapter.items = items.filterIsInstance<PublishItemModel>()
    }

    /**
     * An observer can call this without reaching the companion object.
     */
    fun onCartUpdated(cart: CartModel?) = updateCartAction(this, cart)

    /** The offers could not be loaded: a guest may not make offers, so the welcome screen opens. */
    fun handleMissingOfferStatus() = openWelcomeScreen()
}
