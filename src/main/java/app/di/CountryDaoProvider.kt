/*
 * Supplies CountryDao by resolving AppDatabase from the Koin scope and calling countryDao();
 * injection parameters go unused.
 */
package app.di

import com.tortalin.firstluxury.data.db.AppDatabase
import app.dao.CountryDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object CountryDaoProvider : Function2<Scope, ParametersHolder, CountryDao> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): CountryDao = scope.get<AppDatabase>().countryDao()
}
