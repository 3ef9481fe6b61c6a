package com.drasabex.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RoomMigration : Migration(2,3) {
    /**
     * Existing rows get NULL package_name, since the added column has no default.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Schema version 3 adds the package_name column to roomtransaction
        database.execSQL("ALTER TABLE roomtransaction  ADD COLUMN package_name TEXT")
    }
}
