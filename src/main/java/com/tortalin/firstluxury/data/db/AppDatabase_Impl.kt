/*
 * Implements AppDatabase on SQLite through Room: it builds fifteen tables, checks an opened file's
 * tables column by column against the expected layout, sets up change tracking, empties every
 * table on request, and hands out one lazily built DAO per accessor. Room drives it through
 * createOpenHelper, whose delegate gets createAllTables on a new file, dropAllTables on a
 * destructive rebuild, onCreate and onOpen as lifecycle events, and onValidateSchema to confirm
 * the layout. The TABLES array, the CREATE statements, the validation blocks and the
 * InvalidationTracker list name the same fifteen tables in the same order, so a new table must be
 * added to all four. Every DAO receives this database object and reaches SQLite through it.
 */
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
import app.dao.ViewAppointmentDaoImpl as AppointmentDaoImpl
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
import app.dao.UserDaoImpl
import java.util.Collections

// The tables createAllTables makes, for dropAllTables and clearAllTables.
private val TABLES: Array<String> = arrayOf("user", "order", "brand", "cart_item", "publish_item",
    "consignment_rate", "category", "category_field", "field_option", "country", "consignment_item",
    "recent_searches", "view_appointment", "store", "currency")

/**
 * Both warnings are suppressed for the whole class, so an unchecked cast or deprecated call added
 * anywhere below compiles without a warning.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
  // Built on the first call to itemDao, the only accessor that reads it. Kotlin's default lazy is
  // synchronized, so concurrent first calls still build a single UserDaoImpl. That instance is
  // then shared for the life of this database object.
  private val _userDao: Lazy<UserDao> = lazy {
    UserDaoImpl(this)
  }

  // Read by brandDao, which returns this single BrandDaoImpl through its BrandDao type.
  private val _brandDao: Lazy<BrandDaoImpl> = lazy {
    BrandDaoImpl(this)
  }

  // Read by consignmentRateDao. Like every DAO field here, the instance is created at most once
  // and receives this database object.
  private val _consignmentRateDao: Lazy<ConsignmentRateDaoImpl> = lazy {
    ConsignmentRateDaoImpl(this)
  }

  // Typed as CategoryDao2 and handed out by categoryDao as a CategoryDao.
  private val _categoryDao: Lazy<CategoryDao2> = lazy {
    CategoryDao2(this)
  }

  // Read by categoryWithFieldsDao, so that accessor's CategoryWithFieldsDaoBase result is this
  // ConsignmentItemDaoImpl instance.
  private val _consignmentItemDao: Lazy<ConsignmentItemDaoImpl> = lazy {
    ConsignmentItemDaoImpl(this)
  }

  // Read by categoryFieldDao, which returns this CategoryFieldDao through the CategoryFieldDaoBase
  // type.
  private val _categoryFieldDao: Lazy<CategoryFieldDao> = lazy {
    CategoryFieldDao(this)
  }

  // Read by countryDao. Nothing is built until the first call, so opening the database never
  // constructs an unused DAO.
  private val _countryDao: Lazy<CountryDaoImpl> = lazy {
    CountryDaoImpl(this)
  }

  // Read by searchDao, which serves the recent_searches table among whatever else SearchDaoImpl
  // does.
  private val _searchDao: Lazy<SearchDaoImpl> = lazy {
    SearchDaoImpl(this)
  }

  // Read by fieldOptionDao; built once on first use.
  private val _fieldOptionDao: Lazy<FieldOptionDaoImpl> = lazy {
    FieldOptionDaoImpl(this)
  }

  // The import renames ViewAppointmentDaoImpl to AppointmentDaoImpl, so this field actually builds
  // a ViewAppointmentDaoImpl.
  private val _appointmentDao: Lazy<AppointmentDaoImpl> = lazy {
    AppointmentDaoImpl(this)
  }

  // Read by storeDao; built once on first use.
  private val _storeDao: Lazy<StoreDaoImpl> = lazy {
    StoreDaoImpl(this)
  }

  // Read by currencyDao; built once on first use.
  private val _currencyDao: Lazy<CurrencyDaoImpl> = lazy {
    CurrencyDaoImpl(this)
  }

  // Room calls this while building the database object. The returned helper opens or creates the
  // file and routes its lifecycle events to the delegate below. SupportSQLiteOpenHelper opens the
  // file only when a readable or writable database is first requested, so no SQL runs inside this
  // method.
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 9 is the schema version. When the file's stored version differs, Room runs migrations, or
    // the destructive path through dropAllTables and createAllTables, before checking the layout.
    // The hash string passed after the delegate must equal the one createAllTables writes, because
    // Room compares the stored hash with it when the file is opened.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(9) {
      // Runs on a file that has no tables yet, and again after dropAllTables during a destructive
      // rebuild. IF NOT EXISTS keeps a repeated statement from failing on a table that is already
      // there.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // name has DEFAULT '', so an insert that leaves name out still satisfies its NOT NULL. The
        // validation block for user expects the same default text, so the two must change
        // together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `mobile` TEXT, `name` TEXT NOT NULL DEFAULT '', `username` TEXT NOT NULL, `gender` TEXT NOT NULL, `phone_code` TEXT NOT NULL, `countryId` INTEGER, `currency` TEXT, PRIMARY KEY(`id`))")
        // order is an SQL keyword. The backticks here, and in every statement built from TABLES,
        // are what let it parse as a table name. Every amount column is REAL NOT NULL, while the
        // dates, times and payment details are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order` (`id` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `receiptNumber` TEXT, `status` TEXT NOT NULL, `deliveryMethod` TEXT, `paymentExpireAt` TEXT, `countryCode` TEXT, `address` TEXT, `postalCode` TEXT, `pickupDate` TEXT, `pickupTimeFrom` TEXT, `pickupTimeTo` TEXT, `paymentMethod` TEXT, `paymentId` TEXT, `subtotal` REAL NOT NULL, `deliveryFee` REAL NOT NULL, `paymentFee` REAL NOT NULL, `totalAmount` REAL NOT NULL, `userId` INTEGER, PRIMARY KEY(`id`))")
        // All four brand columns are NOT NULL, including imageUrl; category's imageUrl, by
        // contrast, allows null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // SQLite has no separate boolean type, so columns such as unavailable here, and the
        // is-prefixed columns in later tables, are declared INTEGER. Any true or false value
        // stored in them is a number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_item` (`id` INTEGER NOT NULL, `cartId` INTEGER NOT NULL, `inventoryId` INTEGER NOT NULL, `unavailable` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `paymentExpireAt` TEXT, `model` TEXT, `categoryTitle` TEXT NOT NULL, `assetUrl` TEXT, `offerId` INTEGER, PRIMARY KEY(`id`))")
        // publish_item has fifteen columns. Only purchasePrice, minOfferPrice, color and gender
        // may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `publish_item` (`id` INTEGER NOT NULL, `model` TEXT NOT NULL, `consignmentId` INTEGER NOT NULL, `sku` TEXT NOT NULL, `brand` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryTitle` TEXT NOT NULL, `purchasePrice` REAL, `takeBackPrice` REAL NOT NULL, `isMinOfferPrice` INTEGER NOT NULL, `minOfferPrice` REAL, `sellingPrice` REAL NOT NULL, `color` TEXT, `gender` TEXT, `searchTag` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // consignmentFee is TEXT and consignmentFeePrice is REAL, and both are NOT NULL. The
        // validation block expects exactly these types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `consignment_rate` (`id` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `itemPriceTitle` TEXT NOT NULL, `consignmentFee` TEXT NOT NULL, `itemPriceFrom` REAL NOT NULL, `itemPriceTo` REAL NOT NULL, `consignmentFeePrice` REAL NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // category's imageUrl is the only column here that allows null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // category_field keys rows by an AUTOINCREMENT dbId, so the TEXT id is an ordinary column.
        // No unique index exists, so two rows may hold the same id value. AUTOINCREMENT makes
        // SQLite keep a sqlite_sequence row, so a deleted row's dbId is never handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_field` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `label` TEXT, `type` TEXT, `sortOrder` INTEGER)")
        // fieldId is a plain NOT NULL integer with no foreign key. The database therefore does not
        // check it against any category_field row, and deleting a field leaves its options in
        // place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `field_option` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fieldId` INTEGER NOT NULL, `id` TEXT, `label` TEXT)")
        // Every country column is NOT NULL. isShippable is INTEGER because SQLite has no boolean
        // column type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `phoneCode` TEXT NOT NULL, `regionId` INTEGER NOT NULL, `isShippable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // consignment_item has twenty-nine columns. index is an SQL keyword and works as a column
        // name only inside backticks, so any hand-written query on it needs the same quoting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `consignment_item` (`id` INTEGER NOT NULL, `consignmentId` INTEGER, `sku` TEXT, `brand` TEXT NOT NULL, `otherBrand` TEXT, `category` TEXT NOT NULL, `takeBackPrice` REAL NOT NULL, `purchasePrice` REAL, `isMinOfferPrice` INTEGER NOT NULL, `minOfferPrice` REAL, `model` TEXT, `condition` TEXT, `size` TEXT, `rejectedReason` TEXT, `isDamage` INTEGER NOT NULL, `damageInfo` TEXT NOT NULL, `othersDamage` TEXT, `isCompletionSet` INTEGER NOT NULL, `completionSet` TEXT, `isDropOff` INTEGER, `photos` TEXT NOT NULL, `receipts` TEXT NOT NULL, `adminReviewStatus` INTEGER NOT NULL, `execReviewStatus` INTEGER NOT NULL, `whsReviewStatus` INTEGER NOT NULL, `suggestMinOfferPrice` REAL, `suggestTakeBackPrice` REAL, `suggestReason` TEXT, `index` INTEGER, PRIMARY KEY(`id`))")
        // Because id is AUTOINCREMENT, a new search row always gets an id above every id used
        // before. This holds even after clearAllTables, because DELETE does not reset the
        // sqlite_sequence counter.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `searchTime` INTEGER NOT NULL)")
        // from and to are SQL keywords, so like index they must stay quoted in any SQL that names
        // them. Every column of view_appointment is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `view_appointment` (`id` INTEGER NOT NULL, `inventoryId` INTEGER NOT NULL, `status` TEXT NOT NULL, `userId` INTEGER NOT NULL, `date` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // city is the only store column that may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id` INTEGER NOT NULL, `country` TEXT NOT NULL, `city` TEXT, `countryCode` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // currency is the only table keyed by TEXT. code is the primary key, so a second row with
        // the same code conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `currency` (`code` TEXT NOT NULL, `symbol` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`code`))")
        // room_master_table is not in TABLES, so dropAllTables and clearAllTables leave it and its
        // stored hash untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running this again
        // overwrites the hash instead of adding a row. The literal must stay identical to the hash
        // passed to RoomOpenHelper after the delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35f0e05d6cd4dd45e35ce764d833a69c')")
      }

      // Runs only when Room was allowed to rebuild the file instead of migrating it.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Tables are dropped in TABLES order. No table declares a foreign key, so the order
        // carries no dependency.
        for (table in TABLES) {
          // IF EXISTS lets the loop pass over any listed table the file does not contain. The
          // backticks keep order parseable as a table name.
          db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
        // Each callback learns of the rebuild only after every drop has run. The safe call skips
        // notification entirely when mCallbacks is null.
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
      }

      // Runs once after createAllTables on a new file and passes the event to every registered
      // callback in list order. The safe call does nothing when mCallbacks is null.
      override fun onCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
      }

      // Runs on every open of the file, including the first one after creation.
      override fun onOpen(db: SupportSQLiteDatabase) {
        // The open connection is stored first, so later work on this database object uses the
        // connection just opened.
        mDatabase = db
        // The tracker is set up before any callback runs, so changes a callback makes are already
        // tracked.
        internalInitInvalidationTracker(db)
        // Callbacks come last, after the connection and tracker are ready.
        mCallbacks?.forEach { it.onOpen(db) }
      }

      // Compares each table's expected schema with the one found in the database.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Tables are checked in the order below. The method returns at the first table that
        // differs, so the message names only that table and later tables go unchecked. In each
        // Column, the fourth argument is 1 on the primary key column and 0 elsewhere. The third
        // argument is true exactly where the CREATE statement says NOT NULL. The map capacity
        // equals the table's column count: 9 here.
        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        // id is the only column with primary key position 1. A composite key would number its
        // columns 1, 2 and so on.
        _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("email", TableInfo.Column("email", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("mobile", TableInfo.Column("mobile", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The default is the SQL text '' including its quotes, matching DEFAULT '' in the CREATE
        // statement. The two must change together.
        _columnsUser.put("name", TableInfo.Column("name", "TEXT", true, 0,
            "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("username", TableInfo.Column("username", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("gender", TableInfo.Column("gender", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("phone_code", TableInfo.Column("phone_code", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("countryId", TableInfo.Column("countryId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("currency", TableInfo.Column("currency", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty, as in every block below: the expected layout declares no foreign
        // keys and no indices for any table.
        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUser: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // Bundles the expected columns, keys and indices under the table name, ready to compare
        // with the live table.
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        // Reads the live table's layout from the open file. A table absent from the file reads
        // back with no columns and so fails the comparison below.
        val _existingUser: TableInfo = TableInfo.read(db, "user")
        // The comparison covers each column's name, type, NOT NULL flag and key position, plus
        // keys and indices. Columns sit in a HashMap, so the order of the put calls above does not
        // matter.
        if (!_infoUser.equals(_existingUser)) {
          // trimMargin strips each line up to its bar. The message is therefore the table and
          // entity class, then " Expected:" with the expected table, then " Found:" with the live
          // table, each on its own line. The class name is only text and is not checked against
          // anything.
          return RoomOpenHelper.ValidationResult(false, """
              |user(com.tortalin.firstluxury.data.db.dto.UserDbDto).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        // Twenty columns. Besides id, only status and the four REAL amounts are NOT NULL, matching
        // the CREATE statement for order.
        val _columnsOrder: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(20)
        _columnsOrder.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("receiptNumber", TableInfo.Column("receiptNumber", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("status", TableInfo.Column("status", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("deliveryMethod", TableInfo.Column("deliveryMethod", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("paymentExpireAt", TableInfo.Column("paymentExpireAt", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("address", TableInfo.Column("address", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("postalCode", TableInfo.Column("postalCode", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("pickupDate", TableInfo.Column("pickupDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("pickupTimeFrom", TableInfo.Column("pickupTimeFrom", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("pickupTimeTo", TableInfo.Column("pickupTimeTo", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("paymentMethod", TableInfo.Column("paymentMethod", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("paymentId", TableInfo.Column("paymentId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("subtotal", TableInfo.Column("subtotal", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("deliveryFee", TableInfo.Column("deliveryFee", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("paymentFee", TableInfo.Column("paymentFee", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("totalAmount", TableInfo.Column("totalAmount", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("userId", TableInfo.Column("userId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOrder: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesOrder: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // The table name is passed without backticks; TableInfo builds its own query from it, and
        // the name also appears in the failure message.
        val _infoOrder: TableInfo = TableInfo("order", _columnsOrder, _foreignKeysOrder,
            _indicesOrder)
        val _existingOrder: TableInfo = TableInfo.read(db, "order")
        if (!_infoOrder.equals(_existingOrder)) {
          return RoomOpenHelper.ValidationResult(false, """
              |order(com.tortalin.firstluxury.data.db.dto.OrderDbDto).
              | Expected:
              |""".trimMargin() + _infoOrder + """
              |
              | Found:
              |""".trimMargin() + _existingOrder)
        }
        // Four columns, all NOT NULL, with id as the key.
        val _columnsBrand: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsBrand.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBrand.put("title", TableInfo.Column("title", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBrand.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBrand.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBrand: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBrand: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBrand: TableInfo = TableInfo("brand", _columnsBrand, _foreignKeysBrand,
            _indicesBrand)
        val _existingBrand: TableInfo = TableInfo.read(db, "brand")
        if (!_infoBrand.equals(_existingBrand)) {
          return RoomOpenHelper.ValidationResult(false, """
              |brand(com.tortalin.firstluxury.data.db.dto.BrandDbDto).
              | Expected:
              |""".trimMargin() + _infoBrand + """
              |
              | Found:
              |""".trimMargin() + _existingBrand)
        }
        // Ten columns. paymentExpireAt, model, assetUrl and offerId are the only ones expected to
        // allow null.
        val _columnsCartItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsCartItem.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("cartId", TableInfo.Column("cartId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("inventoryId", TableInfo.Column("inventoryId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("unavailable", TableInfo.Column("unavailable", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The argument order is fixed: name, type, NOT NULL, key position, default, origin. Here
        // false marks paymentExpireAt as nullable, and the 0 that wraps onto the next line is its
        // key position.
        _columnsCartItem.put("paymentExpireAt", TableInfo.Column("paymentExpireAt", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("model", TableInfo.Column("model", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("categoryTitle", TableInfo.Column("categoryTitle", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("assetUrl", TableInfo.Column("assetUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("offerId", TableInfo.Column("offerId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCartItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCartItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCartItem: TableInfo = TableInfo("cart_item", _columnsCartItem,
            _foreignKeysCartItem, _indicesCartItem)
        val _existingCartItem: TableInfo = TableInfo.read(db, "cart_item")
        if (!_infoCartItem.equals(_existingCartItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |cart_item(com.tortalin.firstluxury.data.db.dto.CartItemDbDto).
              | Expected:
              |""".trimMargin() + _infoCartItem + """
              |
              | Found:
              |""".trimMargin() + _existingCartItem)
        }
        // Fifteen columns, four of them nullable. A mismatch stops the check here, so later tables
        // go unexamined in that run.
        val _columnsPublishItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        _columnsPublishItem.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("model", TableInfo.Column("model", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("consignmentId", TableInfo.Column("consignmentId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("sku", TableInfo.Column("sku", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("brand", TableInfo.Column("brand", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("categoryTitle", TableInfo.Column("categoryTitle", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("purchasePrice", TableInfo.Column("purchasePrice", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("takeBackPrice", TableInfo.Column("takeBackPrice", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("isMinOfferPrice", TableInfo.Column("isMinOfferPrice", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("minOfferPrice", TableInfo.Column("minOfferPrice", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("sellingPrice", TableInfo.Column("sellingPrice", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("color", TableInfo.Column("color", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("gender", TableInfo.Column("gender", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublishItem.put("searchTag", TableInfo.Column("searchTag", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPublishItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPublishItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPublishItem: TableInfo = TableInfo("publish_item", _columnsPublishItem,
            _foreignKeysPublishItem, _indicesPublishItem)
        val _existingPublishItem: TableInfo = TableInfo.read(db, "publish_item")
        if (!_infoPublishItem.equals(_existingPublishItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |publish_item(com.tortalin.firstluxury.data.db.dto.PublishItemDbDto).
              | Expected:
              |""".trimMargin() + _infoPublishItem + """
              |
              | Found:
              |""".trimMargin() + _existingPublishItem)
        }
        // Eight columns, all NOT NULL. consignmentFee must stay TEXT and consignmentFeePrice REAL
        // for this block to pass.
        val _columnsConsignmentRate: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsConsignmentRate.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentRate.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentRate.put("itemPriceTitle", TableInfo.Column("itemPriceTitle", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentRate.put("consignmentFee", TableInfo.Column("consignmentFee", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentRate.put("itemPriceFrom", TableInfo.Column("itemPriceFrom", "REAL", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentRate.put("itemPriceTo", TableInfo.Column("itemPriceTo", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentRate.put("consignmentFeePrice", TableInfo.Column("consignmentFeePrice",
            "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentRate.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConsignmentRate: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesConsignmentRate: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoConsignmentRate: TableInfo = TableInfo("consignment_rate", _columnsConsignmentRate,
            _foreignKeysConsignmentRate, _indicesConsignmentRate)
        val _existingConsignmentRate: TableInfo = TableInfo.read(db, "consignment_rate")
        if (!_infoConsignmentRate.equals(_existingConsignmentRate)) {
          return RoomOpenHelper.ValidationResult(false, """
              |consignment_rate(com.tortalin.firstluxury.data.db.dto.ConsignmentRateDbDto).
              | Expected:
              |""".trimMargin() + _infoConsignmentRate + """
              |
              | Found:
              |""".trimMargin() + _existingConsignmentRate)
        }
        // Four columns; imageUrl is the only nullable one.
        val _columnsCategory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("title", TableInfo.Column("title", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategory: TableInfo = TableInfo("category", _columnsCategory, _foreignKeysCategory,
            _indicesCategory)
        val _existingCategory: TableInfo = TableInfo.read(db, "category")
        if (!_infoCategory.equals(_existingCategory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |category(com.tortalin.firstluxury.data.db.dto.CategoryDbDto).
              | Expected:
              |""".trimMargin() + _infoCategory + """
              |
              | Found:
              |""".trimMargin() + _existingCategory)
        }
        // dbId, not id, holds primary key position 1. id is an ordinary TEXT NOT NULL column, and
        // label, type and sortOrder may be null.
        val _columnsCategoryField: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsCategoryField.put("dbId", TableInfo.Column("dbId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryField.put("id", TableInfo.Column("id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryField.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryField.put("label", TableInfo.Column("label", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryField.put("type", TableInfo.Column("type", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategoryField.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategoryField: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategoryField: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategoryField: TableInfo = TableInfo("category_field", _columnsCategoryField,
            _foreignKeysCategoryField, _indicesCategoryField)
        val _existingCategoryField: TableInfo = TableInfo.read(db, "category_field")
        if (!_infoCategoryField.equals(_existingCategoryField)) {
          return RoomOpenHelper.ValidationResult(false, """
              |category_field(com.tortalin.firstluxury.data.db.dto.CategoryFieldDbDto).
              | Expected:
              |""".trimMargin() + _infoCategoryField + """
              |
              | Found:
              |""".trimMargin() + _existingCategoryField)
        }
        // dbId is the key. The text id and label may be null, unlike the id in category_field.
        val _columnsFieldOption: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsFieldOption.put("dbId", TableInfo.Column("dbId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFieldOption.put("fieldId", TableInfo.Column("fieldId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFieldOption.put("id", TableInfo.Column("id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFieldOption.put("label", TableInfo.Column("label", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFieldOption: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFieldOption: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFieldOption: TableInfo = TableInfo("field_option", _columnsFieldOption,
            _foreignKeysFieldOption, _indicesFieldOption)
        val _existingFieldOption: TableInfo = TableInfo.read(db, "field_option")
        if (!_infoFieldOption.equals(_existingFieldOption)) {
          return RoomOpenHelper.ValidationResult(false, """
              |field_option(com.tortalin.firstluxury.data.db.dto.FieldOptionDbDto).
              | Expected:
              |""".trimMargin() + _infoFieldOption + """
              |
              | Found:
              |""".trimMargin() + _existingFieldOption)
        }
        // Six columns, all NOT NULL, including regionId and isShippable.
        val _columnsCountry: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsCountry.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("code", TableInfo.Column("code", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("name", TableInfo.Column("name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("phoneCode", TableInfo.Column("phoneCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("regionId", TableInfo.Column("regionId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCountry.put("isShippable", TableInfo.Column("isShippable", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCountry: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCountry: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCountry: TableInfo = TableInfo("country", _columnsCountry, _foreignKeysCountry,
            _indicesCountry)
        val _existingCountry: TableInfo = TableInfo.read(db, "country")
        if (!_infoCountry.equals(_existingCountry)) {
          return RoomOpenHelper.ValidationResult(false, """
              |country(com.tortalin.firstluxury.data.db.dto.CountryDbDto).
              | Expected:
              |""".trimMargin() + _infoCountry + """
              |
              | Found:
              |""".trimMargin() + _existingCountry)
        }
        // Twenty-nine columns: thirteen NOT NULL and sixteen nullable. isDropOff is the one
        // INTEGER is-prefixed column that allows null.
        val _columnsConsignmentItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(29)
        _columnsConsignmentItem.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("consignmentId", TableInfo.Column("consignmentId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("sku", TableInfo.Column("sku", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("brand", TableInfo.Column("brand", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("otherBrand", TableInfo.Column("otherBrand", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("category", TableInfo.Column("category", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("takeBackPrice", TableInfo.Column("takeBackPrice", "REAL", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("purchasePrice", TableInfo.Column("purchasePrice", "REAL", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("isMinOfferPrice", TableInfo.Column("isMinOfferPrice", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("minOfferPrice", TableInfo.Column("minOfferPrice", "REAL", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("model", TableInfo.Column("model", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("condition", TableInfo.Column("condition", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("size", TableInfo.Column("size", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("rejectedReason", TableInfo.Column("rejectedReason", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("isDamage", TableInfo.Column("isDamage", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("damageInfo", TableInfo.Column("damageInfo", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("othersDamage", TableInfo.Column("othersDamage", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("isCompletionSet", TableInfo.Column("isCompletionSet", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("completionSet", TableInfo.Column("completionSet", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("isDropOff", TableInfo.Column("isDropOff", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("photos", TableInfo.Column("photos", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("receipts", TableInfo.Column("receipts", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("adminReviewStatus", TableInfo.Column("adminReviewStatus", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("execReviewStatus", TableInfo.Column("execReviewStatus", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("whsReviewStatus", TableInfo.Column("whsReviewStatus", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("suggestMinOfferPrice", TableInfo.Column("suggestMinOfferPrice",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("suggestTakeBackPrice", TableInfo.Column("suggestTakeBackPrice",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConsignmentItem.put("suggestReason", TableInfo.Column("suggestReason", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // Here index is only a map key and a name string, so it needs no quoting. Any SQL that
        // names the column still does.
        _columnsConsignmentItem.put("index", TableInfo.Column("index", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConsignmentItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesConsignmentItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoConsignmentItem: TableInfo = TableInfo("consignment_item", _columnsConsignmentItem,
            _foreignKeysConsignmentItem, _indicesConsignmentItem)
        val _existingConsignmentItem: TableInfo = TableInfo.read(db, "consignment_item")
        if (!_infoConsignmentItem.equals(_existingConsignmentItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |consignment_item(com.tortalin.firstluxury.data.db.dto.ConsignmentItemDbDto).
              | Expected:
              |""".trimMargin() + _infoConsignmentItem + """
              |
              | Found:
              |""".trimMargin() + _existingConsignmentItem)
        }
        // Three columns, all NOT NULL, with id as the AUTOINCREMENT key.
        val _columnsRecentSearches: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsRecentSearches.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentSearches.put("query", TableInfo.Column("query", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentSearches.put("searchTime", TableInfo.Column("searchTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentSearches: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRecentSearches: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRecentSearches: TableInfo = TableInfo("recent_searches", _columnsRecentSearches,
            _foreignKeysRecentSearches, _indicesRecentSearches)
        val _existingRecentSearches: TableInfo = TableInfo.read(db, "recent_searches")
        if (!_infoRecentSearches.equals(_existingRecentSearches)) {
          return RoomOpenHelper.ValidationResult(false, """
              |recent_searches(com.tortalin.firstluxury.data.db.dto.RecentSearchDbDto).
              | Expected:
              |""".trimMargin() + _infoRecentSearches + """
              |
              | Found:
              |""".trimMargin() + _existingRecentSearches)
        }
        // Nine columns, all NOT NULL.
        val _columnsViewAppointment: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsViewAppointment.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewAppointment.put("inventoryId", TableInfo.Column("inventoryId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewAppointment.put("status", TableInfo.Column("status", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewAppointment.put("userId", TableInfo.Column("userId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewAppointment.put("date", TableInfo.Column("date", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // from and to are plain strings here, though each needs backticks in SQL.
        _columnsViewAppointment.put("from", TableInfo.Column("from", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewAppointment.put("to", TableInfo.Column("to", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewAppointment.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewAppointment.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysViewAppointment: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesViewAppointment: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoViewAppointment: TableInfo = TableInfo("view_appointment", _columnsViewAppointment,
            _foreignKeysViewAppointment, _indicesViewAppointment)
        val _existingViewAppointment: TableInfo = TableInfo.read(db, "view_appointment")
        if (!_infoViewAppointment.equals(_existingViewAppointment)) {
          return RoomOpenHelper.ValidationResult(false, """
              |view_appointment(com.tortalin.firstluxury.data.db.dto.ViewAppointmentDbDto).
              | Expected:
              |""".trimMargin() + _infoViewAppointment + """
              |
              | Found:
              |""".trimMargin() + _existingViewAppointment)
        }
        // Four columns; city is the only nullable one.
        val _columnsStore: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsStore.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("country", TableInfo.Column("country", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("city", TableInfo.Column("city", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStore.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStore: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStore: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStore: TableInfo = TableInfo("store", _columnsStore, _foreignKeysStore, _indicesStore)
        val _existingStore: TableInfo = TableInfo.read(db, "store")
        if (!_infoStore.equals(_existingStore)) {
          return RoomOpenHelper.ValidationResult(false, """
              |store(com.tortalin.firstluxury.data.db.dto.StoreDbDto).
              | Expected:
              |""".trimMargin() + _infoStore + """
              |
              | Found:
              |""".trimMargin() + _existingStore)
        }
        // Three columns; currency is keyed by TEXT rather than INTEGER.
        val _columnsCurrency: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        // The TEXT column code holds primary key position 1, matching PRIMARY KEY(`code`) in the
        // CREATE statement.
        _columnsCurrency.put("code", TableInfo.Column("code", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrency.put("symbol", TableInfo.Column("symbol", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrency.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCurrency: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCurrency: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCurrency: TableInfo = TableInfo("currency", _columnsCurrency, _foreignKeysCurrency,
            _indicesCurrency)
        val _existingCurrency: TableInfo = TableInfo.read(db, "currency")
        if (!_infoCurrency.equals(_existingCurrency)) {
          return RoomOpenHelper.ValidationResult(false, """
              |currency(com.tortalin.firstluxury.data.db.dto.CurrencyDbDto).
              | Expected:
              |""".trimMargin() + _infoCurrency + """
              |
              | Found:
              |""".trimMargin() + _existingCurrency)
        }
        // Reached only when all fifteen tables matched. A successful result carries no message.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "35f0e05d6cd4dd45e35ce764d833a69c")
    // config.name selects the file. Under SupportSQLiteOpenHelper's rules, a null name gives an
    // in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback)
    // The factory comes from the configuration, so which SQLite implementation runs is decided
    // outside this class. The helper is returned unopened.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  // Lists the tables whose writes notify observers. A table left out could still be queried, but
  // observable queries on it would not refresh after writes.
  public override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables exist, since createAllTables makes no full-text tables.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    // No database views exist, so no view maps to underlying tables.
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // The same fifteen names as TABLES, in the same order. room_master_table is not observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "order", "brand",
        "cart_item", "publish_item", "consignment_rate", "category", "category_field",
        "field_option", "country", "consignment_item", "recent_searches", "view_appointment",
        "store", "currency")
  }

  // Maps each DAO type to the type converter classes it needs. Every list is empty, so none of the
  // twelve DAO types here requires a converter.
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // A fresh map is built on each call, so a caller's changes to it never affect a later result.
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

  // Returns an empty set: no auto-migration specs are required, so Room has none to match against
  // specs given to the builder.
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  // Returns an empty list on each call, so no automatic migrations exist. Moving between schema
  // versions relies on migrations supplied elsewhere, such as the builder, or on the destructive
  // path.
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  // Empties every table in one transaction; the schema stays.
  public override fun clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the deletes below
    // block until they finish.
    assertNotMainThread()
    // If nothing has opened the file yet, asking for the writable database may trigger creation or
    // migration first.
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back, so no partly cleared state remains.
      beginTransaction()
      // Uses the same TABLES list as dropAllTables, so room_master_table keeps its row and the
      // stored hash survives a clear.
      for (table in TABLES) {
        // Removes rows only, so the tables and columns remain. No foreign keys exist, so the
        // delete order cannot break a constraint. AUTOINCREMENT counters in sqlite_sequence are
        // not reset.
        _db.execSQL("DELETE FROM `$table`")
      }
      // Marks success only after all fifteen deletes have run.
      setTransactionSuccessful()
    } finally {
      // Runs whether or not a delete threw, so the transaction is always closed, either committed
      // or rolled back.
      endTransaction()
    }
  }

  // Returns the instance held in _userDao, building it on the first call. Every later call returns
  // that same object.
  public override fun itemDao(): ItemDao = _userDao.value

  // Returns the BrandDaoImpl instance through its BrandDao type.
  public override fun brandDao(): BrandDao = _brandDao.value

  // Returns the single ConsignmentRateDaoImpl through its ConsignmentRateDao type.
  public override fun consignmentRateDao(): ConsignmentRateDao = _consignmentRateDao.value

  // Returns the CategoryDao2 instance through its CategoryDao type.
  public override fun categoryDao(): CategoryDao = _categoryDao.value

  // Returns the lazily built ConsignmentItemDaoImpl through its CategoryWithFieldsDaoBase type.
  public override fun categoryWithFieldsDao(): CategoryWithFieldsDaoBase = _consignmentItemDao.value

  // Returns the CategoryFieldDao instance through its CategoryFieldDaoBase type.
  public override fun categoryFieldDao(): CategoryFieldDaoBase = _categoryFieldDao.value

  // Returns the single CountryDaoImpl, built on first call.
  public override fun countryDao(): CountryDao = _countryDao.value

  // Returns the single SearchDaoImpl, built on first call.
  public override fun searchDao(): SearchDao = _searchDao.value

  // Returns the single FieldOptionDaoImpl, built on first call.
  public override fun fieldOptionDao(): FieldOptionDao = _fieldOptionDao.value

  // Returns the ViewAppointmentDaoImpl imported under the alias AppointmentDaoImpl, built on first
  // call.
  public override fun appointmentDao(): AppointmentDao = _appointmentDao.value

  // Returns the single StoreDaoImpl, built on first call.
  public override fun storeDao(): StoreDao = _storeDao.value

  // Returns the single CurrencyDaoImpl, built on first call.
  public override fun currencyDao(): CurrencyDao = _currencyDao.value
}
