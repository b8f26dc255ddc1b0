package app.faq

import android.view.View

internal class FaqToggleClickListener(
    private val adapter: FaqAdapter,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Action 0 runs onHelpClick, 2 onContactClick and any other value runs onOthersClick. An
        // unset callback does nothing.
        when (action) {
            0 -> adapter.onHelpClick?.invoke()
            2 -> adapter.onContactClick?.invoke()
            else -> adapter.onOthersClick?.invoke()
        }
    }
}
