/*
 * Shows a help screen inside the navigation drawer. Its container switches between an FAQ fragment
 * and a terms fragment, and a button opens a support-email dialog. onCreate installs the FAQ
 * fragment and gives each button a listener that holds this activity. The listeners call back
 * through the companion helpers to read the user and to switch which tab button is selected.
 */
package com.selrania.helpcenter

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.model.User
import com.droids.whatsactivity.R
import com.selrania.FaqFragment
import com.selrania.databinding.HelpDrawerBinding
import com.selrania.drawer.DrawerActivity
import com.selrania.drawer.NavigationItem

class HelpCenterActivity : DrawerActivity() {

  private var binding: HelpDrawerBinding? = null

  private val currentUser: User
    get() = user

  override fun onCreate(savedInstanceState: Bundle?) {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_help_center)
    super.onCreate(savedInstanceState)
    // On recreation the fragment manager restores whichever fragment was shown, so the FAQ
    // fragment and its tab highlight are installed only on first creation.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .replace(R.id.help_center_container, FaqFragment.newInstance())
          .commit()
      highlightTabs(true)
    }
    binding?.contactSupport?.setOnClickListener(ShowDialogClickListener(this))
    binding?.faqButton?.setOnClickListener(ShowFaqClickListener(this))
    binding?.tcButton?.setOnClickListener(ShowTermsClickListener(this))
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume so the drawer marks the help center entry again after returning from
    // another screen.
    setSelectedItem(NavigationItem.HELP_CENTER)
  }

  /**
   * Keeps exactly one tab button selected: true selects the FAQ button, false selects the terms
   * button.
   */
  private fun highlightTabs(isFaq: Boolean) {
    binding?.faqButton?.isSelected = isFaq
    binding?.tcButton?.isSelected = !isFaq
  }

  /**
   * Gives the listener classes access to the private user getter and tab highlighting.
   */
  companion object {

    fun getCurrentUser(owner: HelpCenterActivity): User {
      return owner.currentUser
    }

    fun setTabSelected(owner: HelpCenterActivity, isFaq: Boolean) {
      owner.highlightTabs(isFaq)
    }
  }
}
