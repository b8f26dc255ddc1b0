package app.di

import android.content.Context
import androidx.room.Room
import com.tortalin.firstluxury.data.db.AppDatabase
import app.database.Migrations
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each invocation builds a separate AppDatabase instance; the parameters are ignored.
 */
internal object DatabaseProvider : (Scope, ParametersHolder) -> AppDatabase {
  override operator fun invoke(
    scope: Scope,
    parameterHolder: ParametersHolder
  ): AppDatabase {
    val context: Context = scope.get<Context>()
    // Renaming the file opens a different, empty database. A version with no migration path
    // (1 to 4: there is no step from 4 to 5) is emptied and made anew rather than failing to open.
    return Room.databaseBuilder(context, AppDatabase::class.java, "AcmeShopDatabase")
      .addMigrations(
        Migrations.migration1To2,
        Migrations.migration2To3,
        Migrations.migration3To4,
        Migrations.migration5To6,
        Migrations.migration6To7,
        Migrations.migration7To8,
        Migrations.migration8To9
      )
      .fallbackToDestructiveMigration()
      .build()
  }
}
