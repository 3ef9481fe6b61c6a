package com.selrania.login;

import com.drasabex.network.rxcalls.RxServerService;

import com.selrania.session.SessionChecker;

public final class LoginPresenterInjector implements dagger.MembersInjector<LoginViewModel> {
  private final javax.inject.Provider<SessionChecker> dataProvider;

  private final javax.inject.Provider<RxServerService> serviceProvider;

  public LoginPresenterInjector(
      javax.inject.Provider<SessionChecker> dataProvider, javax.inject.Provider<RxServerService> serviceProvider) {
    this.dataProvider = dataProvider;
    this.serviceProvider = serviceProvider;
  }

  public static dagger.MembersInjector<LoginViewModel> create(
      javax.inject.Provider<SessionChecker> dataProvider, javax.inject.Provider<RxServerService> serviceProvider) {
    return new LoginPresenterInjector(dataProvider, serviceProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // sessionManager is set before rxServerService. If the first get() throws, rxServerService
    // keeps its previous value.
    instance.sessionManager = dataProvider.get();
    instance.rxServerService = serviceProvider.get();
  }
}
