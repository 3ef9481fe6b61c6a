/*
 * Room DAO whose queries treat the configuration table as a single row that can be inserted,
 * cleared, or read once or as a stream.
 */
package com.drasabex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.drasabex.database.model.RoomConfiguration

import io.reactivex.Flowable

@Dao
interface ConfigurationDao {
    @Insert
    fun insert(configuration: RoomConfiguration)

    @Query("DELETE FROM configuration")
    fun delete()

    /**
     * With LIMIT 1, an empty table gives null.
     */
    @Query("SELECT * FROM configuration LIMIT 1")
    fun getConfiguration(): RoomConfiguration?

    @Query("SELECT * FROM configuration LIMIT 1")
    fun getConfigurationObs(): Flowable<RoomConfiguration>?
}
