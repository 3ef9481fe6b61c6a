package com.selrania

import android.util.Log
import app.api.ApiCallback
import app.model.AccountSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConnectionStatusCallback(private val activity: AdministratorActivity): ApiCallback<AccountSettings>{
    override fun onSuccess(accountSettings: AccountSettings?) {
        if (accountSettings != null) {
            activity.numbersAllowed.isChecked = accountSettings.canAddNewNumbers
            val lastDeadCheck: Date? = accountSettings.lastDeadDevicesCheck
            if (lastDeadCheck != null) {
                val sdf = SimpleDateFormat("dd-MM-yyyy' 'HH:mm:ss", Locale.US)
                activity.lastDeadCheck.text = sdf.format(lastDeadCheck)
            }
        }
    }

    override fun onError(error: Throwable, code: Int) {
        Log.d(activity.logTag, "Call failed")
    }
}
