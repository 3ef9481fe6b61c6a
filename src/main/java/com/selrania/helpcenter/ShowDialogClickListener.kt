/*
 * When the contact-support button is tapped, builds and shows a support-email dialog for the
 * activity's current user.
 */
package com.selrania.helpcenter

import android.view.View
import com.selrania.util.SupportEmailDialog

internal class ShowDialogClickListener(
    private val activity: HelpCenterActivity
) : View.OnClickListener {

  override fun onClick(view: View) {
    SupportEmailDialog(activity).buildDialog(HelpCenterActivity.getCurrentUser(activity))
        .show()
  }
}
