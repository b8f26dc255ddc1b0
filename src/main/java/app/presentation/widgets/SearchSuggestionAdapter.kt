/*
 * Shows search suggestions in a RecyclerView as a flat list that is built once, at construction.
 * The list starts with an empty-state row, then one row per recent search, then, when there are
 * popular terms, a header row followed by one row per term. Each SuggestItem's type chooses the
 * view holder. The empty-state and header rows share the search_header layout but show different
 * string resources, while text rows use search_suggestion and pass their shown text to
 * clickListener when tapped.
 */
package app.presentation.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.SearchHeaderBinding as ContentTimelineBinding
import app.databinding.SearchSuggestionBinding as FrameLabelBinding
import com.tortalin.firstluxury.domain.model.RecentSearchModel
import com.tortalin.firstluxury.domain.model.SearchTermModel

class SearchSuggestionAdapter(
    recentSearches: List<RecentSearchModel>,
    popularSearches: List<SearchTermModel>
) : RecyclerView.Adapter<SearchSuggestionAdapter.SuggestionViewHolder>() {

    /**
     * For example, two recent searches and three popular terms give [empty, item, item, header,
     * item, item, item], which is 7 rows. With no searches at all, only the empty-state row is
     * shown.
     */
    val items = ArrayList<SuggestItem>().apply {
        add(SuggestItem(ITEM_EMPTY_STATE, null))
        if (recentSearches.isNotEmpty()) {
            val data = recentSearches.map { SuggestItem(ITEM, it.query) }
            addAll(data)
        }
        if (popularSearches.isNotEmpty()) {
            add(SuggestItem(ITEM_HEADER, null))
            val data = popularSearches.map { SuggestItem(ITEM, it.term) }
            addAll(data)
        }
    }

    /**
     * The listener is read at click time, so it can be set after the rows exist; while it is null,
     * taps do nothing.
     */
    var clickListener: ((String) -> Unit)? = null

    inner class TextSuggestionViewHolder(view: View) : SuggestionViewHolder(view) {
        private val binding = FrameLabelBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // The text is read back from the label, which shows the text given to bind for
                // that row.
                clickListener?.invoke(binding.label.text.toString())
            }
        }

        override fun bind(text: String?) {
            binding.label.text = text
        }
    }

    inner class HeaderViewHolder(view: View) : SuggestionViewHolder(view) {
        private val binding = ContentTimelineBinding.bind(itemView)

        override fun bind(text: String?) {
            // Header rows ignore the text passed in and always show the trending-searches string.
            binding.text.text = itemView.resources.getString(R.string.trending_searches_desc)
        }
    }

    inner class EmptyStateViewHolder(view: View) : SuggestionViewHolder(view) {
        private val binding = ContentTimelineBinding.bind(itemView)

        override fun bind(text: String?) {
            // The empty-state row also ignores its text and shows the search-bar string.
            binding.text.text = itemView.resources.getString(R.string.search_bar_text)
        }
    }

    inner abstract class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(text: String?)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than 1 or 2, including ITEM, produces a text suggestion row.
        return when (viewType) {
            ITEM_EMPTY_STATE -> {
                EmptyStateViewHolder(layoutInflater.inflate(R.layout.search_header, parent, false))
            }

            ITEM_HEADER -> {
                HeaderViewHolder(layoutInflater.inflate(R.layout.search_header, parent, false))
            }

            else -> {
                TextSuggestionViewHolder(layoutInflater.inflate(R.layout.search_suggestion, parent, false))
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * The row's stored type is returned as the view type that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        items[position].let {
            holder.bind(it.text)
        }
    }

    data class SuggestItem(
        val type: Int,
        val text: String?
    )

    companion object {
        const val ITEM_EMPTY_STATE = 1
        const val ITEM_HEADER = 2
        const val ITEM = 3
    }
}
