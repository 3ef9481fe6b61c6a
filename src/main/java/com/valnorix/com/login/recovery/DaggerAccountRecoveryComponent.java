/*
 * Builds the recovery screen's dependencies: the Builder collects an ApiModule, build falls back
 * to a new one if none was set, and initialize turns it into an Api provider and a members
 * injector that inject applies to an activity.
 */
package com.valnorix.com.login.recovery;

import app.api.Api;
import app.network.ApiClientFactory;
import app.network.ApiModule;

import dagger.MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountRecoveryComponent implements AccountRecoveryComponent {
  private Provider<Api> accountServiceProvider;
  private MembersInjector<AccountRecoveryActivity> injector;

  private DaggerAccountRecoveryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Built once per component, so every activity injected through this component draws from this
    // one provider.
    this.accountServiceProvider =
        ApiClientFactory.create(builder.apiModule);

    this.injector =
        AccountRecoveryActivity_MembersInjector.create(
            accountServiceProvider);
  }

  @Override
  public void inject(AccountRecoveryActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {
    }

    public AccountRecoveryComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAccountRecoveryComponent(this);
    }
    
	public Builder module(ApiModule apiModule) {
      // Null is rejected here; the fallback in build covers only the case where this setter was
      // never called.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
