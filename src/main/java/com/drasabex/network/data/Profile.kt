/*
 * Gson model with the same JSON keys as ApiUser, except that appVersion is a non-null Int that
 * stays 0 when app_version is missing, and it has no toString override.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

class Profile {
    @SerializedName("email")
    var username: String? = null

    @SerializedName("push_token")
    var pushToken: String? = null

    @SerializedName("auth_token")
    var authorizationToken: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("app_version")
    var appVersion: Int = 0

    @SerializedName("timezone")
    var timezone: String? = null

    @SerializedName("terms_agreed")
    var isTermsAgreed: Boolean = false

    @SerializedName("role")
    var role: Int = 0
}
