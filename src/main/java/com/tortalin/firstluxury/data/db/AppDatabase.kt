/*
 * Abstract Room database exposing twelve DAO accessors, so callers reach each table group's
 * queries through one database instance rather than building DAOs themselves.
 */
package com.tortalin.firstluxury.data.db

import androidx.room.RoomDatabase
import app.dao.AppointmentDao
import app.dao.BrandDao
import app.dao.CategoryDao
import app.dao.CategoryFieldDaoBase
import app.dao.CategoryWithFieldsDaoBase
import app.dao.ConsignmentRateDao
import app.dao.CountryDao
import app.dao.CurrencyDao
import app.dao.FieldOptionDao
import app.dao.ItemDao
import app.dao.SearchDao
import app.dao.StoreDao

/**
 * Each accessor is abstract and takes no arguments, so adding a DAO means adding one more abstract
 * method here that returns its type.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun brandDao(): BrandDao

    abstract fun categoryDao(): CategoryDao

    abstract fun categoryFieldDao(): CategoryFieldDaoBase

    abstract fun categoryWithFieldsDao(): CategoryWithFieldsDaoBase

    abstract fun consignmentRateDao(): ConsignmentRateDao

    abstract fun countryDao(): CountryDao

    abstract fun currencyDao(): CurrencyDao

    abstract fun fieldOptionDao(): FieldOptionDao

    abstract fun searchDao(): SearchDao

    abstract fun storeDao(): StoreDao

    abstract fun itemDao(): ItemDao

    abstract fun appointmentDao(): AppointmentDao
}
