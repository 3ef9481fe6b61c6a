/*
 * Moves from the lockdown screen to login, finishing the lockdown activity so back does not return
 * to it.
 */
package com.selrania.lockdown

import android.content.Intent
import android.view.View
import com.selrania.login.LoginActivity

internal class LoginClickListener(
    private val owner: LockdownActivity
) : View.OnClickListener {

  override fun onClick(view: View) {
    val intent = Intent(owner, LoginActivity::class.java)
    owner.startActivity(intent)
    owner.finish()
  }
}
