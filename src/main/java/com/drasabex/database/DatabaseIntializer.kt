/*
 * Keeps one process-wide AppDatabase handle, which stays null until initDb runs.
 */
package com.drasabex.database

import android.content.Context

import androidx.room.Room

object DatabaseIntializer {
    var db: AppDatabase? = null
    /**
     * Each call builds a new instance over the transactions-cache file and overwrites db.
     */
    fun initDb(applicationContext: Context) {
        //Initialize database
        db = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "transactions-cache")
            .addMigrations(RoomMigration())
            .build()
    }
}
