/*
 * Sets a RegisterActivity's apiClient and serverService from two providers; the component builds
 * one injector holding both and calls injectMembers from inject.
 */
package com.valnorix.com.login.register;

import app.api.Api;

import com.drasabex.network.rxcalls.RxServerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<Api> accountServiceProvider;
  private final Provider<RxServerService> serverServiceProvider;

  public RegisterActivity_MembersInjector(
      Provider<Api> accountServiceProvider,
      Provider<RxServerService> serverServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.serverServiceProvider = serverServiceProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Null fails with a NullPointerException carrying a message, before either provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers anew, so whether two activities share an Api instance depends
    // on the provider.
    instance.apiClient = accountServiceProvider.get();
    instance.serverService = serverServiceProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(Provider<Api> accountServiceProvider, Provider<RxServerService> serverServiceProvider) {
    return new RegisterActivity_MembersInjector(
        accountServiceProvider, serverServiceProvider);
  }
}
