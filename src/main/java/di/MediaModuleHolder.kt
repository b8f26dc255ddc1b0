/*
 * Registers the storage layer in Koin: one token store, one database with its DAOs, and one
 * repository per interface. Each is created lazily on first request and then shared. Repositories
 * get their DAOs and other dependencies by type through get(), so they all work on the same
 * database instance. Two entries are factories and give every requester a fresh object.
 */
package di

import app.consignment.repo.CartRepositoryImpl
import app.consign.ui.ConsignRepository
import app.consignment.repo.ConsignmentRepositoryImpl
import app.consignment.ui.AssetUploader
import app.database.AuthTokenStore
import app.di.BrandDaoProvider
import app.di.CategoryDaoProvider
import app.di.CountryDaoProvider
import app.di.DatabaseProvider
import app.di.SearchHistoryDaoProvider
import com.tortalin.firstluxury.data.db.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import repository.ConsignmentRepository
import app.consignment.repo.AssetDataReader
import app.consignment.repo.RecentSearchesRepositoryImpl
import app.consignment.repo.SearchTermRepositoryImpl
import repository.PreferenceStore
import repository.RecentSearchRepository
import repository.WishlistRepository
import repository.CartRepository
import provider.ResourceProvider
import app.consignment.repo.OrderRepositoryImpl
import app.consignment.repo.PublishItemRepositoryImpl
import app.consignment.repo.UserRepositoryImpl
import app.consignment.repo.ViewAppointmentRepositoryImpl
import repository.AppointmentRepository
import repository.OfferRepository
import repository.OrderRepository
import repository.UserRepository
import app.consignment.repo.NotificationRepositoryImpl
import repository.NotificationRepository

/**
 * What the app keeps on the device: the token store, the Room database and its DAOs, and the
 * repositories over them and the API.
 */
object MediaModuleHolder {
    val module = module {
        // androidContext() needs Koin started with an Android context; otherwise resolving this
        // entry throws.
        single { AuthTokenStore(androidContext()) }
        single(definition = DatabaseProvider)
        single(definition = BrandDaoProvider)
        single(definition = CategoryDaoProvider)
        single(definition = CountryDaoProvider)
        single(definition = SearchHistoryDaoProvider)
        // Resolving any of these DAOs first builds or reuses the database single, so all DAOs come
        // from one database.
        single { get<AppDatabase>().categoryFieldDao() }
        single { get<AppDatabase>().categoryWithFieldsDao() }
        single { get<AppDatabase>().consignmentRateDao() }
        single { get<AppDatabase>().currencyDao() }
        single { get<AppDatabase>().fieldOptionDao() }
        single { get<AppDatabase>().storeDao() }
        single { get<AppDatabase>().itemDao() }
        single { get<AppDatabase>().appointmentDao() }
        // Bound under the interface type only, so asking for CartRepositoryImpl itself does not
        // match this entry.
        single<CartRepository> { CartRepositoryImpl(get(), get()) }
        single<ConsignmentRepository> { ConsignmentRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get()) }
        // factory, not single: a new uploader, and below a new ConsignRepository, for each
        // injection.
        factory { AssetUploader(get()) }
        factory { ConsignRepository(get()) }
        single { ResourceProvider(androidContext()) }
        // Fourteen dependencies, each matched by the type of its constructor parameter. Any type
        // not registered in a loaded module fails when the repository is first requested.
        single<UserRepository> { UserRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        single<OrderRepository> { OrderRepositoryImpl(get()) }
        single<OfferRepository> { PublishItemRepositoryImpl(get()) }
        single<AppointmentRepository> { ViewAppointmentRepositoryImpl(get(), get()) }
        single<RecentSearchRepository> { RecentSearchesRepositoryImpl(get()) }
        single<WishlistRepository> { SearchTermRepositoryImpl(get()) }
        single<PreferenceStore> { AssetDataReader(androidContext()) }
        single<NotificationRepository> { NotificationRepositoryImpl(get()) }
    }
}
