package com.selrania.profile

import android.os.Bundle
import android.widget.TextView
import com.droids.whatsactivity.R
import com.selrania.drawer.DrawerActivity
import com.selrania.drawer.NavigationItem

/**
 * Drawer screen showing the account that is logged in.
 */
class ProfileActivity : DrawerActivity() {

  lateinit var emailView: TextView

  override fun onCreate(savedInstanceState: Bundle?) {
    setContentView(R.layout.activity_profile)
    super.onCreate(savedInstanceState)
    emailView = findViewById(R.id.profile_email)
  }

  override fun onResume() {
    // DrawerActivity re-reads the stored user here, so the email shown is the current one.
    super.onResume()
    emailView.text = user?.email
    setSelectedItem(NavigationItem.PROFILE)
  }
}
