/*
 * Sets the activity's recoveryService from the given Provider each time injectMembers runs; the
 * component builds one injector and calls it from inject.
 */
package com.valnorix.com.login.recovery;

import app.api.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountRecoveryActivity_MembersInjector implements MembersInjector<AccountRecoveryActivity> {
  private final Provider<Api> provider;

  public AccountRecoveryActivity_MembersInjector(Provider<Api> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(AccountRecoveryActivity instance) {
    // A null activity fails at once with a descriptive message, before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.recoveryService = provider.get();
  }

  public static MembersInjector<AccountRecoveryActivity> create(Provider<Api> provider) {
    return new AccountRecoveryActivity_MembersInjector(provider);
  }
}
