/*
 * Supplies an Api to ChangePasswordActivity. The Builder holds an optional ApiModule and
 * substitutes a new one in build when none was set. initialize turns the module into a provider
 * through ApiClientFactory and wraps it in ChangePasswordActivity_MembersInjector, and inject
 * forwards the activity to that injector.
 */
package com.valnorix.com.login.change;

import app.api.Api;
import app.network.ApiClientFactory;
import app.network.ApiModule;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPasswordChangeComponent implements ChangePasswordInjector {
  private Provider<Api> serviceProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private DaggerPasswordChangeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.serviceProvider =
        ApiClientFactory.create(builder.module);

    // Created after the provider, because the injector captures it when it is made.
    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(serviceProvider);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
  }

  public static final class Builder {
    private ApiModule module;

    private Builder() {}

    public ChangePasswordInjector build() {
      if (module == null) {
        this.module = new ApiModule();
      }
      return new DaggerPasswordChangeComponent(this);
    }

    public Builder module(ApiModule apiModule) {
      // Null is rejected here, so the default in build applies only when this method is never
      // called.
      this.module = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
