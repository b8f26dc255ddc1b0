/*
 * Inflates title_subtitle into the parent without attaching it, and binds the generated view
 * binding that gives adapters tvMain and subtitleView.
 */
package consignment.terms

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.R
import app.databinding.TitleSubtitleBinding

class TermsItemViewHolder(container: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(container.context).inflate(R.layout.title_subtitle, container, false)) {
    val binding = TitleSubtitleBinding.bind(itemView)
}
