/*
 * Builds the injection graph in three steps. The Builder fills in any module that was not
 * supplied, initialize creates one provider per dependency from those modules, and inject passes
 * the application to a members injector that reads both providers.
 */
package com.selrania;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory;
import com.drasabex.network.rxcalls.RxServerService;

/*
  Dependency injection component that wires the server service and the
  data provider into the application.
 */
public final class AppComponent implements AppInjector {
  private javax.inject.Provider<RxServerService> rxServerServiceProvider;
  private javax.inject.Provider<app.config.LicenseGate> dataProvider;
  private dagger.MembersInjector<WhatsMonitorApplication> applicationMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  private AppComponent(Builder builder) {
    initialize(builder);
  }

  private void initialize(Builder builder) {
    // Both providers must exist before the members injector on the next step is created from them.
    rxServerServiceProvider = RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory.create(builder.rxRealModule);
    dataProvider = app.config.RemoteConfigFactory_CreateLicenseGateFactory.create(builder.dataModule);
    applicationMembersInjector = ApplicationMembersInjector.create(rxServerServiceProvider, dataProvider);
  }

  @Override
  public void inject(WhatsMonitorApplication application) {
    // The providers here cache nothing, so each inject call asks the modules for their values
    // again.
    applicationMembersInjector.injectMembers(application);
  }

  public static final class Builder {
    private RxRealModule rxRealModule;
    private app.config.RemoteConfigFactory dataModule;

    private Builder() {}

    /**
     * Modules not set through the setters are created with their no-argument constructors, so
     * builder().build() works with no other setup.
     */
    public AppInjector build() {
      if (rxRealModule == null) {
        rxRealModule = new RxRealModule();
      }
      if (dataModule == null) {
        dataModule = new app.config.RemoteConfigFactory();
      }
      return new AppComponent(this);
    }

    /**
     * Replaces the default module. The value is passed to Preconditions.checkNotNull before it is stored.
     */
    public Builder rxRealModule(RxRealModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      rxRealModule = module;
      return this;
    }

    public Builder dataModule(app.config.RemoteConfigFactory module) {
      // A null module is rejected at once rather than being replaced later by the default in
      // build.
      dagger.internal.Preconditions.checkNotNull(module);
      dataModule = module;
      return this;
    }
  }
}
