/*
 * Plain transaction model with the same fields as RoomTransaction but no Room annotations.
 */
package com.drasabex.network.data

import java.util.Date

open class Transaction {
    lateinit var orderId: String
    var productId: String? = null
    var transactionToken: String? = null
    var createdAt: Date? = null
    var userNumberId: Long = 0
}
