package com.selrania.session;

import app.api.Api;

public final class FieldInjector implements dagger.MembersInjector<SessionService> {
  private final javax.inject.Provider<Api> providerProvider;

  public FieldInjector(javax.inject.Provider<Api> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static dagger.MembersInjector<SessionService> create(javax.inject.Provider<Api> providerProvider) {
    return new FieldInjector(providerProvider);
  }

  @Override
  public void injectMembers(SessionService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, and injecting again overwrites dataServiceInterface.
    instance.dataServiceInterface = providerProvider.get();
  }
}
