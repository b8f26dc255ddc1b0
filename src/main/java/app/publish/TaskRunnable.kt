/*
 * Runs one of several UI actions chosen by type on a loosely typed target, and each branch casts
 * target to the class it needs; a mismatched target throws ClassCastException when the task runs.
 */
package app.publish

import app.databinding.BottomSheetConsignmentRatesBinding
import com.facebook.GraphRequest
import com.facebook.RequestProgress
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import app.ui.common.CountdownTimerTask
import com.tortalin.firstluxury.presentation.features.item.published.PublishItemDetailsActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.metrics.AppStartTrace
import app.consignment.rates.ConsignmentRatesFragment
import org.json.JSONArray
import java.util.Locale

/**
 * Runnable shared by several posted tasks; [type] selects the task that runs on [target].
 */
class TaskRunnable(private val target: Any?, private val type: Int) : Runnable {

    /**
     * current and total are ignored; this always builds a type 4 task.
     */
    constructor(callback: GraphRequest.OnProgressCallback, current: Long, total: Long) : this(callback, 4)

    override fun run() {
        // Types without a branch, such as 2, do nothing.
        when (type) {
            0 -> {
                (target as PublishItemDetailsActivity).onBackPressed()
            }
            1 -> {
                (target as View).requestLayout()
            }
            4 -> {
                (target as RequestProgress).reportProgress()
            }
            5 -> {
                (target as ComponentActivity).invalidateOptionsMenu()
            }
            8 -> {
                val task = target as CountdownTimerTask
                // If viewRef yields null, the update is skipped.
                task.viewRef.get()?.updateCountdown()
            }
            10 -> {
                // binding must be non-null when this runs; otherwise the !! throws.
                val binding = (target as ConsignmentRatesFragment).binding!!
                (binding as BottomSheetConsignmentRatesBinding).recyclerView.scrollToPosition(0)
            }
            15 -> {
                (target as (() -> Unit)?)?.invoke()
            }
        }
    }
}
