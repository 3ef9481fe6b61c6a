package app.model

import c.e.c.a.c_2

import java.util.Date

class AccountSettings {

    /**
     * Setters are private, so outside code only reads these; they start as null and true.
     */
    @c_2("last_dead_devices_check")
    var lastDeadDevicesCheck: Date? = null
        private set

    @c_2("can_add_new_numbers")
    var canAddNewNumbers: Boolean = true
        private set

}
