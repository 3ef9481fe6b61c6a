package com.drasabex.network.rxcalls;

import d.a.a_2;
import d.a.b_2;

/**
 * Supplies the server service by asking the module on every get() call.
 */
public final class RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory implements a_2<RxServerService> {
  private final RxRealModule module;

  public RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory(
      RxRealModule module) {
    this.module = module;
  }

  public static a_2<RxServerService> create(RxRealModule module) {
    return new RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory(module);
  }

  @Override
  public RxServerService get() {
    // Nothing is cached, so each call returns whatever the module method returns at that moment.
    return b_2.a(
        module.provideDataService$network_whatsactivityRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
