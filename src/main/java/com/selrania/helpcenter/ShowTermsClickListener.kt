/*
 * Mirrors the FAQ listener for terms and conditions: swaps a new terms fragment into the help
 * container and selects the terms tab. The fragment commit runs asynchronously, while the tab
 * highlight changes at once.
 */
package com.selrania.helpcenter

import android.view.View
import com.droids.whatsactivity.R
import com.valnorix.com.login.terms.TermsAndConditionsFragment

internal class ShowTermsClickListener(
    private val activity: HelpCenterActivity
) : View.OnClickListener {

  override fun onClick(view: View) {
    val fm = activity.supportFragmentManager
    val transaction = fm.beginTransaction()
    transaction.replace(R.id.help_center_container, TermsAndConditionsFragment.FACTORY.newInstance())
    transaction.commit()
    HelpCenterActivity.setTabSelected(activity, false)
  }
}
