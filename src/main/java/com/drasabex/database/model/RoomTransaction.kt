/*
 * Room entity that caches one transaction per order id, with product, token, creation time and
 * user number columns. Room uses the no-argument constructor and the setters, while the second
 * constructor fills every field at once.
 */
package com.drasabex.database.model

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

@Entity(tableName = "RoomTransaction")
class RoomTransaction {

    /**
     * As the primary key, orderId must be unique across rows.
     */
    @PrimaryKey
    @NonNull
    lateinit var orderId: String

    @ColumnInfo(name = "product_id")
    var productId: String? = null

    @ColumnInfo(name = "transaction_token")
    var transactionToken: String? = null

    @ColumnInfo(name = "created_at")
    var createdAt: Date? = null

    @ColumnInfo(name = "user_number_id")
    var userNumberId: Long = 0

    constructor()

    constructor(userNumberId: Long,
                orderId: String,
                productId: String?,
                transactionToken: String?,
                createdAt: Date?) : this() {
        this.orderId = orderId
        this.productId = productId
        this.transactionToken = transactionToken
        this.createdAt = createdAt
        this.userNumberId = userNumberId
    }

}
