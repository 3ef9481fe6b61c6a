/*
 * Keeps one number id per user mail in the app's private shared preferences, using the mail string
 * itself as the key.
 */
package com.selrania.preferences

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesUserNumberStore (
        private val context: Context,
        private val userMail: String
): UserNumberStore {
    private val preferences: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    override fun getNumber(): Int {
        // Returns 0 when nothing has been saved for this mail.
        return preferences.getInt(userMail, 0)
    }

    override fun setNumber(numberId: Int) {
        val editor = preferences.edit()
        editor.putInt(userMail, numberId)
        editor.apply()
    }
}
