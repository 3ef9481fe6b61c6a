/*
 * Builds a component that supplies an Api to MyFirebaseInstanceIDService. The Builder keeps an
 * optional ApiModule, and build creates a default one when none was set. The constructor's
 * initialize turns that module into an Api provider through ApiClientFactory and wraps the
 * provider in MyFirebaseInstanceIDService_MembersInjector. attachService then hands the service to
 * that injector.
 */
package com.valnorix.com.login;

import app.analytics.AnalyticsFactory;
import app.api.Api;
import app.network.ApiClientFactory;
import app.network.ApiModule;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerLoginComponent implements ServiceHook {
  private Provider<Api> serviceProvider;

  private MembersInjector<MyFirebaseInstanceIDService> myFirebaseInstanceIDServiceMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The provider must be made before the injector on the next statement, which captures it when
    // it is created.
    this.serviceProvider =
        ApiClientFactory.create(builder.module);

    this.myFirebaseInstanceIDServiceMembersInjector =
        MyFirebaseInstanceIDService_MembersInjector.create(serviceProvider);
  }

  @Override
  public void attachService(MyFirebaseInstanceIDService service) {
    // A null service makes the injector throw NullPointerException.
    myFirebaseInstanceIDServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ApiModule module;

    private Builder() {}

    public ServiceHook build() {
      // Because of this default, initialize never receives a null module, since module(ApiModule)
      // also rejects null.
      if (module == null) {
        this.module = new ApiModule();
      }
      return new DaggerLoginComponent(this);
    }

    // The analytics module is only null-checked; this component does not use it.
    @Deprecated
    public Builder module(AnalyticsFactory analyticsModule) {
      Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder module(ApiModule apiModule) {
      this.module = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
