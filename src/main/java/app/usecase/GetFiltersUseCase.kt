package app.usecase

import app.database.AuthTokenStore
import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.FiltersModel
import repository.PreferenceStore

/** The watch list's saved filters; none saved yet gives the default filters in the given currency. */
class GetFiltersUseCase(
    private val json: PreferenceStore,
    private val settings: AuthTokenStore
) : UseCase<Result<FiltersModel>, GetFiltersUseCase.Params>() {

    data class Params(val currency: String)

    override suspend fun execute(params: Params): Result<FiltersModel> {
        val saved = settings.watchListFilters
        return Result.Success(
            if (saved.isEmpty()) FiltersModel(currency = params.currency) else json.getValue(saved) as FiltersModel
        )
    }
}
