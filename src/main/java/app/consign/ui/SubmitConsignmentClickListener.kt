/*
 * Click listener that either acts as the back button (type 0) or opens the collection-method
 * screen for result with request code 102. It forwards the total consignment amount it received in
 * the activity's own intent extras.
 */
package app.consign.ui

import android.view.View
import app.ui.utils.startActivityAndMaybeFinish
import com.tortalin.firstluxury.presentation.features.consignment.SubmitConsignmentActivity
import com.tortalin.firstluxury.presentation.features.consignment.collection_method.CollectionMethodActivity

internal class SubmitConsignmentClickListener(
    private val activity: SubmitConsignmentActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                with(activity) {
                    // The cast gives null when the extra is missing or is not a Double, and that
                    // null is still sent under the key.
                    val totalConsignment = intent
                        .extras
                        ?.get("TOTAL_CONSIGNMENT") as? Double

                    // The tooltip listener opens the same screen with the same request code.
                    startActivityAndMaybeFinish(
                        CollectionMethodActivity::class,
                        requestCode = 102,
                        params = mapOf("TOTAL_CONSIGNMENT" to totalConsignment)
                    )
                }
            }
        }
    }
}
