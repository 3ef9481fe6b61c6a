package com.selrania

import android.os.Bundle
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import app.api.Api
import com.droids.whatsactivity.R
import com.selrania.drawer.DrawerActivity
import com.selrania.drawer.NavigationItem

class AdministratorActivity : DrawerActivity() {

    internal val logTag: String = "AdministratorActivity"
    val dataServiceInterface: Api get() = apiService

    lateinit var numbersAllowed: Switch
    lateinit var lastDeadCheck: TextView
    lateinit var refreshButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_administrator)

        super.onCreate(savedInstanceState)

        numbersAllowed = findViewById(R.id.switch1)
        lastDeadCheck = findViewById(R.id.last_dead_check)
        refreshButton = findViewById(R.id.refresh_button)

        refreshButton.setOnClickListener { fetchStatus() }

        fetchStatus()
    }

    override fun onResume() {
        super.onResume()
        setSelectedItem(NavigationItem.ADMINISTRATOR)
    }

    private fun fetchStatus() {
        dataServiceInterface.getAdminConfiguration(user.authToken, ConnectionStatusCallback(this))
    }
}
