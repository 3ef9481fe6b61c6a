/*
 * Dagger factory that hands out the RxServerService from RxRealModule's provider method. It keeps
 * the module, and each get call asks the module again without caching the result.
 */
package com.drasabex.network.rxcalls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory implements Factory<RxServerService> {
  private final RxRealModule module;

  public RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory(
      RxRealModule module) {
    this.module = module;
  }

  public static Factory<RxServerService> create(RxRealModule module) {
    return new RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory(module);
  }

  @Override
  public RxServerService get() {
    // A null result from the module becomes a NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideDataService$network_whatsactivityRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
