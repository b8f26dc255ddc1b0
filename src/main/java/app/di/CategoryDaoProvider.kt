/*
 * Resolves AppDatabase from the Koin scope and hands back its categoryDao(); parameters passed at
 * injection go unused.
 */
package app.di

import com.tortalin.firstluxury.data.db.AppDatabase
import app.dao.CategoryDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object CategoryDaoProvider : Function2<Scope, ParametersHolder, CategoryDao> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): CategoryDao = scope.get<AppDatabase>().categoryDao()
}
