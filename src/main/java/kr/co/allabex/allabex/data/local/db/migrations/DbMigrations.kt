/*
 * Migrates version 3 to 4 by adding isCustomKeyword to search_history; DEFAULT 0 fills existing
 * rows so NOT NULL holds.
 */
package kr.co.allabex.allabex.data.local.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DbMigrations {
    val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE search_history ADD COLUMN isCustomKeyword INTEGER NOT NULL DEFAULT 0")
        }
    }
}
