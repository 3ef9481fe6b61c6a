package com.drasabex.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored copy of the server's initial configuration: one row, replaced as a whole.
 */
@Entity
class RoomConfiguration {

    @PrimaryKey
    var id: Int = 0

    @ColumnInfo(name = "module_payment_method")
    var paymentMethod: String? = null

    @ColumnInfo(name = "update_link")
    var updateLink: String? = null

    @ColumnInfo(name = "paypal_link")
    var paymentLink: String? = null

    @ColumnInfo(name = "support_email")
    var supportEmail: String? = null

    @ColumnInfo(name = "min_version_code")
    var minVersionCode: Int? = null

    @ColumnInfo(name = "firebase_sender_id")
    var firebaseSenderId: String? = null

    @ColumnInfo(name = "firebase_application_id")
    var firebaseApplicationId: String? = null

    @ColumnInfo(name = "firebase_api_key")
    var firebaseApiKey: String? = null

    @ColumnInfo(name = "minimum_version_code")
    var minimumVersionCode: Int? = null

    @ColumnInfo(name = "payment_module_package")
    var paymentModulePackage: String? = null

    @ColumnInfo(name = "app_module_package")
    var appModulePackage: String? = null

    @ColumnInfo(name = "enforce_version_code")
    var enforceVersionCode: Boolean = false

    @ColumnInfo(name = "new_update_link")
    var newUpdateLink: String? = null
}
