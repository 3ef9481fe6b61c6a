/*
 * Sets the sessionChecker and rxServerService fields of a LoginViewModel from two providers held
 * since construction. Each injectMembers call asks both providers again, so repeated injection
 * replaces both fields.
 */
package com.selrania.login;

import com.drasabex.network.rxcalls.RxServerService;

import com.selrania.session.SessionChecker;

public final class LoginPresenterInjector implements dagger.MembersInjector<LoginViewModel> {
  private final javax.inject.Provider<SessionChecker> sessionCheckerProvider;

  private final javax.inject.Provider<RxServerService> rxServerServiceProvider;

  public LoginPresenterInjector(
      javax.inject.Provider<SessionChecker> sessionCheckerProvider, javax.inject.Provider<RxServerService> rxServerServiceProvider) {
    this.sessionCheckerProvider = sessionCheckerProvider;
    this.rxServerServiceProvider = rxServerServiceProvider;
  }

  /**
   * create is the factory LoginComponent calls; it adds nothing beyond the constructor.
   */
  public static dagger.MembersInjector<LoginViewModel> create(
      javax.inject.Provider<SessionChecker> sessionCheckerProvider, javax.inject.Provider<RxServerService> rxServerServiceProvider) {
    return new LoginPresenterInjector(sessionCheckerProvider, rxServerServiceProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // A null target is refused before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // sessionChecker is set before rxServerService. If the first get() throws, rxServerService
    // keeps its previous value.
    instance.sessionChecker = sessionCheckerProvider.get();
    instance.rxServerService = rxServerServiceProvider.get();
  }
}
