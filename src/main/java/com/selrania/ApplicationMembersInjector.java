package com.selrania;

import com.drasabex.network.rxcalls.RxServerService;

/**
 * Sets the application's serverService and licenseProvider fields from their providers.
 */
public final class ApplicationMembersInjector implements d.a_2<WhatsMonitorApplication> {
  private final f.a.a_2<RxServerService> rxServerServiceProvider;

  private final f.a.a_2<c.c.c.c_2> dataProvider;

  public ApplicationMembersInjector(f.a.a_2<RxServerService> rxServerServiceProvider,
      f.a.a_2<c.c.c.c_2> dataProvider) {
    this.rxServerServiceProvider = rxServerServiceProvider;
    this.dataProvider = dataProvider;
  }

  public static d.a_2<WhatsMonitorApplication> create(
      f.a.a_2<RxServerService> rxServerServiceProvider,
      f.a.a_2<c.c.c.c_2> dataProvider) {
    return new ApplicationMembersInjector(rxServerServiceProvider, dataProvider);
  }

  @Override
  public void a(WhatsMonitorApplication instance) {
    // A null application is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so injecting twice may set different instances.
    instance.serverService = rxServerServiceProvider.get();
    instance.licenseProvider = dataProvider.get();
  }
}
