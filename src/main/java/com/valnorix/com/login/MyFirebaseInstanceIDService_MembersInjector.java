/*
 * Creates a members injector bound to one Api provider. DaggerLoginComponent builds it once in
 * initialize and calls it from attachService.
 */
package com.valnorix.com.login;

import app.api.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets dataServiceInterface on each service from the provider.
 */
public final class MyFirebaseInstanceIDService_MembersInjector
    implements MembersInjector<MyFirebaseInstanceIDService> {
  private final Provider<Api> serviceProvider;

  public MyFirebaseInstanceIDService_MembersInjector(Provider<Api> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<MyFirebaseInstanceIDService> create(
      Provider<Api> serviceProvider) {
    return new MyFirebaseInstanceIDService_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(MyFirebaseInstanceIDService instance) {
    // A null instance fails here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether services share one Api depends on the
    // provider.
    instance.dataServiceInterface = serviceProvider.get();
  }
}
