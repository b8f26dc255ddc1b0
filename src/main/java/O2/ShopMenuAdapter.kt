/*
 * Builds a fixed three-row shop menu in which the view type equals the position. Row 0 is the
 * action row and row 1 the info row, and they pass "women" and "men" to onItemSelected. Row 2
 * falls to the else branch and becomes a footer whose button calls onEmptyClick.
 */
package O2

import S1.ListItemBinding
import S1.ListItemShopItem2Binding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ShopMenuAdapter(
    private val onItemSelected: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This must be assigned before the footer button is tapped, because reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onEmptyClick: () -> Unit

    /** The rows' click handler, under the name the click dispatcher reads. */
    val onCategoryClick get() = onItemSelected
    override fun getItemCount() = 3

    /**
     * Positions 0, 1 and 2 map to action, info and footer. Only 0 and 1 have named constants, and
     * 2 reaches the else branch.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer holder matches neither branch, so it is never bound; its listener comes from
        // onCreateViewHolder.
        when (holder) {
            is ShopMenuAdapter.ActionViewHolder -> holder.bind(
                titleRes = app.R.string.shop_menu_action_title,
                iconRes = app.R.drawable.ic_menu_action
            ) {
                onItemSelected("women")
            }

            is ShopMenuAdapter.InfoViewHolder -> holder.bind(
                titleRes = app.R.string.shop_menu_info_title,
                iconRes = app.R.drawable.ic_menu_info
            ) {
                onItemSelected("men")
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ACTION -> ActionViewHolder(parent)
            VIEW_TYPE_INFO -> InfoViewHolder(parent)
            else -> {
                val binding = ListItemShopItem2Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The footer listener is attached once at creation. It reads onEmptyClick only
                // when tapped, so a value assigned later still takes effect.
                FooterViewHolder(binding.apply {
                    emptyBtn.setOnClickListener {
                        onEmptyClick()
                    }
                }.root)
            }
        }
    }

    /**
     * Info and action holders share the same layout and code. Being separate classes lets the when
     * in onBindViewHolder choose each row's title, icon and click value.
     */
    private class InfoViewHolder(
        private val binding: ListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        fun bind(
            @StringRes titleRes: Int,
            @DrawableRes iconRes: Int,
            onClick: () -> Unit
        ) = with(binding) {
            // Each bind replaces the listener, so a recycled holder never keeps an earlier click
            // action.
            root.setOnClickListener { onClick() }
            textView.text = root.context.getString(titleRes)
            iconView.setImageDrawable(ContextCompat.getDrawable(root.context, iconRes))
        }
    }

    private class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private class ActionViewHolder(
        private val binding: ListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        fun bind(
            @StringRes titleRes: Int,
            @DrawableRes iconRes: Int,
            onClick: () -> Unit
        ) = with(binding) {
            root.setOnClickListener { onClick() }
            textView.text = root.context.getString(titleRes)
            iconView.setImageDrawable(ContextCompat.getDrawable(root.context, iconRes))
        }
    }

    /**
     * These values must match the row positions, because getItemViewType returns the position
     * itself.
     */
    companion object {
        private const val VIEW_TYPE_ACTION = 0
        private const val VIEW_TYPE_INFO = 1
    }
}
