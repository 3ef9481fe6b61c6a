/*
 * Sets the dataServiceInterface field of a SessionService from an Api provider held since
 * construction, and refuses a null target with a NullPointerException.
 */
package com.selrania.session;

import app.api.Api;

public final class FieldInjector implements dagger.MembersInjector<SessionService> {
  private final javax.inject.Provider<Api> apiProvider;

  public FieldInjector(javax.inject.Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * create only wraps the constructor; InjectorComponent calls it with its Api provider.
   */
  public static dagger.MembersInjector<SessionService> create(javax.inject.Provider<Api> apiProvider) {
    return new FieldInjector(apiProvider);
  }

  @Override
  public void injectMembers(SessionService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, and injecting again overwrites dataServiceInterface.
    instance.dataServiceInterface = apiProvider.get();
  }
}
