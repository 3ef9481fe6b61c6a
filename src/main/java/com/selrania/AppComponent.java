package com.selrania;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory;
import com.drasabex.network.rxcalls.RxServerService;

/*
  Dependency injection component that wires the server service and the
  data provider into the application.
 */
public final class AppComponent implements AppInjector {
  /**
   * Built once in initialize and shared by the members injector.
   */
  private f.a.a_2<RxServerService> rxServerServiceProvider;
  private f.a.a_2<c.c.c.c_2> dataProvider;
  private d.a_2<WhatsMonitorApplication> applicationMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  private AppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The injector is created last because it takes both providers when it is built.
   */
  private void initialize(Builder builder) {
    rxServerServiceProvider = RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory.create(builder.rxRealModule);
    dataProvider = c.c.c.b_2.a(builder.dataModule);
    applicationMembersInjector = ApplicationMembersInjector.create(rxServerServiceProvider, dataProvider);
  }

  @Override
  public void inject(WhatsMonitorApplication application) {
    applicationMembersInjector.a(application);
  }

  public static final class Builder {
    private RxRealModule rxRealModule;
    private c.c.c.a_2 dataModule;

    private Builder() {}

    /**
     * Any module not supplied through the builder is created with its default constructor.
     */
    public AppInjector build() {
      if (rxRealModule == null) {
        rxRealModule = new RxRealModule();
      }
      if (dataModule == null) {
        dataModule = new c.c.c.a_2();
      }
      return new AppComponent(this);
    }

    /**
     * Replaces the default module. The value is passed to d.a.b_2.a before it is stored.
     */
    public Builder rxRealModule(RxRealModule module) {
      d.a.b_2.a(module);
      rxRealModule = module;
      return this;
    }

    public Builder dataModule(c.c.c.a_2 module) {
      d.a.b_2.a(module);
      dataModule = module;
      return this;
    }
  }
}
