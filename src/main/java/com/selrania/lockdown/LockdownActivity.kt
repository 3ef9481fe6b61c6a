/*
 * Full-screen update prompt that watches the stored configuration. It queries on an IO thread and
 * delivers each emission on the main thread to the consumer that wires the buttons; failures only
 * print stack traces. The subscription is disposed in onDestroy, and back is blocked so only the
 * buttons lead away.
 */
package com.selrania.lockdown

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.droids.whatsactivity.R
import com.drasabex.database.DatabaseIntializer
import com.selrania.databinding.UpdateDialogBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LockdownActivity : AppCompatActivity() {

  private var configurationSubscription: Disposable? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = DataBindingUtil.setContentView<UpdateDialogBinding>(this, R.layout.activity_lockdown)
    // If the database is not set up, there is no subscription and the buttons are never wired.
    val configurationDao = DatabaseIntializer.db?.configurationDao()
    configurationSubscription = configurationDao?.getConfigurationObs()
        ?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe(ConfigurationConsumer(this, binding), StackTraceLogger)
  }

  override fun onDestroy() {
    super.onDestroy()
    configurationSubscription?.dispose()
  }

  override fun onBackPressed() {
    // Do not allow back navigation
  }
}
