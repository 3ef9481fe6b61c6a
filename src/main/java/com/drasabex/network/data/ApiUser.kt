/*
 * Gson model of a user account exchanged with the server. It maps JSON keys such as email and
 * auth_token onto differently named properties. Primitive fields keep 0 or false when a key is
 * missing, and nullable ones stay null.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

open class ApiUser {
    @SerializedName("email")
    var username: String? = null

    @SerializedName("push_token")
    var pushToken: String? = null

    @SerializedName("auth_token")
    var authorizationToken: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("app_version")
    var appVersion: Int? = null

    @SerializedName("timezone")
    var timezone: String? = null

    @SerializedName("terms_agreed")
    var isTermsAgreed: Boolean = false

    @SerializedName("role")
    var role: Int = 0

    /**
     * Joins every field into one User{...} string and puts quotes around the string values.
     */
    override fun toString(): String {
        return "User{" +
                "authorizationToken='" + authorizationToken + '\''.toString() +
                ", pushToken='" + pushToken + '\''.toString() +
                ", id=" + id +
                ", username='" + username + '\''.toString() +
                ", timezone='" + timezone + '\''.toString() +
                ", termsAgreed=" + isTermsAgreed +
                ", role=" + role +
                ", appVersion=" + appVersion +
                '}'.toString()
    }
}
