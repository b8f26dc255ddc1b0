package app.ui.common

import com.tortalin.firstluxury.presentation.common.DealTimeCountdownView
import java.lang.ref.WeakReference
import java.util.TimerTask

/**
 * Each tick asks the view, on its own thread, to redraw its countdown; a collected view is skipped.
 */
class CountdownTimerTask(val viewRef: WeakReference<DealTimeCountdownView>) : TimerTask() {
    override fun run() {
        viewRef.get()?.let { view -> view.post { view.updateCountdown() } }
    }
}
