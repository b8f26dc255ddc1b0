package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.FAQModel
import repository.PreferenceStore

/** The questions and answers of the FAQ file at this asset path. */
class GetFaqUseCase(
    private val assets: PreferenceStore
) : UseCase<List<FAQModel>?, String>() {

    override suspend fun execute(params: String): List<FAQModel>? = assets.getList(params).filterIsInstance<FAQModel>()
}
