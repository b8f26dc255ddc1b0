package summary

import androidx.fragment.app.Fragment
import com.tortalin.firstluxury.presentation.features.consignment.startMainActivity

/** The summary of a handed-in consignment; done (ClickDispatchListener kind 8) goes back to the main screen. */
class ConsignmentSummaryFragment : Fragment() {
    fun onDoneClicked() = requireActivity().startMainActivity()
}
