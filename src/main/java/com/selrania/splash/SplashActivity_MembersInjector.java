package com.selrania.splash;

import app.analytics.AnalyticsProvider;
import com.drasabex.network.rxcalls.RxServerService;
import com.selrania.session.SessionChecker;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills three fields on a SplashActivity that already exists. It never creates the activity.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

    private final Provider<RxServerService> serviceProvider;

    private final Provider<SessionChecker> presenterProvider;

    private final Provider<AnalyticsProvider> contextProvider;

    public SplashActivity_MembersInjector(
            Provider<RxServerService> serviceProvider,
            Provider<SessionChecker> presenterProvider,
            Provider<AnalyticsProvider> contextProvider) {
        this.serviceProvider = serviceProvider;
        this.presenterProvider = presenterProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<SplashActivity> create(
            Provider<RxServerService> serviceProvider,
            Provider<SessionChecker> presenterProvider,
            Provider<AnalyticsProvider> contextProvider) {
        return new SplashActivity_MembersInjector(serviceProvider, presenterProvider, contextProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // A null instance fails before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are queried again on every call. Whether the same object comes back
        // depends on each provider, not on this class.
        instance.rxServerService = serviceProvider.get();
        instance.sessionManager = presenterProvider.get();
        instance.analyticsProvider = contextProvider.get();
    }
}
