/*
 * A single-method callback that hands a DrawerActivity to onNavigate.
 */
package com.selrania.drawer

interface NavigationListener {
  fun onNavigate(activity: DrawerActivity)
}
