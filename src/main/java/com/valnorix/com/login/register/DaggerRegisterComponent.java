/*
 * Assembles the registration screen's dependencies: the Builder takes an ApiModule and an
 * RxRealModule, and build supplies a default for each one left unset. initialize turns them into
 * providers for the Api client and the RxServerService, and builds from both a members injector
 * that inject applies to a RegisterActivity.
 */
package com.valnorix.com.login.register;

import app.api.Api;
import app.network.ApiClientFactory;
import app.network.ApiModule;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory;
import com.drasabex.network.rxcalls.RxServerService;

import dagger.MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Each of these is created once in initialize and is shared by every inject call on this
   * component.
   */
  private Provider<Api> accountServiceProvider;
  private Provider<RxServerService> serverServiceProvider;
  private MembersInjector<RegisterActivity> injector;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.accountServiceProvider =
        ApiClientFactory.create(builder.apiModule);

    // Built only from rxRealModule, while the Api provider uses only apiModule.
    this.serverServiceProvider =
        RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory.create(builder.rxRealModule);

    this.injector =
        RegisterActivity_MembersInjector.create(
            accountServiceProvider, 
            serverServiceProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private ApiModule apiModule;
    private RxRealModule rxRealModule;

    private Builder() {
    }

    public RegisterComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Both defaults are filled before construction because initialize reads both fields with no
      // null check.
      if (rxRealModule == null) {
        this.rxRealModule = new RxRealModule();
      }
      return new DaggerRegisterComponent(this);
    }
    
	/**
	 * Stored in the apiModule field despite the method name. Null is rejected here.
	 */
	public Builder accountModule(ApiModule accountModule) {
      this.apiModule = Preconditions.checkNotNull(accountModule);
      return this;
    }
    
	/**
	 * Rejects null at once; calling it twice keeps the later module.
	 */
	public Builder rxRealModule(RxRealModule rxRealModule) {
      this.rxRealModule = Preconditions.checkNotNull(rxRealModule);
      return this;
    }
  }
}
