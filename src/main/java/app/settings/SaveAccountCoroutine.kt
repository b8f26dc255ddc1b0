package app.settings

import J7.D_2

class SaveAccountCoroutine(
    private val viewModel: EditAccountViewModel
): suspend D_2.() -> Unit {

    override suspend operator fun invoke(scope: D_2) {

        with(viewModel) {
            // Needs stateData set; the result replaces Loading in saveResult.
            saveResult.j(profileEditor.execute(
                v3.b_2.B(viewModel),
                stateData.d()!!
            ))
        }

    }
}
