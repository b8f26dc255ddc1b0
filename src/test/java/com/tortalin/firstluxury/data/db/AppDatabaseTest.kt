/*
 * Exercises the Room database: each start-up cache's clearThenInsert undoing its clear when an
 * insert fails, recent searches trimmed to the newest three, a consignment draft with photo lists
 * read back, and migration from version 5 to 9, with older files rebuilt empty. Most tests work on
 * a fresh in-memory database opened before each test and closed after it. The migration test
 * instead builds the file on disk through DatabaseProvider, using a throwaway Koin scope, and
 * rewrites that file's schema by hand between opens.
 */
package com.tortalin.firstluxury.data.db

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.appointment.BrandDbDto
import app.appointment.CategoryDbDto
import app.appointment.ConsignmentItemDbDto
import app.appointment.ConsignmentRateDbDto
import app.appointment.CountryDbDto
import app.appointment.CurrencyDbDto
import app.appointment.RecentSearchDbDto
import app.appointment.StoreDbDto
import app.appointment.UserDbDto
import app.di.DatabaseProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /** The app starts Koin each test; the next test's app starts it again. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Robolectric's application context; it serves the in-memory builder and, in the migration
     * test, the path of the database file.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    /**
     * One cache table under test: its SQL name for the trigger, a refill that writes rows for the
     * given ids through that table's DAO, and a read that returns the stored ids in the order the
     * assertions compare.
     */
    private class Cache(val table: String, val refill: suspend (List<Int>) -> Unit, val ids: suspend () -> List<Int>)

    @Test
    fun startUpCachesAreClearedAndRefilledInOneTransaction() = runBlocking {
        // The country and currency reads are sorted before they are compared, so those two checks
        // don't rest on the order in which their DAOs return rows.
        val caches = listOf(
            Cache("brand", { ids -> db.brandDao().clearThenInsert(ids.map { BrandDbDto(it.toLong(), "Brand", it, "b.png") }) },
                { db.brandDao().getAll().map { it.id.toInt() } }),
            Cache("consignment_rate", { ids -> db.consignmentRateDao().clearThenInsert(ids.map { ConsignmentRateDbDto(it, it, "Up to 1000", "20%", 0.0, 1000.0, 20.0, "SG") }) },
                { db.consignmentRateDao().getByCountryCode("SG").map { it.id } }),
            Cache("category", { ids -> db.categoryDao().clearThenInsert(ids.map { CategoryDbDto(it.toLong(), "Bags", null, it) }) },
                { db.categoryDao().getAll().map { it.category.id.toInt() } }),
            Cache("country", { ids -> db.countryDao().clearThenInsert(ids.map { CountryDbDto(it, "C$it", "Country $it", "+$it", 1, true) }) },
                { db.countryDao().getAll().map { it.id }.sorted() }),
            Cache("store", { ids -> db.storeDao().clearThenInsert(ids.map { StoreDbDto(it, "Singapore", null, "S$it") }) },
                { db.storeDao().getAllStores().map { it.id } }),
            Cache("currency", { ids -> db.currencyDao().clearThenInsert(ids.map { CurrencyDbDto("CU$it", "$", "C$it") }) },
                { db.currencyDao().getAllCurrencies().map { it.code.removePrefix("CU").toInt() }.sorted() }),
        )
        val sql = db.openHelper.writableDatabase
        for (cache in caches) {
            // Seeds ids 1 and 2 while no trigger exists, giving the state that the refused refill
            // must leave behind.
            cache.refill(listOf(1, 2))
            // Refuses a refill's second row, after the clear and the first row have run.
            sql.execSQL("CREATE TRIGGER refuse BEFORE INSERT ON `${cache.table}` WHEN (SELECT COUNT(*) FROM `${cache.table}`) > 0 " +
                "BEGIN SELECT RAISE(ABORT, 'refused'); END")
            // With the trigger in place, a refill of 3 and 4 clears the table, inserts 3, and is
            // then aborted on 4. The call must throw, and 1 and 2 must still be there, so the
            // clear and the first insert were rolled back together.
            assertTrue(cache.table, runCatching { cache.refill(listOf(3, 4)) }.isFailure)
            assertEquals(cache.table, listOf(1, 2), cache.ids())
            // The trigger has the same name for every table, so it must be dropped before the next
            // pass creates it again. The refill that follows then succeeds, which shows the
            // failure came from the trigger alone.
            sql.execSQL("DROP TRIGGER refuse")
            cache.refill(listOf(3, 4))
            assertEquals(cache.table, listOf(3, 4), cache.ids())
        }
    }

    @Test
    fun recentSearchesKeepTheNewestThree() = runBlocking {
        val dao = db.searchDao()
        // Five searches at times 10 to 50, the last one with an empty query.
        for ((time, query) in listOf(10L to "bag", 20L to "watch", 30L to "scarf", 40L to "belt", 50L to "")) {
            dao.insert(RecentSearchDbDto(0L, query, time))
        }
        // Searching for a saved query again gives it the new time.
        dao.updateSearchTime(dao.getSearchByQuery("bag")!!.id, 60L)
        // As the repository does: from the fourth newest down, the rows go.
        dao.deleteOlderThan(dao.getRecentSearches()[3].searchTime)
        // Expected newest first: bag leads with its new time of 60, and neither watch nor the
        // empty query is listed.
        assertEquals(listOf("bag", "belt", "scarf"), dao.getRecentSearches().map { it.query })
    }

    @Test
    fun consignmentDraftWithPhotosRoundTrips() = runBlocking {
        val dao = db.categoryWithFieldsDao()
        // The draft holds two photo URLs and one receipt URL, so the round trip covers the list
        // columns as well as the plain ones.
        val draft = ConsignmentItemDbDto(1700000000000L, -1L, null, "Chanel", null, "Bags", 1200.0, 900.0, true, 1000.0,
            "Classic Flap", "Good", null, null, true, "Scratch, Dent", null, false, null, null,
            listOf("https://cdn.example/1.jpg", "https://cdn.example/2.jpg"), listOf("https://cdn.example/receipt.jpg"),
            0, 0, 0, null, null, null, -1)
        dao.insert(draft)
        assertEquals(listOf(draft), dao.getAllWithFields())
        // The first value emitted by the observing flow must match the one-shot read.
        assertEquals(listOf(draft), dao.observeCategories().first())
        dao.getFieldsOf(draft.id)
        // After getFieldsOf is called on the draft's id, the draft is expected to be gone from the
        // list.
        assertEquals(emptyList<ConsignmentItemDbDto>(), dao.getAllWithFields())
    }

    /**
     * Version 5 is the oldest version the migrations lead on from: the code has no 4 to 5 step, so
     * files at versions 1 to 4 are emptied and made anew.
     */
    @Test
    fun databaseAtTheOldestVersionMigratesToTheCurrentOne() {
        // DatabaseProvider is built from a scope named db, taken from a bare Koin app that binds
        // only the Context.
        val scope = koinApplication { modules(module { single<Context> { context } }) }.koin.createScope("db", named("db"))
        // Opening the writable database once creates the file at the current schema, which the
        // block below then rewrites.
        DatabaseProvider(scope, parametersOf()).apply { openHelper.writableDatabase }.close()
        // Takes the file back to version 5: user before its rebuild, rates without a country,
        // cart still there, no store or currency table.
        SQLiteDatabase.openDatabase(context.getDatabasePath("AcmeShopDatabase").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE store")
            it.execSQL("DROP TABLE currency")
            it.execSQL("DROP TABLE user")
            it.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY NOT NULL, email TEXT NOT NULL, mobile TEXT, username TEXT NOT NULL, " +
                "gender TEXT NOT NULL, phone_code TEXT NOT NULL, countryId INTEGER, avatar TEXT)")
            it.execSQL("INSERT INTO user VALUES (?, ?, ?, ?, ?, ?, ?, ?)", arrayOf(7, "ann@example.com", null, "ann", "f", "+65", 3, "a.png"))
            it.execSQL("DROP TABLE consignment_rate")
            it.execSQL("CREATE TABLE consignment_rate (id INTEGER NOT NULL, sortOrder INTEGER NOT NULL, itemPriceTitle TEXT NOT NULL, " +
                "consignmentFee TEXT NOT NULL, itemPriceFrom REAL NOT NULL, itemPriceTo REAL NOT NULL, consignmentFeePrice REAL NOT NULL, " +
                "PRIMARY KEY(id))")
            it.execSQL("INSERT INTO consignment_rate VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf(1, 1, "Up to 1000", "20%", 0.0, 1000.0, 20.0))
            it.execSQL("CREATE TABLE cart (id INTEGER PRIMARY KEY NOT NULL, isUpdatedPrice INTEGER DEFAULT 0)")
            // Setting the file's user version to 5 makes the next open run the migrations from 5
            // upward.
            it.version = 5
        }
        val migrated = DatabaseProvider(scope, parametersOf())
        runBlocking {
            // The user row written at version 5 comes through the table's rebuild with its id,
            // email and other old values.
            assertEquals(UserDbDto(7, "ann@example.com", null, "", "ann", "f", "+65", 3, null), migrated.itemDao().getItem())
            // The rate was stored without a country, yet it is found under SG after the migration.
            assertEquals(listOf(1), migrated.consignmentRateDao().getByCountryCode("SG").map { it.id })
            // The dropped store table exists again after the migration, and it is empty.
            assertEquals(emptyList<StoreDbDto>(), migrated.storeDao().getAllStores())
        }
        // 9 is the version the file ends on after the migrations.
        assertEquals(9, migrated.openHelper.readableDatabase.version)
        migrated.close()

        // Version 4 is below the oldest migration's start, so the next open is expected to empty
        // the file and create it anew.
        SQLiteDatabase.openDatabase(context.getDatabasePath("AcmeShopDatabase").path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 4 }
        val rebuilt = DatabaseProvider(scope, parametersOf())
        // No user row is left, which shows the file was rebuilt rather than migrated.
        runBlocking { assertEquals(null, rebuilt.itemDao().getItem()) }
        assertEquals(9, rebuilt.openHelper.readableDatabase.version)
        rebuilt.close()
    }
}
