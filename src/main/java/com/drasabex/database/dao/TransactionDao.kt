package com.drasabex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.drasabex.database.model.RoomTransaction

@Dao
interface TransactionDao {
    @Insert
    fun insertAll(vararg transactions: RoomTransaction)

    @Delete
    fun delete(transaction: RoomTransaction)

    @Query("SELECT * FROM roomtransaction")
    fun getAll(): List<RoomTransaction>

    @Query("SELECT * FROM roomtransaction WHERE orderId = :orderId")
    fun findById(orderId: String): RoomTransaction?
}
