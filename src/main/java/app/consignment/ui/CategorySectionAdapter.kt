package app.consignment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.CategoryModel

/** The category step's list. */
object CategorySectionAdapter {

    /** The categories to choose from; a tap reports the category and its position. */
    class CategoryAdapter(
        private val onItemClicked: (Int, CategoryModel?) -> Unit,
    ) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

        /** Setting the list redraws it (so a ConcatAdapter holding it learns its new size). */
        var items: List<CategoryModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_category_row, parent, false)
        )

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            val category = items[position]
            holder.title.text = category.title
            holder.itemView.isSelected = category.isSelected
            holder.itemView.setOnClickListener(ItemClickListener(onItemClicked, holder, category, 1))
        }

        class CategoryViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.title)
        }
    }
}
