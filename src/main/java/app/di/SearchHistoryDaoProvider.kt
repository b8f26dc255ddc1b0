/*
 * Provides SearchDao, aliased SearchHistoryDao here, by resolving AppDatabase from the Koin scope
 * and calling searchDao(); parameters are ignored.
 */
package app.di

import com.tortalin.firstluxury.data.db.AppDatabase
import app.dao.SearchDao as SearchHistoryDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object SearchHistoryDaoProvider : Function2<Scope, ParametersHolder, SearchHistoryDao> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SearchHistoryDao = scope.get<AppDatabase>().searchDao()
}
