package com.selrania.initialconfig;

import com.drasabex.network.rxcalls.RxServerService;

public final class UpdateInitialConfigServiceInjector implements d.a_2<UpdateInitialConfigService> {
  private final f.a.a_2<RxServerService> serviceProvider;

  public UpdateInitialConfigServiceInjector(f.a.a_2<RxServerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static d.a_2<UpdateInitialConfigService> create(
      f.a.a_2<RxServerService> serviceProvider) {
    return new UpdateInitialConfigServiceInjector(serviceProvider);
  }

  @Override
  public void a(UpdateInitialConfigService instance) {
    // A null target fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites rxServerService on each injection.
    instance.rxServerService = serviceProvider.get();
  }
}
