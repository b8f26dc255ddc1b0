/*
 * Click handler for EditAccountActivity, chosen by kind. Kind 0 opens the country selector dialog,
 * seeded with the current phone code, and reports the pick through PhoneCodeSelectedHandler. Any
 * other kind starts the account save with the same steps as EditAccountViewModel.performSave, with
 * the outcome arriving on saveResult.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.tortalin.firstluxury.presentation.features.me.settings.EditAccountActivity
import com.tortalin.firstluxury.presentation.features.me.settings.EditAccountActivity.PhoneCodeSelectedHandler
import com.tortalin.android.core.domain.base.entity.Result as Resource
import selector.CountrySelectorFragment

class EditAccountActionClickListener(
    private val activity: EditAccountActivity,
    private val kind: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        with(activity) {
            when (kind) {
                0 -> {

                    // Falls back to an empty string while the form state has not loaded or has no
                    // phone code.
                    val phoneCode = viewModel.state.value?.phoneCode ?: ""

                    CountrySelectorFragment(
                        PhoneCodeSelectedHandler(this)
                    ).apply {
                        arguments = Bundle().apply {
                            putBoolean("_ship_only", false)
                            putString("_phone_code", phoneCode)
                        }
                        show(this@with.supportFragmentManager, CountrySelectorFragment::class.java.simpleName)
                    }

                }
                else -> {

                    with(viewModel) {

                        // Both values pass through SingleLiveEvent.setValue, so an active observer
                        // first sees null and then Loading before the result arrives.
                        saveResult.value = null
                        saveResult.value = Resource.Loading(null)

                        // Passwords live in separate fields on the view model and are copied into
                        // the params only now. If stateData is still null, these assignments are
                        // skipped, and SaveAccountCoroutine's non-null read of stateData then
                        // throws.
                        stateData.value?.currentPassword = currentPassword
                        stateData.value?.password = password

                        viewModelScope.launch(
                            block = SaveAccountCoroutine(
                                viewModel = this,
                            )
                        )

                    }

                }
            }
        }
    }

}
