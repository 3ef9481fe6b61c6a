package com.selrania

import com.selrania.mynumbers.ContactNumber
import java.util.Calendar

class ContactStatusChecker() {

    fun isAllowed(contact: ContactNumber): Boolean {
        if(!isExpired(contact))
            return true;

        return isFlagSet(contact)
    }

    fun isUnknown(contact: ContactNumber): Boolean {
        return contact.trial == null && contact.expireDate == null
    }
    
    fun isExpired(contact: ContactNumber): Boolean {
        if (contact.expireDate != null) {
            val todaysDate = Calendar.getInstance().time.time
            if (todaysDate <= contact.expireDate?.time ?: 0) {
                return true
            }
        }

        return false
    }

    fun isFlagSet(contact: ContactNumber) = contact.trial ?: false
}
