package com.selrania.login

import android.content.Intent
import androidx.lifecycle.Observer
import com.selrania.mynumbers.MyNumbersActivity

internal class MyNumbersObserver(private val activity: LoginActivity) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // Once the login screen is finishing, a later session check starts nothing more.
        if (activity.isFinishing) return

        val intent = Intent(activity, MyNumbersActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
