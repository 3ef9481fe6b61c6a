/*
 * Contract for filling in an UpdateInitialConfigService worker's injected dependencies.
 */
package com.selrania.initialconfig

interface UpdateInitialConfigInjector {
  fun inject(target: UpdateInitialConfigService)
}
