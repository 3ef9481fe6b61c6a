/*
 * Handles the initial configuration received from the server. Copies its fields into a new
 * database row that replaces the stored one. Registers a secondary Firebase app when all three
 * Firebase values are present, and opens the lockdown screen when the minimum version code is
 * above 20. Runs on the thread that emits, which is the worker's thread under its blocking
 * subscribe. Completion and errors are ignored.
 */
package com.selrania.initialconfig

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.drasabex.database.model.RoomConfiguration
import com.drasabex.network.data.InitialConfiguration
import com.selrania.lockdown.LockdownActivity
import android.content.Intent
import rx.Observer

class InitialConfigObserver(
    private val service: UpdateInitialConfigService
) : Observer<InitialConfiguration> {

  override fun onNext(nextIC: InitialConfiguration) {
    val roomConfiguration = RoomConfiguration()
    roomConfiguration.appModulePackage = nextIC.appModulePackage
    roomConfiguration.enforceVersionCode = nextIC.enforceVersionCode
    roomConfiguration.firebaseApiKey = nextIC.firebaseApiKey
    roomConfiguration.firebaseApplicationId = nextIC.firebaseApplicationId
    roomConfiguration.firebaseSenderId = nextIC.firebaseSenderId
    roomConfiguration.minVersionCode = nextIC.minVersionCode
    roomConfiguration.minimumVersionCode = nextIC.minimumVersionCode
    roomConfiguration.paymentLink = nextIC.paymentLink
    roomConfiguration.paymentMethod = nextIC.paymentMethod
    roomConfiguration.paymentModulePackage = nextIC.paymentModulePackage
    roomConfiguration.updateLink = nextIC.updateLink
    roomConfiguration.newUpdateLink = nextIC.newUpdateLink
    roomConfiguration.supportEmail = nextIC.supportEmail
    // The delete comes before the insert so the table holds only the latest configuration. If the
    // DAO is null, nothing is saved, but the Firebase and lockdown steps still run.
    service.getConfigurationDao()
        ?.delete()
    service.getConfigurationDao()
        ?.insert(roomConfiguration)
    // All three values must be non-null; for example, a missing sender id skips Firebase setup
    // entirely.
    if (roomConfiguration.firebaseApplicationId != null && roomConfiguration.firebaseApiKey != null && roomConfiguration.firebaseSenderId != null) {
      val options = FirebaseOptions.Builder()
          .setApplicationId(roomConfiguration.firebaseApplicationId!!)
          .setApiKey(roomConfiguration.firebaseApiKey!!)
          .setGcmSenderId(roomConfiguration.firebaseSenderId!!)
          .build()
      // Firebase throws if an app with the same name is initialized twice in one process, so a
      // second configuration in the same process fails here.
      FirebaseApp.initializeApp(service.getContext(), options, "secondary")
    }

    // Lock the app when the server requires a newer version
    val minimumVersionCode = roomConfiguration.minimumVersionCode
    // For example, 21 opens the lockdown screen, while 20 or null leaves the app running.
    if (minimumVersionCode != null && minimumVersionCode > 20) {
      val intent = Intent(service.applicationContext, LockdownActivity::class.java)
      // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK removes
      // existing screens so the user cannot go back to them, and NO_HISTORY keeps the lockdown
      // screen out of the back stack once it is left.
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
      service.getContext()
          .startActivity(intent)
    }
  }

  override fun onCompleted() {
    // Not used.
  }

  override fun onError(e: Throwable) {
    // Not used.
  }
}
