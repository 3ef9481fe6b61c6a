/*
 * Assembles the injector for LoginViewModel. The Builder holds a SessionServiceFactory and an
 * RxRealModule; build fills in a new default for either one left unset and hands the builder to
 * the constructor. initialize turns the factory into a SessionChecker provider through
 * ProviderFactory and the module into an RxServerService provider. It then gives both providers to
 * a LoginPresenterInjector, which inject uses for every target.
 */
package com.selrania.login;

import app.network.ApiModule;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory;
import com.drasabex.network.rxcalls.RxServerService;

import com.selrania.session.ProviderFactory;
import com.selrania.session.SessionChecker;
import com.selrania.session.SessionServiceFactory;

public final class LoginComponent implements LoginInjector {
    private javax.inject.Provider<SessionChecker> sessionCheckerProvider;
    private javax.inject.Provider<RxServerService> rxServerServiceProvider;
    private dagger.MembersInjector<LoginViewModel> loginViewModelInjector;

    public static Builder builder() {
        return new Builder();
    }

    private LoginComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(Builder builder) {
        // Both providers are built before the injector because LoginPresenterInjector keeps the
        // references it is given.
        sessionCheckerProvider = ProviderFactory.create(builder.sessionServiceFactory);
        rxServerServiceProvider = RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory.create(builder.rxRealModule);
        loginViewModelInjector = LoginPresenterInjector.create(sessionCheckerProvider, rxServerServiceProvider);
    }

    @Override
    public void inject(LoginViewModel target) {
        loginViewModelInjector.injectMembers(target);
    }

    public static final class Builder {
        private SessionServiceFactory sessionServiceFactory;
        private RxRealModule rxRealModule;

        private Builder() {}

        /**
         * Defaults are made only for modules still null, so modules passed to the setters below
         * win.
         */
        public LoginInjector build() {
            if (sessionServiceFactory == null) {
                sessionServiceFactory = new SessionServiceFactory();
            }
            if (rxRealModule == null) {
                rxRealModule = new RxRealModule();
            }
            return new LoginComponent(this);
        }

        public Builder rxRealModule(RxRealModule module) {
            // Null is refused here, so a caller cannot clear a module; the default in build
            // applies only when the setter was never called.
            dagger.internal.Preconditions.checkNotNull(module);
            rxRealModule = module;
            return this;
        }

        @Deprecated
        public Builder apiModule(ApiModule apiModule) {
            dagger.internal.Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder sessionServiceFactory(SessionServiceFactory module) {
            dagger.internal.Preconditions.checkNotNull(module);
            sessionServiceFactory = module;
            return this;
        }
    }
}
