/*
 * Replaces the help container's content with a new FAQ fragment and marks the FAQ tab selected.
 * Each tap builds a new instance, even when the FAQ is already showing.
 */
package com.selrania.helpcenter

import android.view.View
import com.droids.whatsactivity.R
import com.selrania.FaqFragment

internal class ShowFaqClickListener(
    private val activity: HelpCenterActivity
) : View.OnClickListener {

  override fun onClick(view: View) {
    val fm = activity.supportFragmentManager
    val transaction = fm.beginTransaction()
    transaction.replace(R.id.help_center_container, FaqFragment.newInstance())
    transaction.commit()
    HelpCenterActivity.setTabSelected(activity, true)
  }
}
