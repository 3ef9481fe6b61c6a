/*
 * Supplies SessionService instances with their Api. The Builder takes an ApiModule and creates a
 * default when none was set. initialize turns the module into an Api provider through
 * ApiClientFactory and hands that provider to a FieldInjector, and inject passes each target to
 * that injector.
 */
package com.selrania.session;

import app.api.Api;
import app.network.ApiClientFactory;
import app.network.ApiModule;

public final class InjectorComponent implements SessionListener {
    private javax.inject.Provider<Api> apiProvider;
    private dagger.MembersInjector<SessionService> sessionServiceInjector;

    public static Builder builder() {
        return new Builder();
    }

    private InjectorComponent(Builder builder) {
        initialize(builder);
    }

    private void initialize(Builder builder) {
        // The provider is created before the injector because FieldInjector keeps the reference it
        // receives.
        apiProvider = ApiClientFactory.create(builder.apiModule);
        sessionServiceInjector = FieldInjector.create(apiProvider);
    }

    @Override
    public void inject(SessionService target) {
        sessionServiceInjector.injectMembers(target);
    }

    public static final class Builder {
        private ApiModule apiModule;

        private Builder() {}

        public SessionListener build() {
            if (apiModule == null) {
                apiModule = new ApiModule();
            }
            return new InjectorComponent(this);
        }

        public Builder apiModule(ApiModule apiModule) {
            // A null module is refused, so leaving the setter uncalled is the only way to get the
            // default.
            dagger.internal.Preconditions.checkNotNull(apiModule);
            this.apiModule = apiModule;
            return this;
        }
    }
}
