/*
 * Runs the profile update with the current form params and publishes its result through
 * saveResult; stateData must already hold params.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

class SaveAccountCoroutine(
    private val viewModel: EditAccountViewModel
): suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        with(viewModel) {
            saveResult.setValue(profileEditor.execute(
                viewModel.viewModelScope,
                stateData.value!!
            ))
        }

    }
}
