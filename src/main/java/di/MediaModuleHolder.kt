package di

import app.database.AuthTokenStore
import app.di.BrandDaoProvider
import app.di.CategoryDaoProvider
import app.di.CountryDaoProvider
import app.di.DatabaseProvider
import app.di.SearchHistoryDaoProvider
import com.tortalin.firstluxury.data.db.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.consignment.repo.OrderRepositoryImpl
import app.consignment.repo.PublishItemRepositoryImpl
import app.consignment.repo.UserRepositoryImpl
import app.consignment.repo.ViewAppointmentRepositoryImpl
import repository.AppointmentRepository
import repository.OfferRepository
import repository.OrderRepository
import repository.UserRepository

/**
 * What the app keeps on the device: the token store, the Room database and its DAOs, and the
 * repositories over them and the API.
 */
object MediaModuleHolder {
    val module = module {
        single { AuthTokenStore(androidContext()) }
        single(definition = DatabaseProvider)
        single(definition = BrandDaoProvider)
        single(definition = CategoryDaoProvider)
        single(definition = CountryDaoProvider)
        single(definition = SearchHistoryDaoProvider)
        single { get<AppDatabase>().categoryFieldDao() }
        single { get<AppDatabase>().categoryWithFieldsDao() }
        single { get<AppDatabase>().consignmentRateDao() }
        single { get<AppDatabase>().currencyDao() }
        single { get<AppDatabase>().fieldOptionDao() }
        single { get<AppDatabase>().storeDao() }
        single { get<AppDatabase>().itemDao() }
        single { get<AppDatabase>().appointmentDao() }
        single<UserRepository> { UserRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        single<OrderRepository> { OrderRepositoryImpl(get()) }
        single<OfferRepository> { PublishItemRepositoryImpl(get()) }
        single<AppointmentRepository> { ViewAppointmentRepositoryImpl(get(), get()) }
    }
}
