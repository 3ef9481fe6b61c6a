/*
 * Fills a ContactsAdapter's numberService from the Api provider and its serverService from the
 * RxServerService provider, asking both providers on every injectMembers call.
 */
package com.selrania.mynumbers;

import app.api.Api;

import com.drasabex.network.rxcalls.RxServerService;

public final class NumbersInjector implements dagger.MembersInjector<ContactsAdapter> {
  private final javax.inject.Provider<Api> apiProvider;

  private final javax.inject.Provider<RxServerService> serviceProvider;

  public NumbersInjector(
      javax.inject.Provider<Api> apiProvider,
      javax.inject.Provider<RxServerService> serviceProvider) {
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
  }

  public static dagger.MembersInjector<ContactsAdapter> create(
      javax.inject.Provider<Api> apiProvider,
      javax.inject.Provider<RxServerService> serviceProvider) {
    return new NumbersInjector(apiProvider, serviceProvider);
  }

  @Override
  public void injectMembers(ContactsAdapter instance) {
    // A null adapter is refused before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // numberService is set first; if the Api provider throws, serverService keeps its previous
    // value.
    instance.numberService = apiProvider.get();
    instance.serverService = serviceProvider.get();
  }
}
