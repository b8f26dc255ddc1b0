package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope as D_2

class SaveAccountCoroutine(
    private val viewModel: EditAccountViewModel
): suspend (D_2) -> Unit {

    override suspend operator fun invoke(scope: D_2) {

        with(viewModel) {
            // Needs stateData set; the result replaces Loading in saveResult.
            saveResult.setValue(profileEditor.execute(
                viewModel.viewModelScope,
                stateData.value!!
            ))
        }

    }
}
