/*
 * Renders a listing's single header row once item is set. Brand, model and image come from the
 * inventory when it has them, else from the item. actionsOf decides which buttons show, and each
 * button passes the item or its inventory to the matching constructor callback. The tabs are built
 * once per holder and start at selectedTab. Each bind rebuilds the details view and the history
 * timeline.
 */
package z2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consignment.ui.ClickDispatchListener
import app.ui.consignment.ConsignmentItemView
import app.ui.utils.DateUtils.loadImage
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.ConsignmentItemModel
import com.tortalin.firstluxury.domain.model.ListingType
import com.tortalin.firstluxury.domain.model.PriceChangeStatus
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.common.TimeLineView
import S1.ListItemConsignmentHeaderBinding

/**
 * The top of a listing's details: photo, brand and model, the actions its status allows, and two
 * tabs, the item's details and its consignment (status and history).
 */
class ItemHeaderAdapter(
    private val listingType: ListingType,
    private val selectedTab: Int,
    private val onOffers: (ConsignmentItemModel) -> Unit,
    private val onPriceChange: (PublishItemModel) -> Unit,
    private val onWithDraw: (PublishItemModel) -> Unit,
    private val onHelp: () -> Unit,
    private val onPriceInfo: (View) -> Unit,
) : RecyclerView.Adapter<ItemHeaderAdapter.ItemHeaderViewHolder>() {

    /**
     * Until this is set, getItemCount reports no row, so onBindViewHolder never reads it
     * uninitialized.
     */
    lateinit var item: ConsignmentItemModel

    override fun getItemCount() = if (::item.isInitialized) 1 else 0

    /** The header's own action: help with this listing. */
    fun onAction() = onHelp()

    /**
     * Tabs are added here, once per holder, and not on bind, so rebinding never adds duplicate
     * tabs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHeaderViewHolder {
        val holder = ItemHeaderViewHolder(ListItemConsignmentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        with(holder.binding.tabLayout) {
            addTab(newTab().setText(R.string.listing_tab_details))
            addTab(newTab().setText(R.string.listing_tab_consignment))
            // The listener is registered before the initial select, so that select reaches it too.
            addOnTabSelectedListener(TabSelectionListener(holder, this@ItemHeaderAdapter))
            // getTabAt gives null for an index outside the two tabs, and then nothing more is
            // selected.
            getTabAt(selectedTab)?.select()
        }
        holder.binding.tvHelp.setOnClickListener(ClickDispatchListener(this, 10))
        return holder
    }

    override fun onBindViewHolder(holder: ItemHeaderViewHolder, position: Int) {
        val binding = holder.binding
        val context = binding.root.context
        val inventory = item.inventory
        // The inventory thumbnail wins; without it the first photo, or null when there are no
        // photos.
        binding.imgItem.loadImage(inventory?.thumbnail ?: item.photos.firstOrNull(), null)
        binding.tvStatus.setText(listingType.title)
        binding.tvBrand.text = inventory?.brand ?: item.brand
        binding.tvModel.text = inventory?.model ?: item.model

        val actions = actionsOf(listingType, item)
        binding.btnOffers.visibility = if (Action.OFFERS in actions) View.VISIBLE else View.GONE
        binding.btnPriceChange.visibility = if (Action.PRICE_CHANGE in actions) View.VISIBLE else View.GONE
        binding.btnWithdraw.visibility = if (Action.WITHDRAW in actions) View.VISIBLE else View.GONE
        binding.btnOffers.setOnClickListener { onOffers(item) }
        // Both callbacks need the inventory. Without one the click does nothing, and actionsOf
        // hides these buttons then anyway.
        binding.btnPriceChange.setOnClickListener { inventory?.let(onPriceChange) }
        binding.btnWithdraw.setOnClickListener { inventory?.let(onWithDraw) }
        // A status is shown only when a price change exists; a status without one stays hidden.
        val priceChange = inventory?.priceChangeStatus?.takeIf { inventory.priceChange != null }
        binding.tvPriceChange.visibility = if (priceChange != null) View.VISIBLE else View.GONE
        priceChange?.let { binding.tvPriceChange.setText(it.display) }

        // A watch or piece with a year stamp gets the layout with the year of purchase and certificate.
        val details = ConsignmentItemView(context, if (inventory?.yearStamp != null) 1 else 0)
        inventory?.let { details.bindPublishItem(it, false) }
        details.bindConsignmentPrices(item)
        details.findViewById<View>(R.id.detail_take_back_caption).setOnClickListener(onPriceInfo)
        // Old children are removed first so that a rebound holder does not stack details views.
        binding.viewDetails.removeAllViews()
        binding.viewDetails.addView(details)

        val history = item.history.orEmpty()
        // The first history entry gives the status line as "name: description"; with no history
        // the text is null.
        binding.tvConsignmentStatus.text = history.firstOrNull()?.let { "${it.name}: ${it.description}" }
        binding.viewHistory.removeAllViews()
        history.forEachIndexed { index, entry ->
            binding.viewHistory.addView(TimeLineView(context, null).apply {
                bind(entry.time, entry.name, entry.description)
                // Only the first entry is highlighted.
                setHighlight(index == 0)
                // The first flag is false only for index 0, the second only for the last entry.
                // With 3 entries: (false, true), (true, true), (true, false).
                setDividersVisible(index > 0, index < history.size - 1)
                setShowArrow(false)
            })
        }
    }

    inner class ItemHeaderViewHolder(val binding: ListItemConsignmentHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    enum class Action { OFFERS, PRICE_CHANGE, WITHDRAW }

    companion object {
        /**
         * Only a published item that is on sale (not being withdrawn) has actions: its offers, a
         * withdrawal, and a price change unless one is still waiting for review.
         */
        fun actionsOf(listingType: ListingType, item: ConsignmentItemModel): Set<Action> {
            val inventory = item.inventory
            // Any other listing type, a missing inventory or a withdrawal in progress gives no
            // actions.
            if (listingType != ListingType.PUBLISHED || inventory == null || inventory.withDraw != null) return emptySet()
            val actions = mutableSetOf(Action.OFFERS, Action.WITHDRAW)
            // A price change with status REQUESTED gives {OFFERS, WITHDRAW}. Any other status, or
            // no price change, adds PRICE_CHANGE.
            if (!(inventory.priceChange != null && inventory.priceChangeStatus == PriceChangeStatus.REQUESTED)) actions += Action.PRICE_CHANGE
            return actions
        }
    }
}
