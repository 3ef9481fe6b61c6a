/*
 * Lists the drawer entries, each pairing a title string resource with a group number. Every entry
 * is in group 1 except ADMINISTRATOR, which is in group 2.
 */
package com.selrania.drawer

import com.droids.whatsactivity.R

enum class NavigationItem(val titleRes: Int, val group: Int) {
  UPDATE_APP(R.string.update_app_string, 1),
  MY_NUMBERS(R.string.my_numbers, 1),
  RESULTS(R.string.results, 1),
  SETTINGS(R.string.settings, 1),
  PROFILE(R.string.profile, 1),
  SYSTEM_STATUS(R.string.system_messages, 1),
  HELP_CENTER(R.string.help_center, 1),
  LOGOUT(R.string.logout, 1),
  ADMINISTRATOR(R.string.administrator, 2),
}
