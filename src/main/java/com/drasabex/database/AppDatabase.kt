/*
 * Declares the Room database with the transaction and configuration tables at schema version 2,
 * and gives one DAO accessor per table.
 */
package com.drasabex.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.drasabex.database.dao.ConfigurationDao
import com.drasabex.database.dao.TransactionDao
import com.drasabex.database.model.RoomConfiguration
import com.drasabex.database.model.RoomTransaction

/**
 * Raising this version makes Room look for a registered migration from the installed version.
 */
@Database(entities = [RoomTransaction::class, RoomConfiguration::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun transactionDao(): TransactionDao
    abstract fun configurationDao(): ConfigurationDao
}
