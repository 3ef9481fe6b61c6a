/*
 * Creates a members injector for LoginWithEmailFragment bound to one Api provider.
 * DaggerRegistrationComponent builds it once and invokes it from inject.
 */
package com.valnorix.com.login.signin;

import app.api.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets dataServiceInterface on each fragment from the provider.
 */
public final class ServiceMembersInjector implements MembersInjector<LoginWithEmailFragment> {
  private final Provider<Api> serviceProvider;

  public ServiceMembersInjector(Provider<Api> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<LoginWithEmailFragment> create(Provider<Api> serviceProvider) {
    return new ServiceMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(LoginWithEmailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the fragment receives whatever the provider yields at
    // that moment.
    instance.dataServiceInterface = serviceProvider.get();
  }
}
