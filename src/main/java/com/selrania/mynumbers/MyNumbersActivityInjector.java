package com.selrania.mynumbers;

import app.api.Api;

import com.drasabex.network.rxcalls.RxServerService;
import com.selrania.drawer.DrawerActivityMembersInjector;

public final class MyNumbersActivityInjector implements dagger.MembersInjector<MyNumbersActivity> {
  private final javax.inject.Provider<Api> cacheProvider;

  private final javax.inject.Provider<RxServerService> serviceProvider;

  public MyNumbersActivityInjector(
      javax.inject.Provider<Api> cacheProvider, javax.inject.Provider<RxServerService> serviceProvider) {
    this.cacheProvider = cacheProvider;
    this.serviceProvider = serviceProvider;
  }

  public static dagger.MembersInjector<MyNumbersActivity> create(
      javax.inject.Provider<Api> cacheProvider, javax.inject.Provider<RxServerService> serviceProvider) {
    return new MyNumbersActivityInjector(cacheProvider, serviceProvider);
  }

  @Override
  public void injectMembers(MyNumbersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Drawer members are filled from cacheProvider first. If that throws, serverService is left
    // unchanged.
    DrawerActivityMembersInjector.injectMembers(instance, cacheProvider);
    instance.serverService = serviceProvider.get();
  }
}
