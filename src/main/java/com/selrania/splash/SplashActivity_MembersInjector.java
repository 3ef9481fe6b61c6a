/*
 * Fills SplashActivity's network service, session checker and analytics fields from three
 * providers supplied by the splash component. create and the constructor only store the providers,
 * and nothing is fetched until injectMembers runs. injectMembers then calls get() on each provider
 * in that order.
 */
package com.selrania.splash;

import app.analytics.AnalyticsProvider;
import com.drasabex.network.rxcalls.RxServerService;
import com.selrania.session.SessionChecker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

    private final Provider<RxServerService> serviceProvider;

    private final Provider<SessionChecker> sessionCheckerProvider;

    private final Provider<AnalyticsProvider> analyticsProviderProvider;

    public SplashActivity_MembersInjector(
            Provider<RxServerService> serviceProvider,
            Provider<SessionChecker> sessionCheckerProvider,
            Provider<AnalyticsProvider> analyticsProviderProvider) {
        this.serviceProvider = serviceProvider;
        this.sessionCheckerProvider = sessionCheckerProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
    }

    public static MembersInjector<SplashActivity> create(
            Provider<RxServerService> serviceProvider,
            Provider<SessionChecker> sessionCheckerProvider,
            Provider<AnalyticsProvider> analyticsProviderProvider) {
        return new SplashActivity_MembersInjector(serviceProvider, sessionCheckerProvider, analyticsProviderProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // A null activity is rejected with NullPointerException before any provider is touched, so
        // no get() call happens for a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned directly, so SplashActivity must declare them with at least
        // package access in this package.
        instance.rxServerService = serviceProvider.get();
        instance.sessionChecker = sessionCheckerProvider.get();
        instance.analyticsProvider = analyticsProviderProvider.get();
    }
}
