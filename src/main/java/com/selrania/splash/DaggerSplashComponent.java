/*
 * Assembles the splash screen's dependency graph and injects it into SplashActivity. The builder
 * collects the network module, session factory and analytics factory, fills in defaults, then
 * passes itself to the private constructor. The constructor's initialize wraps each of these in a
 * Provider and hands the three providers to SplashActivity_MembersInjector. Callers build the
 * component once and then call inject for each activity instance, which delegates to that
 * injector.
 */
package com.selrania.splash;

import app.analytics.AnalyticsFactory;
import app.analytics.AnalyticsProvider;
import com.app.analytics.AnalyticsProviderFactory;
import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory;
import com.drasabex.network.rxcalls.RxServerService;
import com.selrania.session.ProviderFactory;
import com.selrania.session.SessionChecker;
import com.selrania.session.SessionServiceFactory;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashInjector {
    private Provider<RxServerService> provideDataService$network_whatsactivityReleaseProvider;

    private Provider<SessionChecker> sessionCheckerProvider;

    private Provider<AnalyticsProvider> analyticsProviderProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private DaggerSplashComponent(DaggerSplashComponent_Builder builder) {
        initialize(builder);
    }

    public static DaggerSplashComponent_Builder builder() {
        return new DaggerSplashComponent_Builder();
    }

    private void initialize(final DaggerSplashComponent_Builder builder) {
        // The providers are assigned before the members injector is created because create
        // captures the current field values, so reordering these steps would pass null providers
        // in.
        this.provideDataService$network_whatsactivityReleaseProvider =
                RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory.create(
                        builder.networkModule);
        this.sessionCheckerProvider = ProviderFactory.create(builder.sessionServiceFactory);
        this.analyticsProviderProvider = AnalyticsProviderFactory.create(builder.analyticsFactory);
        this.splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(
                        provideDataService$network_whatsactivityReleaseProvider,
                        sessionCheckerProvider,
                        analyticsProviderProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
        // Each call runs the injector again, which calls get() on every provider, so injecting the
        // same activity twice reassigns its three fields.
        splashActivityMembersInjector.injectMembers(activity);
    }

    public static final class DaggerSplashComponent_Builder {
        private RxRealModule networkModule;

        private SessionServiceFactory sessionServiceFactory;

        private AnalyticsFactory analyticsFactory;

        private DaggerSplashComponent_Builder() {
        }

        /**
         * networkModule and sessionServiceFactory fall back to new instances when unset.
         * analyticsFactory has no default, so build throws IllegalStateException unless
         * setAnalyticsFactory was called.
         */
        public SplashInjector build() {
            // Defaults are stored back into the builder, so calling build a second time reuses the
            // same RxRealModule and SessionServiceFactory instead of creating new ones.
            if (networkModule == null) {
                this.networkModule = new RxRealModule();
            }
            if (sessionServiceFactory == null) {
                this.sessionServiceFactory = new SessionServiceFactory();
            }
            if (analyticsFactory == null) {
                throw new IllegalStateException(
                        AnalyticsFactory.class.getCanonicalName() + " must be set");
            }
            // The constructor reads the builder's fields directly, so all three must be non-null
            // by this point.
            return new DaggerSplashComponent(this);
        }

        public DaggerSplashComponent_Builder setNetworkModule(RxRealModule networkModule) {
            // checkNotNull throws NullPointerException on null, so a setter cannot be used to
            // clear a value back to its default; each setter returns the builder so calls can be
            // chained.
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public DaggerSplashComponent_Builder setAnalyticsFactory(AnalyticsFactory analyticsFactory) {
            this.analyticsFactory = Preconditions.checkNotNull(analyticsFactory);
            return this;
        }

        public DaggerSplashComponent_Builder setSessionServiceFactory(
                SessionServiceFactory sessionServiceFactory) {
            this.sessionServiceFactory = Preconditions.checkNotNull(sessionServiceFactory);
            return this;
        }
    }
}
