/*
 * WorkManager worker that injects its server service, blocks until the initial configuration has
 * been fetched and passed to the observer, then reports success. Gives the observer its DAO and
 * context.
 */
package com.selrania.initialconfig

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.drasabex.database.DatabaseIntializer
import com.drasabex.database.dao.ConfigurationDao
import com.drasabex.network.rxcalls.RxRealModule
import com.drasabex.network.rxcalls.RxServerService

class UpdateInitialConfigService(private val context: Context, params: WorkerParameters) :
    Worker(context, params) {

  lateinit var rxServerService: RxServerService
  /**
   * Read once when the worker is constructed; it is null when the database has not been set up,
   * and the observer then skips saving.
   */
  private val configurationDao: ConfigurationDao? = DatabaseIntializer.db?.configurationDao()

  override fun doWork(): Result {
    // Must run before the fetch, because reading the uninitialized lateinit rxServerService
    // throws.
    InitialConfigComponent.builder()
        .rxRealModule(RxRealModule())
        .build()
        .inject(this)
    fetchInitialConfiguration()
    // Reports success even when the fetch failed, because errors go to the observer's onError,
    // which ignores them.
    return Result.success()
  }

  private fun fetchInitialConfiguration() {
    rxServerService.getInitialConfiguration()
        .toBlocking()
        .subscribe(InitialConfigObserver(this))
  }

  fun getConfigurationDao(): ConfigurationDao? {
    return configurationDao
  }

  fun getContext(): Context {
    return context
  }
}
