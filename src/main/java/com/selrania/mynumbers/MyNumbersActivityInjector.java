/*
 * Fills a MyNumbersActivity's fields in two stages. First, the drawer members handled by
 * DrawerActivityMembersInjector come from the Api provider; then serverService comes from the
 * RxServerService provider. Both providers are held from construction and asked again on every
 * injectMembers call.
 */
package com.selrania.mynumbers;

import app.api.Api;

import com.drasabex.network.rxcalls.RxServerService;
import com.selrania.drawer.DrawerActivityMembersInjector;

public final class MyNumbersActivityInjector implements dagger.MembersInjector<MyNumbersActivity> {
  private final javax.inject.Provider<Api> apiProvider;

  private final javax.inject.Provider<RxServerService> serviceProvider;

  public MyNumbersActivityInjector(
      javax.inject.Provider<Api> apiProvider, javax.inject.Provider<RxServerService> serviceProvider) {
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
  }

  public static dagger.MembersInjector<MyNumbersActivity> create(
      javax.inject.Provider<Api> apiProvider, javax.inject.Provider<RxServerService> serviceProvider) {
    return new MyNumbersActivityInjector(apiProvider, serviceProvider);
  }

  @Override
  public void injectMembers(MyNumbersActivity instance) {
    // A null activity is refused before either stage runs, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Drawer members are filled from apiProvider first. If that throws, serverService is left
    // unchanged.
    DrawerActivityMembersInjector.injectMembers(instance, apiProvider);
    instance.serverService = serviceProvider.get();
  }
}
