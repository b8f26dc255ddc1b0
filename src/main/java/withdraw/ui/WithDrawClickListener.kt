/*
 * Handles two buttons on the withdraw screen by action code. Code 0 runs the back dispatcher. Any
 * other code shows a confirmation dialog built from string resources, and its positive button acts
 * on the published item passed to the activity.
 */
package withdraw.ui

import android.os.Bundle
import android.view.View
import app.ui.common.AlertDialogFragment
import com.tortalin.firstluxury.R
import com.tortalin.firstluxury.domain.model.PublishItemModel
import com.tortalin.firstluxury.presentation.features.withdraw.WithDrawActivity

class WithDrawClickListener(
    private val activity: WithDrawActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (action) {
                0 -> onBackPressedDispatcher.onBackPressed()
                else -> {
                    // The item comes from the launching intent under PUBLISHED_ITEM. If it is
                    // missing or of another type, the as? cast gives null and the click does
                    // nothing.
                    val publishedItem = intent.extras?.get("PUBLISHED_ITEM") as? PublishItemModel
                    publishedItem?.let {
                        val message =
                            getString(R.string.revert_consign_confirmation)
                        val subMessage = getString(R.string.message_string)
                        val ok = getString(R.string.okay_string)
                        val cancel = getString(R.string.cancel_string)

                        AlertDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString("TITLE", message)
                                putString("MESSAGE", subMessage)
                                putString("POS_BUTTON", ok)
                                putString("NEG_BUTTON", cancel)
                                putBoolean("CANCELABLE", false)
                                putString("POS_STYLE", "NORMAL")
                            }
                            // Only the positive button gets a listener here, and it receives both
                            // the activity and the item. negativeListener is null, so cancel has
                            // no handler of its own.
                            positiveListener = PublishItemDialogListener(
                                this@with, it
                            )
                            negativeListener = null
                        }.show(supportFragmentManager, WithDrawActivity::class.simpleName)
                    }
                }
            }
        }
    }
}
