/*
 * Opens the store page for the package named in the configuration. Falls back to a fixed package
 * when the configuration is null or its package is null or empty.
 */
package com.selrania.lockdown

import android.text.TextUtils
import android.view.View
import com.drasabex.database.model.RoomConfiguration
import app.util.AppUtils

internal class OpenAppClickListener(
    private val owner: LockdownActivity,
    private val configuration: RoomConfiguration?) : View.OnClickListener {

  override fun onClick(view: View) {
    val packageName = configuration?.appModulePackage
    var modulePackageToLaunch = "com.droids.whatsactivity"
    // isEmpty covers both null and empty text, so the !! after it cannot fail.
    if (!TextUtils.isEmpty(packageName)) {
      modulePackageToLaunch = packageName!!
    }
    AppUtils.openStore(owner, modulePackageToLaunch)
  }
}
