package com.valnorix.com.news;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory;
import com.drasabex.network.rxcalls.RxServerService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires NewsFragment with an RxServerService taken from RxRealModule.
 */
public final class DaggerNewsComponent implements NewsFragmentInjector {
  private Provider<RxServerService> rxServerServiceProvider;

  private DaggerNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.rxServerServiceProvider =
        RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory.create(builder.rxRealModule);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    Preconditions.checkNotNull(newsFragment, "Cannot inject members into a null reference");
    newsFragment.rxServerService = rxServerServiceProvider.get();
  }

  public static final class Builder {
    private RxRealModule rxRealModule;

    private Builder() {}

    /**
     * An RxRealModule not supplied through rxRealModule() is created with defaults.
     */
    public NewsFragmentInjector build() {
      if (rxRealModule == null) {
        this.rxRealModule = new RxRealModule();
      }
      return new DaggerNewsComponent(this);
    }

    public Builder rxRealModule(RxRealModule rxRealModule) {
      this.rxRealModule = Preconditions.checkNotNull(rxRealModule);
      return this;
    }
  }
}
