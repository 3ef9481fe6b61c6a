/*
 * Wires an UpdateInitialConfigService with its RxServerService. Builder collects an RxRealModule
 * and creates a default one when none is given. build passes the builder to the component, whose
 * initialize turns the module into a provider and wraps that provider in an
 * UpdateInitialConfigServiceInjector. inject then hands each target to that injector, so every
 * injected service gets its field from the same provider.
 */
package com.selrania.initialconfig;

import com.drasabex.network.rxcalls.RxRealModule;
import com.drasabex.network.rxcalls.RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory;
import com.drasabex.network.rxcalls.RxServerService;

public final class InitialConfigComponent implements UpdateInitialConfigInjector {
    private javax.inject.Provider<RxServerService> rxServerServiceProvider;
    private dagger.MembersInjector<UpdateInitialConfigService> updateInitialConfigServiceInjector;

    public static Builder builder() {
        return new Builder();
    }

    private InitialConfigComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(Builder builder) {
        // The provider is made once here and kept for the component's lifetime; the injector on
        // the next line captures it, so it has to exist first.
        rxServerServiceProvider = RxRealModule_ProvideDataService$network_whatsactivityReleaseFactory.create(builder.rxRealModule);
        updateInitialConfigServiceInjector = UpdateInitialConfigServiceInjector.create(rxServerServiceProvider);
    }

    @Override
    public void inject(UpdateInitialConfigService target) {
        updateInitialConfigServiceInjector.injectMembers(target);
    }

    public static final class Builder {
        private RxRealModule rxRealModule;

        private Builder() {}

        public UpdateInitialConfigInjector build() {
            // A default is made only when the setter was never called, so a module passed in
            // earlier is kept.
            if (rxRealModule == null) {
                rxRealModule = new RxRealModule();
            }
            return new InitialConfigComponent(this);
        }

        public Builder rxRealModule(RxRealModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            rxRealModule = module;
            return this;
        }
    }
}
