/*
 * Gson-mapped account flags. Outside this class they can only be set through deserialization, and
 * absent keys keep null and true.
 */
package app.model

import com.google.gson.annotations.SerializedName

import java.util.Date

class AccountSettings {

    @SerializedName("last_dead_devices_check")
    var lastDeadDevicesCheck: Date? = null
        private set

    @SerializedName("can_add_new_numbers")
    var canAddNewNumbers: Boolean = true
        private set

}
