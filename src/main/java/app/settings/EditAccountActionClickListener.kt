package app.settings

import android.os.Bundle
import android.view.View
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
            // kind 0 opens the phone-code selector; any other value saves.
            when (kind) {
                0 -> {

                    // An empty code is sent while the state is not loaded yet.
                    val phoneCode = viewModel.state.d()?.phoneCode ?: ""

                    CountrySelectorFragment(
                        PhoneCodeSelectedHandler(this)
                    ).apply {
                        Z(Bundle().apply {
                            putBoolean("_ship_only", false)
                            putString("_phone_code", phoneCode)
                        })
                        l0(this@with.x(), CountrySelectorFragment::class.java.simpleName)
                    }

                }
                else -> {

                    with(viewModel) {

                        // Reset to null before Loading is set.
                        saveResult.j(null)
                        saveResult.j(Resource.Loading(null))

                        // Typed passwords live in view-model fields and are copied into the state
                        // just before saving. stateData must already hold a value, since
                        // SaveAccountCoroutine reads it with !!.
                        stateData.d()?.currentPassword = currentPassword
                        stateData.d()?.password = password

                        v3.b_2.C(
                            v3.b_2.B(this),
                            null,
                            SaveAccountCoroutine(
                                viewModel = this,
                            ),
                            3
                        )

                    }

                }
            }
        }
    }

}
