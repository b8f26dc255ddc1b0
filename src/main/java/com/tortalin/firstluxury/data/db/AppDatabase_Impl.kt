package com.tortalin.firstluxury.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dao.AppointmentDao
import app.dao.AppointmentDaoImpl
import app.dao.BrandDao
import app.dao.BrandDaoImpl
import app.dao.CategoryDao
import app.dao.CategoryDao2
import app.dao.CategoryFieldDao
import app.dao.CategoryFieldDaoBase
import app.dao.CategoryWithFieldsDaoBase
import app.dao.ConsignmentItemDaoImpl
import app.dao.ConsignmentRateDao
import app.dao.ConsignmentRateDaoImpl
import app.dao.CountryDao
import app.dao.CountryDaoImpl
import app.dao.CurrencyDao
import app.dao.CurrencyDaoImpl
import app.dao.FieldOptionDao
import app.dao.FieldOptionDaoImpl
import app.dao.ItemDao
import app.dao.SearchDao
import app.dao.SearchDaoImpl
import app.dao.StoreDao
import app.dao.StoreDaoImpl
import app.dao.UserDao
import java.util.Collections

/**
 * Concrete AppDatabase that creates and checks fifteen tables, reports them to the invalidation
 * tracker, and hands out one DAO instance per accessor. Table names and columns must agree in
 * three places: the CREATE statements, the checks in onValidateSchema and the list in
 * createInvalidationTracker.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on first use and then reused for the life of this database object. Kotlin's
   * default lazy is synchronized, so threads that race on the first call still share one instance.
   * This one holds a UserDao, and itemDao returns it.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao(this)
  }

  private val _brandDao: Lazy<BrandDaoImpl> = lazy {
    BrandDaoImpl(this)
  }

  private val _consignmentRateDao: Lazy<ConsignmentRateDaoImpl> = lazy {
    ConsignmentRateDaoImpl(this)
  }

  /**
   * Holds a CategoryDao2, which categoryDao returns.
   */
  private val _categoryDao: Lazy<CategoryDao2> = lazy {
    CategoryDao2(this)
  }

  /**
   * Holds a ConsignmentItemDaoImpl, which categoryWithFieldsDao returns.
   */
  private val _consignmentItemDao: Lazy<ConsignmentItemDaoImpl> = lazy {
    ConsignmentItemDaoImpl(this)
  }

  /**
   * Holds a CategoryFieldDao, which categoryFieldDao returns as a CategoryFieldDaoBase.
   */
  private val _categoryFieldDao: Lazy<CategoryFieldDao> = lazy {
    CategoryFieldDao(this)
  }

  private val _countryDao: Lazy<CountryDaoImpl> = lazy {
    CountryDaoImpl(this)
  }

  private val _searchDao: Lazy<SearchDaoImpl> = lazy {
    SearchDaoImpl(this)
  }

  private val _fieldOptionDao: Lazy<FieldOptionDaoImpl> = lazy {
    FieldOptionDaoImpl(this)
  }

  private val _appointmentDao: Lazy<AppointmentDaoImpl> = lazy {
    AppointmentDaoImpl(this)
  }

  private val _storeDao: Lazy<StoreDaoImpl> = lazy {
    StoreDaoImpl(this)
  }

  private val _currencyDao: Lazy<CurrencyDaoImpl> = lazy {
    CurrencyDaoImpl(this)
  }

  /**
   * The callback creates the tables in a new file and checks the layout of an existing one. The
   * factory taken from config decides which SQLite implementation sits underneath.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate() {
      // Runs only for a new database file. Any table added here also needs a check block in
      // onValidateSchema and its name in createInvalidationTracker. Without them, opening an
      // existing file or notifying observers will not match this schema.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Columns without NOT NULL accept NULL. When an insert leaves out `name`, it becomes an
        // empty string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `mobile` TEXT, `name` TEXT NOT NULL DEFAULT '', `username` TEXT NOT NULL, `gender` TEXT NOT NULL, `phone_code` TEXT NOT NULL, `countryId` INTEGER, `currency` TEXT, PRIMARY KEY(`id`))")
        // `order` is an SQL keyword, so the table name must stay quoted in every statement that
        // uses it, including DAO queries. Apart from id, only status and the four money columns
        // are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order` (`id` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `receiptNumber` TEXT, `status` TEXT NOT NULL, `deliveryMethod` TEXT, `paymentExpireAt` TEXT, `countryCode` TEXT, `address` TEXT, `postalCode` TEXT, `pickupDate` TEXT, `pickupTimeFrom` TEXT, `pickupTimeTo` TEXT, `paymentMethod` TEXT, `paymentId` TEXT, `subtotal` REAL NOT NULL, `deliveryFee` REAL NOT NULL, `paymentFee` REAL NOT NULL, `totalAmount` REAL NOT NULL, `userId` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_item` (`id` INTEGER NOT NULL, `cartId` INTEGER NOT NULL, `inventoryId` INTEGER NOT NULL, `unavailable` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `paymentExpireAt` TEXT, `model` TEXT, `categoryTitle` TEXT NOT NULL, `assetUrl` TEXT, `offerId` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `publish_item` (`id` INTEGER NOT NULL, `model` TEXT NOT NULL, `consignmentId` INTEGER NOT NULL, `sku` TEXT NOT NULL, `brand` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryTitle` TEXT NOT NULL, `purchasePrice` REAL, `takeBackPrice` REAL NOT NULL, `isMinOfferPrice` INTEGER NOT NULL, `minOfferPrice` REAL, `sellingPrice` REAL NOT NULL, `color` TEXT, `gender` TEXT, `searchTag` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `consignment_rate` (`id` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `itemPriceTitle` TEXT NOT NULL, `consignmentFee` TEXT NOT NULL, `itemPriceFrom` REAL NOT NULL, `itemPriceTo` REAL NOT NULL, `consignmentFeePrice` REAL NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // `dbId` is the row key. `id` is TEXT with no unique constraint, so several rows may share
        // the same `id`. AUTOINCREMENT stops SQLite from reusing the dbId of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_field` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `label` TEXT, `type` TEXT, `sortOrder` INTEGER)")
        // Same layout as category_field: dbId is the AUTOINCREMENT key, and both `id` and `label`
        // may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `field_option` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fieldId` INTEGER NOT NULL, `id` TEXT, `label` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `phoneCode` TEXT NOT NULL, `regionId` INTEGER NOT NULL, `isShippable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // `index` is an SQL keyword and must stay quoted in any query against this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `consignment_item` (`id` INTEGER NOT NULL, `consignmentId` INTEGER, `sku` TEXT, `brand` TEXT NOT NULL, `otherBrand` TEXT, `category` TEXT NOT NULL, `takeBackPrice` REAL NOT NULL, `purchasePrice` REAL, `isMinOfferPrice` INTEGER NOT NULL, `minOfferPrice` REAL, `model` TEXT, `condition` TEXT, `size` TEXT, `rejectedReason` TEXT, `isDamage` INTEGER NOT NULL, `damageInfo` TEXT NOT NULL, `othersDamage` TEXT, `isCompletionSet` INTEGER NOT NULL, `completionSet` TEXT, `isDropOff` INTEGER, `photos` TEXT NOT NULL, `receipts` TEXT NOT NULL, `adminReviewStatus` INTEGER NOT NULL, `execReviewStatus` INTEGER NOT NULL, `whsReviewStatus` INTEGER NOT NULL, `suggestMinOfferPrice` REAL, `suggestTakeBackPrice` REAL, `suggestReason` TEXT, `index` INTEGER, PRIMARY KEY(`id`))")
        // With AUTOINCREMENT, each new id is larger than any id this table has ever held, even
        // after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `searchTime` INTEGER NOT NULL)")
        // `from` and `to` are SQL keywords and must stay quoted in every query. All nine columns
        // are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `view_appointment` (`id` INTEGER NOT NULL, `inventoryId` INTEGER NOT NULL, `status` TEXT NOT NULL, `userId` INTEGER NOT NULL, `date` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id` INTEGER NOT NULL, `country` TEXT NOT NULL, `city` TEXT, `countryCode` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The table is keyed by the TEXT code, so it holds at most one row per currency code.
        db.execSQL("CREATE TABLE IF NOT EXISTS `currency` (`code` TEXT NOT NULL, `symbol` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`code`))")
        // room_master_table holds one row, id 42, which records the identity hash of this schema.
        // RoomOpenHelper compares it on later opens with the hash it expects. The value is opaque
        // and must change together with the table definitions above.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row even if this runs against a file that already has
        // one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35f0e05d6cd4dd45e35ce764d833a69c')")
      }

      // Compares each table's expected schema with the one found in the database.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Tables are checked in the order below. The method returns at the first table that
        // differs, so the message names only that table and later tables go unchecked. In each
        // Column, the first argument is 1 on the primary key column and 0 elsewhere. The last
        // argument is true exactly where the CREATE statement says NOT NULL. The map capacity
        // equals the table's column count: 9 here.
        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsUser.put("id", TableInfo.Column(1, "id", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsUser.put("email", TableInfo.Column(0, "email", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsUser.put("mobile", TableInfo.Column(0, "mobile", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        // The default is written as SQL text with its quotes, matching DEFAULT '' in the CREATE
        // statement.
        _columnsUser.put("name", TableInfo.Column(0, "name", "TEXT", "''",
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsUser.put("username", TableInfo.Column(0, "username", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsUser.put("gender", TableInfo.Column(0, "gender", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsUser.put("phone_code", TableInfo.Column(0, "phone_code", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsUser.put("countryId", TableInfo.Column(0, "countryId", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsUser.put("currency", TableInfo.Column(0, "currency", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        // No foreign keys or indices are declared, so both sets are empty. A foreign key or index
        // found on disk makes the equals check below fail.
        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUser: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        // Reads the live column, key and index layout of the table from SQLite. A missing table
        // yields no columns and fails the comparison.
        val _existingUser: TableInfo = TableInfo.read(db, "user")
        // On a mismatch, trimMargin strips everything up to each "|". That leaves the table name,
        // the DTO class, then the Expected and Found layouts. The false flag marks the schema
        // invalid, and RoomOpenHelper then refuses to open the database.
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenHelper.ValidationResult("""
              |user(com.tortalin.firstluxury.data.db.dto.UserDbDto).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser, false)
        }
        // 20 columns. id is the key, and status plus the four money columns are the other non-null
        // ones.
        val _columnsOrder: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(20)
        _columnsOrder.put("id", TableInfo.Column(1, "id", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsOrder.put("createdAt", TableInfo.Column(0, "createdAt", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("updatedAt", TableInfo.Column(0, "updatedAt", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("receiptNumber", TableInfo.Column(0, "receiptNumber", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("status", TableInfo.Column(0, "status", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsOrder.put("deliveryMethod", TableInfo.Column(0, "deliveryMethod", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("paymentExpireAt", TableInfo.Column(0, "paymentExpireAt", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("countryCode", TableInfo.Column(0, "countryCode", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("address", TableInfo.Column(0, "address", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("postalCode", TableInfo.Column(0, "postalCode", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("pickupDate", TableInfo.Column(0, "pickupDate", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("pickupTimeFrom", TableInfo.Column(0, "pickupTimeFrom", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("pickupTimeTo", TableInfo.Column(0, "pickupTimeTo", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("paymentMethod", TableInfo.Column(0, "paymentMethod", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("paymentId", TableInfo.Column(0, "paymentId", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsOrder.put("subtotal", TableInfo.Column(0, "subtotal", "REAL", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsOrder.put("deliveryFee", TableInfo.Column(0, "deliveryFee", "REAL", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsOrder.put("paymentFee", TableInfo.Column(0, "paymentFee", "REAL", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsOrder.put("totalAmount", TableInfo.Column(0, "totalAmount", "REAL", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsOrder.put("userId", TableInfo.Column(0, "userId", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        val _foreignKeysOrder: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesOrder: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoOrder: TableInfo = TableInfo("order", _columnsOrder, _foreignKeysOrder,
            _indicesOrder)
        val _existingOrder: TableInfo = TableInfo.read(db, "order")
        if (!_infoOrder.equals(_existingOrder)) {
          return RoomOpenHelper.ValidationResult("""
              |order(com.tortalin.firstluxury.data.db.dto.OrderDbDto).
              | Expected:
              |""".trimMargin() + _infoOrder + """
              |
              | Found:
              |""".trimMargin() + _existingOrder, false)
        }
        // 4 columns, all NOT NULL.
        val _columnsBrand: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsBrand.put("id", TableInfo.Column(1, "id", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsBrand.put("title", TableInfo.Column(0, "title", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsBrand.put("sortOrder", TableInfo.Column(0, "sortOrder", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsBrand.put("imageUrl", TableInfo.Column(0, "imageUrl", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        val _foreignKeysBrand: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBrand: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBrand: TableInfo = TableInfo("brand", _columnsBrand, _foreignKeysBrand,
            _indicesBrand)
        val _existingBrand: TableInfo = TableInfo.read(db, "brand")
        if (!_infoBrand.equals(_existingBrand)) {
          return RoomOpenHelper.ValidationResult("""
              |brand(com.tortalin.firstluxury.data.db.dto.BrandDbDto).
              | Expected:
              |""".trimMargin() + _infoBrand + """
              |
              | Found:
              |""".trimMargin() + _existingBrand, false)
        }
        // 10 columns. paymentExpireAt, model, assetUrl and offerId are the only nullable ones.
        val _columnsCartItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsCartItem.put("id", TableInfo.Column(1, "id", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCartItem.put("cartId", TableInfo.Column(0, "cartId", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCartItem.put("inventoryId", TableInfo.Column(0, "inventoryId", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCartItem.put("unavailable", TableInfo.Column(0, "unavailable", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCartItem.put("createdAt", TableInfo.Column(0, "createdAt", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCartItem.put("paymentExpireAt", TableInfo.Column(0, "paymentExpireAt", "TEXT",
            null, TableInfo.CREATED_FROM_ENTITY, false))
        _columnsCartItem.put("model", TableInfo.Column(0, "model", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsCartItem.put("categoryTitle", TableInfo.Column(0, "categoryTitle", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCartItem.put("assetUrl", TableInfo.Column(0, "assetUrl", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsCartItem.put("offerId", TableInfo.Column(0, "offerId", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        val _foreignKeysCartItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCartItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCartItem: TableInfo = TableInfo("cart_item", _columnsCartItem,
            _foreignKeysCartItem, _indicesCartItem)
        val _existingCartItem: TableInfo = TableInfo.read(db, "cart_item")
        if (!_infoCartItem.equals(_existingCartItem)) {
          return RoomOpenHelper.ValidationResult("""
              |cart_item(com.tortalin.firstluxury.data.db.dto.CartItemDbDto).
              | Expected:
              |""".trimMargin() + _infoCartItem + """
              |
              | Found:
              |""".trimMargin() + _existingCartItem, false)
        }
        // 15 columns. purchasePrice, minOfferPrice, color and gender are the only nullable ones.
        val _columnsPublishItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        _columnsPublishItem.put("id", TableInfo.Column(1, "id", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsPublishItem.put("model", TableInfo.Column(0, "model", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsPublishItem.put("consignmentId", TableInfo.Column(0, "consignmentId", "INTEGER",
            null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsPublishItem.put("sku", TableInfo.Column(0, "sku", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsPublishItem.put("brand", TableInfo.Column(0, "brand", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsPublishItem.put("categoryId", TableInfo.Column(0, "categoryId", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsPublishItem.put("categoryTitle", TableInfo.Column(0, "categoryTitle", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsPublishItem.put("purchasePrice", TableInfo.Column(0, "purchasePrice", "REAL", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsPublishItem.put("takeBackPrice", TableInfo.Column(0, "takeBackPrice", "REAL", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsPublishItem.put("isMinOfferPrice", TableInfo.Column(0, "isMinOfferPrice",
            "INTEGER", null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsPublishItem.put("minOfferPrice", TableInfo.Column(0, "minOfferPrice", "REAL", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsPublishItem.put("sellingPrice", TableInfo.Column(0, "sellingPrice", "REAL", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsPublishItem.put("color", TableInfo.Column(0, "color", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsPublishItem.put("gender", TableInfo.Column(0, "gender", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsPublishItem.put("searchTag", TableInfo.Column(0, "searchTag", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        val _foreignKeysPublishItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPublishItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPublishItem: TableInfo = TableInfo("publish_item", _columnsPublishItem,
            _foreignKeysPublishItem, _indicesPublishItem)
        val _existingPublishItem: TableInfo = TableInfo.read(db, "publish_item")
        if (!_infoPublishItem.equals(_existingPublishItem)) {
          return RoomOpenHelper.ValidationResult("""
              |publish_item(com.tortalin.firstluxury.data.db.dto.PublishItemDbDto).
              | Expected:
              |""".trimMargin() + _infoPublishItem + """
              |
              | Found:
              |""".trimMargin() + _existingPublishItem, false)
        }
        // 8 columns, all NOT NULL.
        val _columnsConsignmentRate: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsConsignmentRate.put("id", TableInfo.Column(1, "id", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentRate.put("sortOrder", TableInfo.Column(0, "sortOrder", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentRate.put("itemPriceTitle", TableInfo.Column(0, "itemPriceTitle", "TEXT",
            null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentRate.put("consignmentFee", TableInfo.Column(0, "consignmentFee", "TEXT",
            null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentRate.put("itemPriceFrom", TableInfo.Column(0, "itemPriceFrom", "REAL",
            null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentRate.put("itemPriceTo", TableInfo.Column(0, "itemPriceTo", "REAL", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentRate.put("consignmentFeePrice", TableInfo.Column(0,
            "consignmentFeePrice", "REAL", null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentRate.put("countryCode", TableInfo.Column(0, "countryCode", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        val _foreignKeysConsignmentRate: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesConsignmentRate: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoConsignmentRate: TableInfo = TableInfo("consignment_rate", _columnsConsignmentRate,
            _foreignKeysConsignmentRate, _indicesConsignmentRate)
        val _existingConsignmentRate: TableInfo = TableInfo.read(db, "consignment_rate")
        if (!_infoConsignmentRate.equals(_existingConsignmentRate)) {
          return RoomOpenHelper.ValidationResult("""
              |consignment_rate(com.tortalin.firstluxury.data.db.dto.ConsignmentRateDbDto).
              | Expected:
              |""".trimMargin() + _infoConsignmentRate + """
              |
              | Found:
              |""".trimMargin() + _existingConsignmentRate, false)
        }
        val _columnsCategory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsCategory.put("id", TableInfo.Column(1, "id", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCategory.put("title", TableInfo.Column(0, "title", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCategory.put("imageUrl", TableInfo.Column(0, "imageUrl", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsCategory.put("sortOrder", TableInfo.Column(0, "sortOrder", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        val _foreignKeysCategory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategory: TableInfo = TableInfo("category", _columnsCategory, _foreignKeysCategory,
            _indicesCategory)
        val _existingCategory: TableInfo = TableInfo.read(db, "category")
        if (!_infoCategory.equals(_existingCategory)) {
          return RoomOpenHelper.ValidationResult("""
              |category(com.tortalin.firstluxury.data.db.dto.CategoryDbDto).
              | Expected:
              |""".trimMargin() + _infoCategory + """
              |
              | Found:
              |""".trimMargin() + _existingCategory, false)
        }
        // The key column is dbId, not id, matching the AUTOINCREMENT column in the CREATE
        // statement.
        val _columnsCategoryField: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsCategoryField.put("dbId", TableInfo.Column(1, "dbId", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCategoryField.put("id", TableInfo.Column(0, "id", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCategoryField.put("categoryId", TableInfo.Column(0, "categoryId", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCategoryField.put("label", TableInfo.Column(0, "label", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsCategoryField.put("type", TableInfo.Column(0, "type", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsCategoryField.put("sortOrder", TableInfo.Column(0, "sortOrder", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        val _foreignKeysCategoryField: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategoryField: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategoryField: TableInfo = TableInfo("category_field", _columnsCategoryField,
            _foreignKeysCategoryField, _indicesCategoryField)
        val _existingCategoryField: TableInfo = TableInfo.read(db, "category_field")
        if (!_infoCategoryField.equals(_existingCategoryField)) {
          return RoomOpenHelper.ValidationResult("""
              |category_field(com.tortalin.firstluxury.data.db.dto.CategoryFieldDbDto).
              | Expected:
              |""".trimMargin() + _infoCategoryField + """
              |
              | Found:
              |""".trimMargin() + _existingCategoryField, false)
        }
        // 4 columns. dbId is the key and fieldId is the only other non-null one.
        val _columnsFieldOption: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsFieldOption.put("dbId", TableInfo.Column(1, "dbId", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsFieldOption.put("fieldId", TableInfo.Column(0, "fieldId", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsFieldOption.put("id", TableInfo.Column(0, "id", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsFieldOption.put("label", TableInfo.Column(0, "label", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        val _foreignKeysFieldOption: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFieldOption: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFieldOption: TableInfo = TableInfo("field_option", _columnsFieldOption,
            _foreignKeysFieldOption, _indicesFieldOption)
        val _existingFieldOption: TableInfo = TableInfo.read(db, "field_option")
        if (!_infoFieldOption.equals(_existingFieldOption)) {
          return RoomOpenHelper.ValidationResult("""
              |field_option(com.tortalin.firstluxury.data.db.dto.FieldOptionDbDto).
              | Expected:
              |""".trimMargin() + _infoFieldOption + """
              |
              | Found:
              |""".trimMargin() + _existingFieldOption, false)
        }
        // 6 columns, all NOT NULL.
        val _columnsCountry: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsCountry.put("id", TableInfo.Column(1, "id", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCountry.put("code", TableInfo.Column(0, "code", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCountry.put("name", TableInfo.Column(0, "name", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCountry.put("phoneCode", TableInfo.Column(0, "phoneCode", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCountry.put("regionId", TableInfo.Column(0, "regionId", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCountry.put("isShippable", TableInfo.Column(0, "isShippable", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        val _foreignKeysCountry: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCountry: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCountry: TableInfo = TableInfo("country", _columnsCountry, _foreignKeysCountry,
            _indicesCountry)
        val _existingCountry: TableInfo = TableInfo.read(db, "country")
        if (!_infoCountry.equals(_existingCountry)) {
          return RoomOpenHelper.ValidationResult("""
              |country(com.tortalin.firstluxury.data.db.dto.CountryDbDto).
              | Expected:
              |""".trimMargin() + _infoCountry + """
              |
              | Found:
              |""".trimMargin() + _existingCountry, false)
        }
        // 29 columns, the largest table. All of them must match for the open to succeed.
        val _columnsConsignmentItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(29)
        _columnsConsignmentItem.put("id", TableInfo.Column(1, "id", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("consignmentId", TableInfo.Column(0, "consignmentId",
            "INTEGER", null, TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("sku", TableInfo.Column(0, "sku", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("brand", TableInfo.Column(0, "brand", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("otherBrand", TableInfo.Column(0, "otherBrand", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("category", TableInfo.Column(0, "category", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("takeBackPrice", TableInfo.Column(0, "takeBackPrice", "REAL",
            null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("purchasePrice", TableInfo.Column(0, "purchasePrice", "REAL",
            null, TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("isMinOfferPrice", TableInfo.Column(0, "isMinOfferPrice",
            "INTEGER", null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("minOfferPrice", TableInfo.Column(0, "minOfferPrice", "REAL",
            null, TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("model", TableInfo.Column(0, "model", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("condition", TableInfo.Column(0, "condition", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("size", TableInfo.Column(0, "size", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("rejectedReason", TableInfo.Column(0, "rejectedReason", "TEXT",
            null, TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("isDamage", TableInfo.Column(0, "isDamage", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("damageInfo", TableInfo.Column(0, "damageInfo", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("othersDamage", TableInfo.Column(0, "othersDamage", "TEXT",
            null, TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("isCompletionSet", TableInfo.Column(0, "isCompletionSet",
            "INTEGER", null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("completionSet", TableInfo.Column(0, "completionSet", "TEXT",
            null, TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("isDropOff", TableInfo.Column(0, "isDropOff", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("photos", TableInfo.Column(0, "photos", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("receipts", TableInfo.Column(0, "receipts", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("adminReviewStatus", TableInfo.Column(0, "adminReviewStatus",
            "INTEGER", null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("execReviewStatus", TableInfo.Column(0, "execReviewStatus",
            "INTEGER", null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("whsReviewStatus", TableInfo.Column(0, "whsReviewStatus",
            "INTEGER", null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsConsignmentItem.put("suggestMinOfferPrice", TableInfo.Column(0,
            "suggestMinOfferPrice", "REAL", null, TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("suggestTakeBackPrice", TableInfo.Column(0,
            "suggestTakeBackPrice", "REAL", null, TableInfo.CREATED_FROM_ENTITY, false))
        _columnsConsignmentItem.put("suggestReason", TableInfo.Column(0, "suggestReason", "TEXT",
            null, TableInfo.CREATED_FROM_ENTITY, false))
        // The map key and column name are the bare word index; the backticks in the CREATE
        // statement are SQL quoting and not part of the name.
        _columnsConsignmentItem.put("index", TableInfo.Column(0, "index", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        val _foreignKeysConsignmentItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesConsignmentItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoConsignmentItem: TableInfo = TableInfo("consignment_item", _columnsConsignmentItem,
            _foreignKeysConsignmentItem, _indicesConsignmentItem)
        val _existingConsignmentItem: TableInfo = TableInfo.read(db, "consignment_item")
        if (!_infoConsignmentItem.equals(_existingConsignmentItem)) {
          return RoomOpenHelper.ValidationResult("""
              |consignment_item(com.tortalin.firstluxury.data.db.dto.ConsignmentItemDbDto).
              | Expected:
              |""".trimMargin() + _infoConsignmentItem + """
              |
              | Found:
              |""".trimMargin() + _existingConsignmentItem, false)
        }
        // 3 columns, all NOT NULL.
        val _columnsRecentSearches: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsRecentSearches.put("id", TableInfo.Column(1, "id", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsRecentSearches.put("query", TableInfo.Column(0, "query", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsRecentSearches.put("searchTime", TableInfo.Column(0, "searchTime", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        val _foreignKeysRecentSearches: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRecentSearches: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRecentSearches: TableInfo = TableInfo("recent_searches", _columnsRecentSearches,
            _foreignKeysRecentSearches, _indicesRecentSearches)
        val _existingRecentSearches: TableInfo = TableInfo.read(db, "recent_searches")
        if (!_infoRecentSearches.equals(_existingRecentSearches)) {
          return RoomOpenHelper.ValidationResult("""
              |recent_searches(com.tortalin.firstluxury.data.db.dto.RecentSearchDbDto).
              | Expected:
              |""".trimMargin() + _infoRecentSearches + """
              |
              | Found:
              |""".trimMargin() + _existingRecentSearches, false)
        }
        // 9 columns, all NOT NULL, as in the CREATE statement.
        val _columnsViewAppointment: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsViewAppointment.put("id", TableInfo.Column(1, "id", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsViewAppointment.put("inventoryId", TableInfo.Column(0, "inventoryId", "INTEGER",
            null, TableInfo.CREATED_FROM_ENTITY, true))
        _columnsViewAppointment.put("status", TableInfo.Column(0, "status", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsViewAppointment.put("userId", TableInfo.Column(0, "userId", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsViewAppointment.put("date", TableInfo.Column(0, "date", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsViewAppointment.put("from", TableInfo.Column(0, "from", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsViewAppointment.put("to", TableInfo.Column(0, "to", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsViewAppointment.put("createdAt", TableInfo.Column(0, "createdAt", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsViewAppointment.put("updatedAt", TableInfo.Column(0, "updatedAt", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        val _foreignKeysViewAppointment: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesViewAppointment: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoViewAppointment: TableInfo = TableInfo("view_appointment", _columnsViewAppointment,
            _foreignKeysViewAppointment, _indicesViewAppointment)
        val _existingViewAppointment: TableInfo = TableInfo.read(db, "view_appointment")
        if (!_infoViewAppointment.equals(_existingViewAppointment)) {
          return RoomOpenHelper.ValidationResult("""
              |view_appointment(com.tortalin.firstluxury.data.db.dto.ViewAppointmentDbDto).
              | Expected:
              |""".trimMargin() + _infoViewAppointment + """
              |
              | Found:
              |""".trimMargin() + _existingViewAppointment, false)
        }
        // 4 columns. city is the only nullable one.
        val _columnsStore: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsStore.put("id", TableInfo.Column(1, "id", "INTEGER", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsStore.put("country", TableInfo.Column(0, "country", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsStore.put("city", TableInfo.Column(0, "city", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, false))
        _columnsStore.put("countryCode", TableInfo.Column(0, "countryCode", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        val _foreignKeysStore: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStore: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStore: TableInfo = TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore)
        val _existingStore: TableInfo = TableInfo.read(db, "store")
        if (!_infoStore.equals(_existingStore)) {
          return RoomOpenHelper.ValidationResult("""
              |store(com.tortalin.firstluxury.data.db.dto.StoreDbDto).
              | Expected:
              |""".trimMargin() + _infoStore + """
              |
              | Found:
              |""".trimMargin() + _existingStore, false)
        }
        // The key here is a TEXT column, code, at primary key position 1.
        val _columnsCurrency: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsCurrency.put("code", TableInfo.Column(1, "code", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCurrency.put("symbol", TableInfo.Column(0, "symbol", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        _columnsCurrency.put("countryCode", TableInfo.Column(0, "countryCode", "TEXT", null,
            TableInfo.CREATED_FROM_ENTITY, true))
        val _foreignKeysCurrency: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCurrency: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCurrency: TableInfo = TableInfo("currency", _columnsCurrency, _foreignKeysCurrency,
            _indicesCurrency)
        val _existingCurrency: TableInfo = TableInfo.read(db, "currency")
        if (!_infoCurrency.equals(_existingCurrency)) {
          return RoomOpenHelper.ValidationResult("""
              |currency(com.tortalin.firstluxury.data.db.dto.CurrencyDbDto).
              | Expected:
              |""".trimMargin() + _infoCurrency + """
              |
              | Found:
              |""".trimMargin() + _existingCurrency, false)
        }
        // Reached only when all fifteen tables matched, so there is no message to report.
        return RoomOpenHelper.ValidationResult(null, true)
      }
    })
    // config.name may be null, which SupportSQLiteOpenHelper treats as an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Change observers hear only about the tables named here. The list matches the fifteen tables
   * created above and leaves out room_master_table. Both maps are empty because the schema has no
   * FTS shadow tables and no views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "order", "brand",
        "cart_item", "publish_item", "consignment_rate", "category", "category_field",
        "field_option", "country", "consignment_item", "recent_searches", "view_appointment",
        "store", "currency")
  }

  /**
   * Each of the twelve DAO types maps to an empty list, so none of them needs a type converter
   * supplied through the database builder.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ItemDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(BrandDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ConsignmentRateDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CategoryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CategoryWithFieldsDaoBase::class.java, Collections.emptyList())
    _typeConvertersMap.put(CountryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SearchDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CategoryFieldDaoBase::class.java, Collections.emptyList())
    _typeConvertersMap.put(FieldOptionDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AppointmentDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(StoreDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CurrencyDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, and getAutoMigrations below returns an empty list.
   * Nothing in this class upgrades an older schema automatically.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the UserDao held in _userDao.
   */
  public override fun itemDao(): ItemDao = _userDao.value

  public override fun brandDao(): BrandDao = _brandDao.value

  public override fun consignmentRateDao(): ConsignmentRateDao = _consignmentRateDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  /**
   * Returns the ConsignmentItemDaoImpl held in _consignmentItemDao.
   */
  public override fun categoryWithFieldsDao(): CategoryWithFieldsDaoBase = _consignmentItemDao.value

  public override fun categoryFieldDao(): CategoryFieldDaoBase = _categoryFieldDao.value

  public override fun countryDao(): CountryDao = _countryDao.value

  public override fun searchDao(): SearchDao = _searchDao.value

  public override fun fieldOptionDao(): FieldOptionDao = _fieldOptionDao.value

  public override fun appointmentDao(): AppointmentDao = _appointmentDao.value

  public override fun storeDao(): StoreDao = _storeDao.value

  public override fun currencyDao(): CurrencyDao = _currencyDao.value
}
