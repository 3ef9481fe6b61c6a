/*
 * Supplies an Api to LoginWithEmailFragment. The Builder holds an optional ApiModule and creates a
 * default one in build if none was set. initialize turns it into a provider through
 * ApiClientFactory and wraps that in ServiceMembersInjector, and inject forwards the fragment to
 * that injector.
 */
package com.valnorix.com.login.signin;

import app.api.Api;
import app.network.ApiClientFactory;
import app.network.ApiModule;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerRegistrationComponent implements FragmentInjector {
  private Provider<Api> serviceProvider;

  private MembersInjector<LoginWithEmailFragment> loginWithEmailFragmentMembersInjector;

  private DaggerRegistrationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.serviceProvider =
        ApiClientFactory.create(builder.module);

    // Made after serviceProvider, because the injector captures it when it is created.
    this.loginWithEmailFragmentMembersInjector =
        ServiceMembersInjector.create(serviceProvider);
  }

  @Override
  public void inject(LoginWithEmailFragment loginWithEmailFragment) {
    // A null fragment makes the injector throw NullPointerException.
    loginWithEmailFragmentMembersInjector.injectMembers(loginWithEmailFragment);
  }

  public static final class Builder {
    private ApiModule module;

    private Builder() {}

    public FragmentInjector build() {
      if (module == null) {
        this.module = new ApiModule();
      }
      return new DaggerRegistrationComponent(this);
    }

    public Builder module(ApiModule apiModule) {
      this.module = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
