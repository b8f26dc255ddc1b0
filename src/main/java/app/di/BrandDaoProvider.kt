/*
 * Resolves AppDatabase from the Koin scope and returns its brandDao(); the parameters holder is
 * ignored.
 */
package app.di

import com.tortalin.firstluxury.data.db.AppDatabase
import app.dao.BrandDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object BrandDaoProvider : Function2<Scope, ParametersHolder, BrandDao> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): BrandDao = scope.get<AppDatabase>().brandDao()
}
