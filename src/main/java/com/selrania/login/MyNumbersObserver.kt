package com.selrania.login

import android.content.Intent
import androidx.lifecycle.Observer
import com.selrania.mynumbers.MyNumbersActivity

internal class MyNumbersObserver(private val activity: LoginActivity) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {

        val intent = Intent(activity, MyNumbersActivity::class.java)
        activity.startActivity(intent)
    }
}
