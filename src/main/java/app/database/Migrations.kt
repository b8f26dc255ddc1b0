/*
 * Each object holds the schema change for one Room database version step, and its migrate runs raw
 * SQL through execSQL. Room chains these steps by their start and end versions when it opens an
 * older database file. Most steps add tables or columns. One rebuilds the user table through a
 * copy, and one drops a table outright.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    /**
     * IF NOT EXISTS keeps this step from failing when the table is already present; `from` and
     * `to` are backticked because both are SQL keywords.
     */
    val migration1To2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS view_appointment (
                    id INTEGER PRIMARY KEY NOT NULL,
                    inventoryId INTEGER NOT NULL,
                    status TEXT NOT NULL,
                    userId INTEGER NOT NULL,
                    date TEXT NOT NULL,
                    `from` TEXT NOT NULL,
                    `to` TEXT NOT NULL,
                    createdAt TEXT NOT NULL,
                    updatedAt TEXT NOT NULL
                )
            """.trimIndent()
            )
        }
    }

    val migration2To3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The column is nullable with a default, so existing cart rows read 0 after the
            // upgrade.
            db.execSQL("ALTER TABLE cart ADD COLUMN isUpdatedPrice INTEGER DEFAULT 0")
        }
    }

    val migration3To4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // `index` is a keyword and needs backticks; a NOT NULL column added by ALTER TABLE
            // must have a default, so every existing offer row gets -1.
            db.execSQL("ALTER TABLE offer ADD COLUMN `index` INTEGER NOT NULL DEFAULT -1")
        }
    }

    val migration5To6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The user table is rebuilt: make a copy table, fill it, drop the old table and rename
            // the copy. Only the seven listed columns survive, and any other column of user is
            // discarded. The copy must run before the DROP, or the rows are lost.
            db.execSQL(
                """
                CREATE TABLE user_bk (
                    id INTEGER PRIMARY KEY NOT NULL,
                    email TEXT NOT NULL,
                    mobile TEXT,
                    username TEXT NOT NULL,
                    gender TEXT NOT NULL,
                    phone_code TEXT NOT NULL,
                    countryId INTEGER
                )
            """.trimIndent()
            )
            // The INSERT has no column list, so it relies on the SELECT order matching the column
            // order of user_bk.
            db.execSQL(
                """
                INSERT INTO user_bk 
                SELECT id, email, mobile, username, gender, phone_code, countryId 
                FROM user"""
            )
            db.execSQL("DROP TABLE user")
            db.execSQL("ALTER TABLE user_bk RENAME to user")

            // The column is added after the rename so it lands on the final user table; existing
            // users get an empty name.
            db.execSQL("ALTER TABLE user ADD COLUMN name TEXT NOT NULL DEFAULT ''")
        }
    }

    val migration6To7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS store(
                    id INTEGER PRIMARY KEY NOT NULL,
                    country TEXT NOT NULL,
                    city TEXT,
                    countryCode TEXT NOT NULL
                )
            """.trimIndent()
            )

            db.execSQL("ALTER TABLE user ADD COLUMN currency TEXT")
            // Existing users get a NULL currency, while existing consignment_rate rows all receive
            // the fixed default country code.
            db.execSQL("ALTER TABLE consignment_rate ADD COLUMN countryCode TEXT NOT NULL DEFAULT 'SG'")
        }
    }

    val migration7To8 = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // This removes the cart table and all its rows, and the step does not create it again.
            db.execSQL("DROP TABLE cart")
        }
    }

    val migration8To9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The currency code itself is the primary key, so each code can appear only once.
            db.execSQL(
                """
                CREATE TABLE IF NOT EXISTS currency(
                    code TEXT PRIMARY KEY NOT NULL,
                    symbol TEXT NOT NULL,
                    countryCode TEXT NOT NULL
                )
            """.trimIndent()
            )
        }
    }
}
