/*
 * Creates a members injector tied to one Api provider. DaggerPasswordChangeComponent builds it in
 * initialize and calls it from inject during onCreate, which is before the button can trigger
 * setNewPassword.
 */
package com.valnorix.com.login.change;

import app.api.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets apiClient on each activity from the provider.
 */
public final class ChangePasswordActivity_MembersInjector
    implements MembersInjector<ChangePasswordActivity> {
  private final Provider<Api> apiClientProvider;

  public ChangePasswordActivity_MembersInjector(Provider<Api> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(Provider<Api> apiClientProvider) {
    return new ChangePasswordActivity_MembersInjector(apiClientProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is made on each call, and its result is what setNewPassword uses to send
    // requests.
    instance.apiClient = apiClientProvider.get();
  }
}
