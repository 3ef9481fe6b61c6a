package com.selrania.login;

import com.drasabex.network.rxcalls.RxServerService;

import com.selrania.session.SessionChecker;

public final class LoginPresenterInjector implements d.a_2<LoginViewModel> {
  private final f.a.a_2<SessionChecker> dataProvider;

  private final f.a.a_2<RxServerService> serviceProvider;

  public LoginPresenterInjector(
      f.a.a_2<SessionChecker> dataProvider, f.a.a_2<RxServerService> serviceProvider) {
    this.dataProvider = dataProvider;
    this.serviceProvider = serviceProvider;
  }

  public static d.a_2<LoginViewModel> create(
      f.a.a_2<SessionChecker> dataProvider, f.a.a_2<RxServerService> serviceProvider) {
    return new LoginPresenterInjector(dataProvider, serviceProvider);
  }

  @Override
  public void a(LoginViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // sessionManager is set before rxServerService. If the first get() throws, rxServerService
    // keeps its previous value.
    instance.sessionManager = dataProvider.get();
    instance.rxServerService = serviceProvider.get();
  }
}
