/*
 * Fills the rxServerService field of an UpdateInitialConfigService from a provider given at
 * construction, asking that provider again on each injectMembers call.
 */
package com.selrania.initialconfig;

import com.drasabex.network.rxcalls.RxServerService;

public final class UpdateInitialConfigServiceInjector implements dagger.MembersInjector<UpdateInitialConfigService> {
  private final javax.inject.Provider<RxServerService> serviceProvider;

  public UpdateInitialConfigServiceInjector(javax.inject.Provider<RxServerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static dagger.MembersInjector<UpdateInitialConfigService> create(
      javax.inject.Provider<RxServerService> serviceProvider) {
    return new UpdateInitialConfigServiceInjector(serviceProvider);
  }

  @Override
  public void injectMembers(UpdateInitialConfigService instance) {
    // A null target fails fast here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting the same instance again overwrites the field with whatever the provider returns at
    // that moment.
    instance.rxServerService = serviceProvider.get();
  }
}
