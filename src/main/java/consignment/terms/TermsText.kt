package consignment.terms

import android.widget.TextView
import app.databinding.TitleSubtitleBinding

/** A term's main text: the binding's title. */
val TitleSubtitleBinding.tvMain: TextView get() = titleView
