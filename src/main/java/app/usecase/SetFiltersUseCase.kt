/*
 * Serializes the filters with toJson and saves the string via saveWatchListFilters.
 * GetFiltersUseCase parses the watchListFilters string with getValue.
 */
package app.usecase

import app.database.AuthTokenStore
import app.domain.interactor.UseCase
import com.tortalin.firstluxury.domain.model.FiltersModel
import repository.PreferenceStore

/** Saves the watch list's filters as JSON. */
class SetFiltersUseCase(
    private val json: PreferenceStore,
    private val settings: AuthTokenStore
) : UseCase<Unit, FiltersModel>() {

    override suspend fun execute(params: FiltersModel) {
        settings.saveWatchListFilters(json.toJson(params))
    }
}
