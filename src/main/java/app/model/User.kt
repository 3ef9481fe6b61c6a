package app.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The signed-in account as stored locally. The JSON keys are those of the server's user object,
 * so an answer of the server fills it directly.
 */
open class User : RealmObject() {

    @SerializedName("email")
    var email: String? = null
        private set

    @SerializedName("push_token")
    var pushToken: String? = null
        private set

    @SerializedName("auth_token")
    var authToken: String? = null
        private set

    @field:PrimaryKey
    @SerializedName("id")
    var userId: Int = 0
        private set

    @SerializedName("app_version")
    var appVersion: Int? = null
        private set

    @SerializedName("timezone")
    var timezone: String? = null
        private set

    @SerializedName("terms_agreed")
    var termsAgreed: Boolean = false
        private set

    @SerializedName("role")
    var role: Int = 0
        private set

    fun updateEmail(email: String?) {
        this.email = email
    }

    fun updatePushToken(pushToken: String?) {
        this.pushToken = pushToken
    }

    fun updateAuthToken(authToken: String?) {
        this.authToken = authToken
    }

    fun updateUserId(userId: Int) {
        this.userId = userId
    }

    fun updateAppVersion(appVersion: Int?) {
        this.appVersion = appVersion
    }

    fun updateTimezone(timezone: String?) {
        this.timezone = timezone
    }

    fun updateTermsAgreed(termsAgreed: Boolean) {
        this.termsAgreed = termsAgreed
    }

    fun updateRole(role: Int) {
        this.role = role
    }
}
