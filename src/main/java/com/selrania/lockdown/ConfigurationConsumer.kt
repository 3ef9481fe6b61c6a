/*
 * Applies a stored configuration to the lockdown screen. Hides the later button when the update is
 * enforced, sends later to login and sends update to the store.
 */
package com.selrania.lockdown

import android.view.View
import com.selrania.databinding.UpdateDialogBinding
import com.drasabex.database.model.RoomConfiguration
import io.reactivex.functions.Consumer

internal class ConfigurationConsumer(
    private val activity: LockdownActivity,
    private val binding: UpdateDialogBinding?
) : Consumer<RoomConfiguration> {

  override fun accept(configuration: RoomConfiguration?) {
    // Only an explicit true hides the button; a null configuration or a null flag leaves later
    // visible.
    binding?.laterButton?.visibility = if (configuration?.enforceVersionCode !=
        null && configuration.enforceVersionCode!!) View.GONE else View.VISIBLE
    binding?.laterButton?.setOnClickListener(LoginClickListener(activity))
    binding?.updateButton?.setOnClickListener(OpenAppClickListener(activity, configuration))
  }
}
