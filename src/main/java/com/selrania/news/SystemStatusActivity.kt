package com.selrania.news

import android.os.Bundle
import com.droids.whatsactivity.R
import com.selrania.drawer.DrawerActivity
import com.selrania.drawer.NavigationItem
import com.valnorix.com.news.NewsFragment

/**
 * Drawer screen listing the system messages.
 */
class SystemStatusActivity : DrawerActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    setContentView(R.layout.activity_system_status)
    super.onCreate(savedInstanceState)
    // A recreated activity keeps the fragment the system restored.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .replace(R.id.system_status_container, NewsFragment.newInstance(false))
          .commit()
    }
  }

  override fun onResume() {
    super.onResume()
    setSelectedItem(NavigationItem.SYSTEM_STATUS)
  }
}
