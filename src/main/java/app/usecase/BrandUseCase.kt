package app.usecase

import app.domain.interactor.ResultUseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.StartUpModel
import repository.UserRepository

/**
 * Loads the start-up configuration (GET startup): the repository refills the local caches (brands,
 * categories, countries, stores, currencies, rates) and returns the currencies.
 */
class BrandUseCase(
    private val repository: UserRepository
) : ResultUseCase<StartUpModel?, ResultUseCase.NoParams>() {

    override suspend fun execute(params: NoParams): Result<StartUpModel?> = repository.getStartUpConfig()
}
