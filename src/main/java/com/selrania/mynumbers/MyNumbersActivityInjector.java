package com.selrania.mynumbers;

import app.api.Api;

import com.drasabex.network.rxcalls.RxServerService;
import com.selrania.drawer.DrawerActivityMembersInjector;

public final class MyNumbersActivityInjector implements d.a_2<MyNumbersActivity> {
  private final f.a.a_2<Api> cacheProvider;

  private final f.a.a_2<RxServerService> serviceProvider;

  public MyNumbersActivityInjector(
      f.a.a_2<Api> cacheProvider, f.a.a_2<RxServerService> serviceProvider) {
    this.cacheProvider = cacheProvider;
    this.serviceProvider = serviceProvider;
  }

  public static d.a_2<MyNumbersActivity> create(
      f.a.a_2<Api> cacheProvider, f.a.a_2<RxServerService> serviceProvider) {
    return new MyNumbersActivityInjector(cacheProvider, serviceProvider);
  }

  @Override
  public void a(MyNumbersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Drawer members are filled from cacheProvider first. If that throws, serverService is left
    // unchanged.
    DrawerActivityMembersInjector.injectMembers(instance, cacheProvider);
    instance.serverService = serviceProvider.get();
  }
}
