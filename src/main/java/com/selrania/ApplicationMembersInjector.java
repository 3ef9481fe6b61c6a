/*
 * Fills the application's serverService and licenseProvider fields from two providers.
 * AppComponent creates it through create and calls injectMembers on each inject.
 */
package com.selrania;

import com.drasabex.network.rxcalls.RxServerService;

public final class ApplicationMembersInjector implements dagger.MembersInjector<WhatsMonitorApplication> {
  private final javax.inject.Provider<RxServerService> rxServerServiceProvider;

  private final javax.inject.Provider<app.config.LicenseGate> dataProvider;

  public ApplicationMembersInjector(javax.inject.Provider<RxServerService> rxServerServiceProvider,
      javax.inject.Provider<app.config.LicenseGate> dataProvider) {
    this.rxServerServiceProvider = rxServerServiceProvider;
    this.dataProvider = dataProvider;
  }

  public static dagger.MembersInjector<WhatsMonitorApplication> create(
      javax.inject.Provider<RxServerService> rxServerServiceProvider,
      javax.inject.Provider<app.config.LicenseGate> dataProvider) {
    return new ApplicationMembersInjector(rxServerServiceProvider, dataProvider);
  }

  @Override
  public void injectMembers(WhatsMonitorApplication instance) {
    // A null application fails fast, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the fields directly, so they must be visible from this package. The service is
    // fetched before the license gate.
    instance.serverService = rxServerServiceProvider.get();
    instance.licenseProvider = dataProvider.get();
  }
}
