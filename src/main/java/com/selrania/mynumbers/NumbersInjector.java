package com.selrania.mynumbers;

import app.api.Api;

import com.drasabex.network.rxcalls.RxServerService;

public final class NumbersInjector implements d.a_2<ContactsAdapter> {
  private final f.a.a_2<Api> cacheProvider;

  private final f.a.a_2<RxServerService> serviceProvider;

  public NumbersInjector(
      f.a.a_2<Api> cacheProvider,
      f.a.a_2<RxServerService> serviceProvider) {
    this.cacheProvider = cacheProvider;
    this.serviceProvider = serviceProvider;
  }

  public static d.a_2<ContactsAdapter> create(
      f.a.a_2<Api> cacheProvider,
      f.a.a_2<RxServerService> serviceProvider) {
    return new NumbersInjector(cacheProvider, serviceProvider);
  }

  @Override
  public void a(ContactsAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // numberService comes from the Api provider and serverService from RxServerService. If the
    // first get() throws, serverService is left unchanged.
    instance.numberService = cacheProvider.get();
    instance.serverService = serviceProvider.get();
  }
}
