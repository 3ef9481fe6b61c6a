/*
 * Gson model of the startup configuration the server sends: version limits, update links, Firebase
 * settings, a support address, and payment and module package names. Similar keys such as
 * minimum_version_code and min_version_code, or new_update_link and update_link, each map to a
 * separate property, so a missing key leaves only its own property null.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

/**
 * Initial configuration
 */
open class InitialConfiguration {
    @SerializedName("minimum_version_code")
    var minimumVersionCode: Int? = null

    @SerializedName("min_version_code")
    var minVersionCode: Int? = null

    @SerializedName("new_update_link")
    var newUpdateLink: String? = null

    @SerializedName("update_link")
    var updateLink: String? = null

    @SerializedName("firebase_api_key")
    var firebaseApiKey: String? = null

    @SerializedName("firebase_application_id")
    var firebaseApplicationId: String? = null

    @SerializedName("firebase_sender_id")
    var firebaseSenderId: String? = null

    @SerializedName("support_email")
    var supportEmail: String? = null

    @SerializedName("module_payment_method")
    var paymentMethod: String? = null

    @SerializedName("module_payment_link")
    var paymentLink: String? = null

    @SerializedName("app_module_package")
    var appModulePackage: String? = null

    @SerializedName("payment_module_package")
    var paymentModulePackage: String? = null

    /**
     * Stays false when the key is absent.
     */
    @SerializedName("enforce_version_code")
    var enforceVersionCode: Boolean = false
}
