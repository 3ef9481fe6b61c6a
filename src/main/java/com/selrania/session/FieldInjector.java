package com.selrania.session;

import app.api.Api;

public final class FieldInjector implements d.a_2<SessionService> {
  private final f.a.a_2<Api> providerProvider;

  public FieldInjector(f.a.a_2<Api> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static d.a_2<SessionService> create(f.a.a_2<Api> providerProvider) {
    return new FieldInjector(providerProvider);
  }

  @Override
  public void a(SessionService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, and injecting again overwrites dataService.
    instance.dataService = providerProvider.get();
  }
}
