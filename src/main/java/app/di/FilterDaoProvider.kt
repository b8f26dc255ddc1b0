/*
 * Provides the FieldOptionDao, aliased FilterDao in this file, by resolving AppDatabase from the
 * scope and calling fieldOptionDao().
 */
package app.di

import com.tortalin.firstluxury.data.db.AppDatabase
import app.dao.FieldOptionDao as FilterDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object FilterDaoProvider : Function2<Scope, ParametersHolder, FilterDao> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FilterDao = scope.get<AppDatabase>().fieldOptionDao()
}
