/*
 * Error handler for the lockdown configuration stream; it only prints the stack trace.
 */
package com.selrania.lockdown

import io.reactivex.functions.Consumer

internal object StackTraceLogger : Consumer<Throwable> {

  override fun accept(throwable: Throwable) {
    throwable.printStackTrace()
  }
}
