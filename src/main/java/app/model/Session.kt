package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The notification state of one monitored phone number: notified for online notifications,
 * confirmed for offline notifications.
 */
open class Session : RealmObject() {

    @field:PrimaryKey
    private var id: Long = 0

    private var phoneNumber: String? = null

    private var notified: Boolean = false

    private var confirmed: Boolean = false

    fun updatePhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    fun readPhoneNumber(): String? {
        return phoneNumber
    }

    fun checkNotified(): Boolean {
        return notified
    }

    fun updateNotified(notified: Boolean) {
        this.notified = notified
    }

    fun checkConfirmed(): Boolean {
        return confirmed
    }

    fun updateConfirmed(confirmed: Boolean) {
        this.confirmed = confirmed
    }
}
